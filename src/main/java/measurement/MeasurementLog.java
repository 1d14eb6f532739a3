/*
 * Sends measurement messages to the Android log at debug level under the tag "FA".
 */
package measurement;

import android.util.Log;

/**
 * The measurement log.
 */
public final class MeasurementLog {
    public final Debug debug = new Debug();

    public static final class Debug {
        public void log(String message) {
            Log.d("FA", message);
        }
    }
}
