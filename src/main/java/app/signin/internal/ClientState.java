/*
 * Shared by a ClientManager and its tasks; post is how a ManagerTaskBase update changes manager
 * state, holding that manager's lock for the whole of execute().
 */
package app.signin.internal;

import connection.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection state of the api client: the results of clients that failed, by client key, and how
 * the attempt ended.
 */
public final class ClientState {
    public final ApiState apiState = new ApiState();
    public final Map<Object, ConnectionResult> clients = new HashMap<>();
    /** The result that ended the attempt; null while it runs. */
    public ConnectionResult result;
    /** An exception that a manager task threw. */
    public RuntimeException error;

    /** Runs the update under its manager's lock. */
    public void post(ManagerTaskBase update) {
        // Locked before the try, so the finally unlocks only a lock actually taken; it releases
        // the lock even when execute throws, and the exception still propagates. The lock is
        // reentrant, so an update may post another.
        update.manager.lock.lock();
        try {
            update.execute();
        } finally {
            update.manager.lock.unlock();
        }
    }
}
