/*
 * Holds two static helpers beside the empty request base; the smallPool lambda builds a new
 * two-thread WorkExecutor on every create().
 */
package app.handlers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The base of every request: JsonConverter turns its instance fields (none so far) into the request's JSON. */
public final class AppUtils {
    /** The delivery graph's small worker pool; static, so JsonConverter leaves it out of requests. */
    public static final app.core.ObjectFactory smallPool = () -> new app.concurrent.WorkExecutor(2);

    public static String base64Encode(String text) {
        // The text is encoded as UTF-8 first; NO_WRAP keeps the Base64 on one line, with no line
        // breaks, so it fits one form field.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
