package app.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import connection.ConnectionResult;

public interface ConnectionFailedListener extends GoogleApiClient.b_2 {

    /**
     * Reports a connection result together with the api it belongs to.
     */
    void onReportResult(ConnectionResult result, com.google.android.gms.common.api.a_2<?> api, boolean z);
}
