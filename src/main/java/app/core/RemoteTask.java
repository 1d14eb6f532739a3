/*
 * Subclasses put the remote call in run(); RemoteConnection.post runs it and routes a thrown
 * RuntimeException to taskCallback.
 */
package app.core;

/** A call to the remote service. taskCallback is failed when the task cannot run. */
public abstract class RemoteTask implements Runnable {
    public final app.tasks.ResultSink taskCallback;

    public RemoteTask(app.tasks.ResultSink taskCallback) {
        this.taskCallback = taskCallback;
    }
}
