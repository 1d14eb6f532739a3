/*
 * Extends the Google API client connection callbacks with a hook that reports a connection result
 * for a given Api.
 */
package app.signin.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import connection.ConnectionResult;

public interface ConnectionFailedListener extends GoogleApiClient.ConnectionCallbacks {

    void onReportResult(ConnectionResult result, Api<?> api, boolean z);
}
