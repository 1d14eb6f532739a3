package clientbase;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.a_2;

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
    public int getAvailability(Context context, a_2.e_2 client) {
        if (!client.h()) {
            return 0;
        }
        return byVersion.computeIfAbsent(client.j(), version -> availability.isGooglePlayServicesAvailable(context, version));
    }
}
