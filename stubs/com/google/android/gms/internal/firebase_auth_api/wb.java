// Stand-in for an obfuscated Firebase Auth type: a request that writes its JSON body.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;

public interface wb {
    String zza() throws JSONException;
}
