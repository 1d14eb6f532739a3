/*
 * Writes debug-level log lines tagged with the caller's class name, and attaches the stack trace
 * when the source is itself a Throwable.
 */
package logging;

import android.util.Log;

/** Debug log tagged with the source's class; a Throwable source adds its stack trace. It never throws. */
public final class DebugLogger {

    public static void log(Object source, String msg) {
        try {
            // A null source uses the fixed tag "DebugLogger". The tag is the fully qualified name,
            // so an IOException source logs under "java.io.IOException".
            String tag = source == null ? "DebugLogger" : source.getClass().getName();
            if (source instanceof Throwable) {
                Log.d(tag, msg, (Throwable) source);
            } else {
                Log.d(tag, msg);
            }
        } catch (Throwable ignored) {
        }
    }
}
