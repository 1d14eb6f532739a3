/*
 * Adds nothing to DeliveryCallback: success settles the sink with null.
 */
package app.delivery;

public final class ChunkTransferredCallback extends DeliveryCallback {

    public ChunkTransferredCallback(RemoteServiceClient client, app.tasks.ResultSink sink) {
        super(client, sink);
    }
}
