// Stand-in for Play services' ClientSettings, only a parameter type here.
package com.google.android.gms.common.internal;

/**
 * An empty interface; Play services' ClientSettings is a class carrying the account and scopes.
 */
public interface ClientSettings {
}
