// Stand-in for Play services' GoogleApiClient, only for its callbacks type: Play services is not served.
package com.google.android.gms.common.api;

/**
 * ConnectionCallbacks is empty here; Play services' declares onConnected and
 * onConnectionSuspended.
 */
public abstract class GoogleApiClient {
    /** Connection callbacks. */
    public interface ConnectionCallbacks {
    }
}
