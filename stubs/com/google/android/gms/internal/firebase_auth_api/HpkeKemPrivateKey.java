// Stand-in for Tink's HPKE recipient private key, with its public key.
package com.google.android.gms.internal.firebase_auth_api;

public final class HpkeKemPrivateKey {
    private final Bytes privateKey;
    private final Bytes publicKey;

    public HpkeKemPrivateKey(byte[] privateKey, byte[] publicKey) {
        this.privateKey = new Bytes(privateKey);
        this.publicKey = new Bytes(publicKey);
    }

    public Bytes getSerializedPrivate() {
        return privateKey;
    }

    public Bytes getSerializedPublic() {
        return publicKey;
    }

    /** A key's bytes. */
    public static final class Bytes {
        public final byte[] data;

        /**
         * Keeps the caller's array; Tink's Bytes copies it in and out.
         */
        Bytes(byte[] data) {
            this.data = data;
        }
    }
}
