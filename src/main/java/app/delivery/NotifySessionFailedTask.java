/*
 * Reports a failed session to the bound remote delivery service with a Bundle that holds only the
 * session id, and routes the reply through a SessionFailedCallback around callback. A
 * RemoteException is logged and handed to callback wrapped in a RuntimeException; taskCallback
 * goes to RemoteTask.
 */
package app.delivery;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionFailedTask extends app.core.RemoteTask {
    public final RemoteServiceClient service;
    public final int sessionId;
    public final app.tasks.ResultSink callback;

    public NotifySessionFailedTask(RemoteServiceClient service, app.tasks.ResultSink taskCallback, int sessionId, app.tasks.ResultSink callback) {
        super(taskCallback);
        this.service = service;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            ((app.core.RemoteDeliveryService) service.connection.service).notifySessionFailed(service.packageName, bundle, RemoteServiceClient.defaultOptions(), new SessionFailedCallback(service, this.callback));
        } catch (RemoteException e) {
            RemoteServiceClient.logger.errorWithCause("notifySessionFailed", e);
            this.callback.setError(new RuntimeException(e));
        }
    }
}
