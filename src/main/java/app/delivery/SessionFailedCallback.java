/*
 * Adds nothing to DeliveryCallback: success settles the sink with null.
 */
package app.delivery;

public final class SessionFailedCallback extends DeliveryCallback {

    public SessionFailedCallback(RemoteServiceClient client, app.tasks.ResultSink sink) {
        super(client, sink);
    }
}
