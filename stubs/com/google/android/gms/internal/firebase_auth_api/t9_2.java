// Stand-in for Tink's HPKE constants and labeled info (an obfuscated name), per RFC 9180.
package com.google.android.gms.internal.firebase_auth_api;

import app.delivery.t0_2;

public final class t9_2 {
    /** KEM id of DHKEM(X25519, HKDF-SHA256). */
    public static final byte[] b = {0x00, 0x20};
    /** KDF id of HKDF-SHA256. */
    public static final byte[] f = {0x00, 0x01};
    public static final byte[] m = "KEM".getBytes(mb.a);
    public static final byte[] o = "HPKE-v1".getBytes(mb.a);

    /** The info of a labeled expand: I2OSP(length, 2) || "HPKE-v1" || suiteId || label || info. */
    public static byte[] c(String label, byte[] info, byte[] suiteId, int length) {
        return t0_2.N0(new byte[]{(byte) (length >> 8), (byte) length}, o, suiteId, label.getBytes(mb.a), info);
    }
}
