// Stand-in for Play services' TaskCompletionSource: settled once, with a result or a failure.
package com.google.android.gms.tasks;

/**
 * Has no getTask(); Play services' source exposes its state only through that Task.
 */
public class TaskCompletionSource<T> {
    private boolean done;
    private T result;
    private Exception exception;

    /** Settles with a failure. */
    public synchronized void setException(Exception failure) {
        settle();
        this.exception = failure;
    }

    /** Settles with a result. */
    public synchronized void setResult(T value) {
        settle();
        this.result = value;
    }

    private void settle() {
        if (done) {
            throw new IllegalStateException("Task is already complete");
        }
        done = true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
