// Stand-in for Play services' ConnectionCallbacks, only a parameter type here.
package com.google.android.gms.common.api.internal;

/**
 * Empty; Play services' declares onConnected and onConnectionSuspended.
 */
public interface ConnectionCallbacks {
}
