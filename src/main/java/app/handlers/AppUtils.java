package app.handlers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The base of every request: JsonConverter turns its instance fields (none so far) into the request's JSON. */
public final class AppUtils {

    public static String base64Encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
