/*
 * Write side of a PendingResult. Both setters go through complete, so whichever is called first
 * decides the outcome.
 */
package app.tasks;

/** The writing half of a PendingResult. The first result or error wins; later ones are ignored. */
public final class ResultSink {
    public final PendingResult pending = new PendingResult();

    /**
     * True only for the call that actually completed the result. setResult(null) still completes
     * it.
     */
    public boolean setResult(Object result) {
        return pending.complete(result, null);
    }

    public boolean setError(Exception error) {
        return pending.complete(null, error);
    }
}
