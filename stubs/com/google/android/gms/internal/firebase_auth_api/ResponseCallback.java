// Stand-in for a Firebase Auth type: a callback for a failure or a response.
package com.google.android.gms.internal.firebase_auth_api;

public interface ResponseCallback {
    void onFailure(String error);

    void onSuccess(Response result);
}
