// Stand-in for Tink's AES-CMAC key (as Firebase Auth carries it), only a parameter type here.
package com.google.android.gms.internal.firebase_auth_api;

public class AesCmacKey {
}
