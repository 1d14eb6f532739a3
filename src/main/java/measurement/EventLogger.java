/*
 * Turns analytics calls into Bundles and appends them to an in-memory queue for upload. The
 * referrer tracker is created from the same runtime.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues analytics events for upload; each is its params with the origin (_o) and name (_n).
 */
public final class EventLogger {
    public final ReferrerTracker referrerTracker;
    public final List<Bundle> queue = new ArrayList<>();

    public EventLogger(MeasurementRuntime runtime) {
        this.referrerTracker = new ReferrerTracker(runtime);
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        // The params are copied into a new Bundle, so the caller's Bundle itself isn't queued or
        // changed.
        Bundle event = new Bundle(params);
        // The origin and name are written after the copy, so they override any _o or _n keys in
        // params.
        event.putString("_o", origin);
        event.putString("_n", name);
        queue.add(event);
    }
}
