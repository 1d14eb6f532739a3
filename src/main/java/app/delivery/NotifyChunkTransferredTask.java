/*
 * Tells the bound remote delivery service that one chunk has been transferred, sending session id,
 * module name, slice id and chunk number in a Bundle. The answer arrives through a
 * ChunkTransferredCallback that wraps callback. A RemoteException is logged and passed to callback
 * as a RuntimeException, and taskCallback goes only to RemoteTask.
 */
package app.delivery;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyChunkTransferredTask extends app.core.RemoteTask {
    public final RemoteServiceClient service;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final app.tasks.ResultSink callback;

    public NotifyChunkTransferredTask(RemoteServiceClient service, app.tasks.ResultSink taskCallback, int sessionId, String moduleName, String sliceId, int chunkNumber, app.tasks.ResultSink callback) {
        super(taskCallback);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // Uses the same Bundle keys as GetChunkFileDescriptorTask for the same four values.
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            ((app.core.RemoteDeliveryService) service.connection.service).notifyChunkTransferred(service.packageName, bundle, RemoteServiceClient.defaultOptions(), new ChunkTransferredCallback(service, this.callback));
        } catch (RemoteException e) {
            RemoteServiceClient.logger.errorWithCause("notifyChunkTransferred", e);
            this.callback.setError(new RuntimeException(e));
        }
    }
}
