// Stand-in for an obfuscated Firebase Auth marker interface.
package com.google.android.gms.internal.firebase_auth_api;

public interface l_2 {
}
