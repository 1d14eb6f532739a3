// Stand-in for an obfuscated OneSignal utility class: whether the caller is on the main thread.
package com.onesignal;

import android.os.Looper;

public final class y2_2 {
    public static boolean p() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
