/*
 * Uses DeliveryCallback's onResult and onError unchanged, so the three kept fields do not affect
 * how the sink is settled; they stay public and final for whoever holds the callback.
 */
package app.delivery;

/** Keeps the module's session, name and count, which the call itself does not send. */
public final class ModuleCompletedCallback extends DeliveryCallback {
    public final int sessionId;
    public final String moduleName;
    public final int moduleCount;

    public ModuleCompletedCallback(RemoteServiceClient client, app.tasks.ResultSink sink, int sessionId, String moduleName, int moduleCount) {
        super(client, sink);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleCount = moduleCount;
    }
}
