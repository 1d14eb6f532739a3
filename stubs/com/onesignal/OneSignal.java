// Stand-in for the push-notification service's client (not served here): it records its settings and makes no network calls.
package com.onesignal;

import android.content.Context;

/**
 * Only stores values; OneSignal also registers the device.
 */
public final class OneSignal {
    /** Log levels: logcat and visual. */
    public static int logCatLevel;
    public static int visualLogLevel;
    public static Context context;
    public static String appId;

    /** Initialises the client with the app's context. */
    public static void initWithContext(Context c) {
        context = c.getApplicationContext();
    }

    /** Sets the app id. */
    public static void setAppId(String id) {
        appId = id;
    }
}
