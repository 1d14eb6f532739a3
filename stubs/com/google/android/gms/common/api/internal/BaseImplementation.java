// Stand-in for Play services' BaseImplementation, only for its api call type (with its result and client types): Play services is not served.
package com.google.android.gms.common.api.internal;

public class BaseImplementation {
    /**
     * Empty; Play services' ApiMethodImpl is a pending result with doExecute.
     */
    public abstract static class ApiMethodImpl<R, A> {
    }
}
