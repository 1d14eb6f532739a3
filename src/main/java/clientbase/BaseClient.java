/*
 * Base of remote-service clients, with the callback that reports the outcome of binding a client's
 * service.
 */
package clientbase;

import connection.ConnectionResult;

/**
 * Base of the clients of remote services.
 */
public abstract class BaseClient {
    /** Told how the binding of a client's service went. */
    public interface ProgressCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }
}
