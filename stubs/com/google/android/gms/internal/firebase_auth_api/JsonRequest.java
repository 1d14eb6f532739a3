// Stand-in for a Firebase Auth request type: a request that writes its JSON body.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;

public interface JsonRequest {
    String toJson() throws JSONException;
}
