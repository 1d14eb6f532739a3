// Stand-in for Tink's HPKE KEM interface (an obfuscated name): decapsulation and the KEM id.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface q9_2 {
    /** The shared secret for an encapsulated key and the recipient's key pair. */
    byte[] b(byte[] encapsulatedKey, r9_2 recipientKeyPair) throws GeneralSecurityException;

    /** The KEM id. */
    byte[] zzb() throws GeneralSecurityException;
}
