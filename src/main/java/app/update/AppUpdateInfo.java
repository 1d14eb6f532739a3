/*
 * Holds what an update check returned: availability, the available and installed version numbers,
 * and one primary and one fallback PendingIntent for each update type. pendingIntentFor picks one
 * of these from the requested options. Type 0 uses the flexible intents and type 1 the immediate
 * ones; any other type gets null.
 */
package app.update;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final PendingIntent immediateIntent;
    public boolean updateRequested = false;
    public final PendingIntent immediateFallbackIntent;
    public final int updateAvailability;
    public final long clientVersion;
    public final PendingIntent flexibleIntent;
    public final PendingIntent flexibleFallbackIntent;

    public final long availableVersion;

    public AppUpdateInfo(int updateAvailability, long availableVersion,long clientVersion, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateFallbackIntent, PendingIntent flexibleFallbackIntent) {
        this.updateAvailability = updateAvailability;
        this.availableVersion = availableVersion;
        this.clientVersion = clientVersion;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }

    /**
     * Returns the primary intent for the type if it is set. The fallback is returned only if the
     * primary is null, asset pack deletion is allowed and the available version is not newer than
     * the installed one. Example: type 0, flexibleIntent null, deletion allowed, available 5,
     * client 5 gives flexibleFallbackIntent; available 6 gives null.
     */
    public final PendingIntent pendingIntentFor(AppUpdateOptionsValue appUpdateOptions) {
                long clientVersion = this.clientVersion;
                long availableVersion = this.availableVersion;
                boolean allowAssetPackDeletion = appUpdateOptions.allowAssetPackDeletion;
                int appUpdateType = appUpdateOptions.appUpdateType;
                if (appUpdateType == 0) {
                    PendingIntent pendingIntent2 = this.flexibleIntent;
                    if (pendingIntent2 != null) {
                        return pendingIntent2;
                    }
                    if (allowAssetPackDeletion && availableVersion <= clientVersion) {
                        return this.flexibleFallbackIntent;
                    }
                    return null;
                }
                if (appUpdateType == 1) {
                    PendingIntent pendingIntent = this.immediateIntent;
                    if (pendingIntent != null) {
                        return pendingIntent;
                    }
                    if (allowAssetPackDeletion && availableVersion <= clientVersion) {
                        return this.immediateFallbackIntent;
                    }
                }
                return null;
            }
}
