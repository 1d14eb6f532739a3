// Stand-in for an obfuscated Firebase Auth supplier interface.
package com.google.android.gms.internal.firebase_auth_api;

public interface wg {
    Object zza_2();
}
