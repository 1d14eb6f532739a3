/*
 * Receives the events of a transfer session. The two methods that return a PendingResult hand a
 * result back to the caller; the others only notify.
 */
package app.delivery;

import java.util.HashMap;
import java.util.List;

public interface TransferListener {
    void onStateChanged(int state);
    app.tasks.PendingResult onMetadata(HashMap deviceMetadata);
    app.tasks.PendingResult onChunkRequested(int sessionId, int chunkNumber, String sliceId, String moduleName);
    void onChunkReady(int sessionId, int chunkNumber, String sliceId, String moduleName);
    void onModulesReady(List modules);
    void onCancel();
    void onError(int sessionId, String error);
}
