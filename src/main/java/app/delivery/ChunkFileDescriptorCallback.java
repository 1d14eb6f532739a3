/*
 * Overrides only onResult; errors still reach the sink through DeliveryCallback's final onError.
 */
package app.delivery;

import android.os.Bundle;

/** Gives the chunk's ParcelFileDescriptor, under "chunk_file_descriptor" in the answer, to the sink. */
public final class ChunkFileDescriptorCallback extends DeliveryCallback {

    public ChunkFileDescriptorCallback(RemoteServiceClient client, app.tasks.ResultSink sink) {
        super(client, sink);
    }

    @Override
    public void onResult(Bundle result) {
        // A missing key gives null, which reaches the sink as a result, not as an error.
        sink.setResult(result.getParcelable("chunk_file_descriptor"));
    }
}
