// Stand-in for the app store's in-app update service (the store is not rebuilt here): it offers no update unless a
// caller (a test) offers one with offer().
package store;

import android.app.PendingIntent;

public final class UpdateService {
    private static long availableVersion;
    private static PendingIntent immediateIntent;
    private static PendingIntent flexibleIntent;

    public static void offer(long version, PendingIntent immediate, PendingIntent flexible) {
        availableVersion = version;
        immediateIntent = immediate;
        flexibleIntent = flexible;
    }

    /** The version on offer, 0 when none. */
    public static long availableVersion() {
        return availableVersion;
    }

    public static PendingIntent immediateIntent() {
        return immediateIntent;
    }

    public static PendingIntent flexibleIntent() {
        return flexibleIntent;
    }
}
