// Stand-in for Play services' availability check: it answers from the package manager.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    /** 0 when Play services is installed, enabled and at least minVersion; else 1 missing, 2 too old, 3 disabled. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Skips Play services' signature check, so its code 9, SERVICE_INVALID, never comes
            // back.
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }
}
