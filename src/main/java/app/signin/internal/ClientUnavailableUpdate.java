/*
 * Delivers a ConnectionResult with code 16 and a null second argument to the callback; when run
 * through ClientState.post this happens under the manager's lock, and a ConnectionProgressHandler
 * callback re-takes that reentrant lock without blocking.
 */
package app.signin.internal;

import clientbase.BaseClient;
import connection.ConnectionResult;

/**
 * Reports an unavailable api (code 16) to a client's progress callback.
 */
public final class ClientUnavailableUpdate extends ManagerTaskBase {
    public final BaseClient.ProgressCallbacks callback;

    public ClientUnavailableUpdate(ClientManager manager, BaseClient.ProgressCallbacks callback) {
        super(manager);
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
