/*
 * Tells the bound remote delivery service that a module of a session is complete, sending only
 * session id and module name in the Bundle. A ModuleCompletedCallback that wraps callback handles
 * the reply. A RemoteException is logged and passed to callback as a RuntimeException.
 */
package app.delivery;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyModuleCompletedTask extends app.core.RemoteTask {
    public final RemoteServiceClient service;
    public final int sessionId;
    public final String moduleName;
    public final app.tasks.ResultSink callback;
    /**
     * Never sent to the service; it only reaches ModuleCompletedCallback, together with sessionId
     * and moduleName.
     */
    public final int moduleCount;

    public NotifyModuleCompletedTask(RemoteServiceClient service, app.tasks.ResultSink taskCallback, int sessionId, String moduleName, app.tasks.ResultSink callback, int moduleCount) {
        super(taskCallback);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.moduleCount = moduleCount;
    }

    @Override
    public final void run() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            ((app.core.RemoteDeliveryService) this.service.connection.service).notifyModuleCompleted(this.service.packageName, bundle, RemoteServiceClient.defaultOptions(), new ModuleCompletedCallback(this.service, this.callback, this.sessionId, this.moduleName, this.moduleCount));
        } catch (RemoteException e) {
            RemoteServiceClient.logger.errorWithCause("notifyModuleCompleted", e);
            this.callback.setError(new RuntimeException(e));
        }
    }
}
