/*
 * Caches Play services availability per client minimum version. The first request for a version
 * asks GoogleApiAvailability, and later requests for that version reuse the stored code.
 */
package clientbase;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Play services availability for clients, asked once per minimum version.
 */
public final class AvailabilityCache {
    private final GoogleApiAvailability availability;
    private final Map<Integer, Integer> byVersion = new HashMap<>();

    public AvailabilityCache(GoogleApiAvailability availability) {
        this.availability = availability;
    }

    /** 0 for a client that doesn't need Play services. */
    public int getAvailability(Context context, Api.Client client) {
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        // For example, clients needing versions 1 and 2 cause two lookups, and a third client
        // needing 1 reuses the first answer. A cached code isn't refreshed if Play services
        // changes later.
        return byVersion.computeIfAbsent(client.getMinApkVersion(), version -> availability.isGooglePlayServicesAvailable(context, version));
    }
}
