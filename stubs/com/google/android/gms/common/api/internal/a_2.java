// Stand-in for an obfuscated Play services class (an api call with its result and client types): Play services is not served.
package com.google.android.gms.common.api.internal;

public abstract class a_2<R, A> {
}
