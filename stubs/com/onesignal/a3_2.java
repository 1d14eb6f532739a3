// Stand-in for the push-notification service's client (not served here): it records its settings and makes no network calls.
package com.onesignal;

import android.content.Context;

public final class a3_2 {
    /** Log levels: logcat and visual. */
    public static int g;
    public static int f;
    public static Context context;
    public static String appId;

    /** Initialises the client with the app's context. */
    public static void x(Context c) {
        context = c.getApplicationContext();
    }

    /** Sets the app id. */
    public static void M(String id) {
        appId = id;
    }
}
