/*
 * Holds the outcome of a call: whether it finished, its result and its error. Only complete, which
 * is package-private and used by ResultSink, can set it. Every accessor is synchronized, so
 * readers see a consistent snapshot.
 */
package app.tasks;

/** The result of a call that may not have answered yet. */
public final class PendingResult {
    private boolean complete;
    private Object result;
    private Exception error;

    /**
     * Returns false and changes nothing once already complete. A completion with both values null
     * still counts as complete.
     */
    synchronized boolean complete(Object result, Exception error) {
        if (complete) {
            return false;
        }
        this.complete = true;
        this.result = result;
        this.error = error;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }
}
