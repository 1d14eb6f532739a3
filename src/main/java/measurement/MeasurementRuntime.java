/*
 * Creates and owns the measurement components for one context. The worker and log are created
 * first, then the prefs, then the event logger, which receives this runtime. The static require
 * methods throw IllegalStateException for a component that doesn't exist.
 */
package measurement;

import android.content.Context;

/**
 * Holds the measurement components, made once for the app context.
 */
public final class MeasurementRuntime {
    public final Context context;
    public final Worker worker = new Worker();
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementPrefs prefs;
    public final EventLogger eventLogger;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.prefs = new MeasurementPrefs(context);
        // EventLogger builds its ReferrerTracker while this constructor is still running. At that
        // point context, worker, log and prefs are set, but eventLogger is still null.
        this.eventLogger = new EventLogger(this);
    }

    public static void requireStarted(Object component) {
        // Only null is rejected; a component counts as started as soon as it exists.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(MeasurementPrefs prefs) {
        requireStarted(prefs);
    }

    public static void requireComponentInitialized(EventLogger logger) {
        requireStarted(logger);
    }
}
