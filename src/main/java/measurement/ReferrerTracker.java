/*
 * Reports whether a campaign referrer time is stored in the runtime preferences, and whether that
 * time is more than an hour old.
 */
package measurement;

/**
 * Watches the cached campaign referrer; the cache is kept for an hour.
 */
public final class ReferrerTracker {
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    public static final long CACHE_TTL = 3600000L;

    public final MeasurementRuntime runtime;

    public ReferrerTracker(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** Whether a referrer time is cached. */
    public boolean isEnabled() {
        return runtime.prefs.referrerTime.get() > 0;
    }

    public boolean isCacheExpired() {
        // A stored time of 0 always counts as expired, because the elapsed time then equals the
        // current epoch millis.
        return System.currentTimeMillis() - runtime.prefs.referrerTime.get() > CACHE_TTL;
    }
}
