// Stand-in for an obfuscated Firebase Auth type: a callback for an error or a response.
package com.google.android.gms.internal.firebase_auth_api;

public interface w_2 {
    void a(String error);

    void q(m_2 result);
}
