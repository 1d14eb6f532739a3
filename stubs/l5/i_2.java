// Stand-in for Play services' TaskCompletionSource (an obfuscated name): settled once, with a result or a failure.
package l5;

public class i_2<T> {
    private boolean done;
    private T result;
    private Exception exception;

    /** Settles with a failure. */
    public synchronized void a(Exception failure) {
        settle();
        this.exception = failure;
    }

    /** Settles with a result. */
    public synchronized void b(T value) {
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
