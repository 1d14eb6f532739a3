// Stand-in for Tink's HPKE recipient key pair (an obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public final class r9_2 {
    private final Bytes privateKey;
    private final Bytes publicKey;

    public r9_2(byte[] privateKey, byte[] publicKey) {
        this.privateKey = new Bytes(privateKey);
        this.publicKey = new Bytes(publicKey);
    }

    public Bytes zza_2() {
        return privateKey;
    }

    public Bytes zzb() {
        return publicKey;
    }

    /** A key's bytes. */
    public static final class Bytes {
        public final byte[] a;

        Bytes(byte[] a) {
            this.a = a;
        }
    }
}
