/*
 * execute fails task.manager, moving it to step -1 and storing the result; ClientState.post wraps
 * that in the lock of the manager passed to the constructor.
 */
package app.signin.internal;

import connection.ConnectionResult;

/**
 * Fails the task's manager with the result.
 */
public final class ConnectionFailureUpdate extends ManagerTaskBase {
    public final ClientResultsTask task;
    public final ConnectionResult result;

    public ConnectionFailureUpdate(ClientResultsTask task, ClientManager manager, ConnectionResult result) {
        super(manager);
        this.task = task;
        this.result = result;
    }

    @Override
    public void execute() {
        task.manager.onFailure(result);
    }
}
