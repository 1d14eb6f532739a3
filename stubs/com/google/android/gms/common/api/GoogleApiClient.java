// Stand-in for Play services' GoogleApiClient, only for its obfuscated callbacks type: Play services is not served.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Connection callbacks. */
    public interface b_2 {
    }
}
