/*
 * Runs each task on the calling thread; service is volatile so a binding set on one thread is seen
 * by tasks run on another.
 */
package app.core;

/** Holds the bound remote service and runs tasks against it. */
public final class RemoteConnection {
    public volatile Object service;

    /** Runs the task; one that throws (no service bound, or one of the wrong type) fails its taskCallback. */
    public void post(RemoteTask task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; an Error still propagates to the caller of post.
            task.taskCallback.setError(e);
        }
    }
}
