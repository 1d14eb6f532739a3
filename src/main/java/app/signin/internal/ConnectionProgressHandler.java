/*
 * One handler per client; it takes the manager's lock itself, so it may be called from any thread,
 * and everything it changes is state that advance reads.
 */
package app.signin.internal;

import clientbase.BaseClient;
import com.google.android.gms.common.api.Api;
import connection.ConnectionResult;

/**
 * Takes one client's service binding at step 0: a failure is kept under the client's key and ends
 * the attempt unless the client is optional; the last binding lets the manager advance.
 */
public final class ConnectionProgressHandler implements BaseClient.ProgressCallbacks {
    public final ClientManager manager;
    public final Api<?> api;
    public final boolean optional;

    public ConnectionProgressHandler(ClientManager manager, Api<?> api, boolean optional) {
        this.manager = manager;
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        manager.lock.lock();
        try {
            // Reports after the manager has left step 0, by advancing or failing, are dropped, so
            // a late binding cannot change pending.
            if (!manager.isAtStep(0)) {
                return;
            }
            if (!result.isSuccess()) {
                // Optional failures are recorded too, which is how advance later leaves that
                // client out.
                manager.clientState.clients.put(api.clientKey, result);
                if (!optional) {
                    manager.onFailure(result);
                    return;
                }
            }
            // Only a success or an optional failure counts down: with 2 clients, one success and
            // one optional failure bring pending to 0 and advance moves to step 1.
            manager.pending--;
            manager.advance();
        } finally {
            manager.lock.unlock();
        }
    }
}
