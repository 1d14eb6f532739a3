/*
 * Callbacks for a connection's outcome: connected with a bundle, failed with a result, or
 * suspended.
 */
package app.signin.internal;

import android.os.Bundle;

import connection.ConnectionResult;

public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void onConnectionSuspended(int i, boolean z);
}
