// Stand-in for OneSignal's OSUtils: whether the caller is on the main thread.
package com.onesignal;

import android.os.Looper;

public final class OSUtils {
    public static boolean isRunningOnMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
