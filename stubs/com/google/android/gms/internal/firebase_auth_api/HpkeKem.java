// Stand-in for Tink's HPKE KEM interface: decapsulation and the KEM id.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

/**
 * Lacks Tink's encapsulate, so only the recipient side exists.
 */
public interface HpkeKem {
    /** The shared secret for an encapsulated key and the recipient's key pair. */
    byte[] decapsulate(byte[] encapsulatedKey, HpkeKemPrivateKey recipientPrivateKey) throws GeneralSecurityException;

    /** The KEM id. */
    byte[] getKemId() throws GeneralSecurityException;
}
