/*
 * Holds a single pending job that callers set and clear directly.
 */
package measurement;

/**
 * A measurement session; pending is the job waiting to run in it.
 */
public final class MeasurementSession {
    public Runnable pending;
}
