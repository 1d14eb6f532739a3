// Stand-in for Tink's HPKE constants and labeled info, per RFC 9180.
package com.google.android.gms.internal.firebase_auth_api;

import app.smsretriever.HpkeBytes;

import java.nio.charset.StandardCharsets;

/**
 * Has no labelIkm, Tink's labeled-extract input builder, only labelInfo.
 */
public final class HpkeUtil {
    /** KEM id of DHKEM(X25519, HKDF-SHA256). */
    public static final byte[] X25519_HKDF_SHA256_KEM_ID = {0x00, 0x20};
    /** KDF id of HKDF-SHA256. */
    public static final byte[] HKDF_SHA256_KDF_ID = {0x00, 0x01};
    public static final byte[] KEM = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] HPKE_V1 = "HPKE-v1".getBytes(StandardCharsets.UTF_8);

    /** The info of a labeled expand: I2OSP(length, 2) || "HPKE-v1" || suiteId || label || info. */
    public static byte[] labelInfo(String label, byte[] info, byte[] suiteId, int length) {
        return HpkeBytes.concat(new byte[]{(byte) (length >> 8), (byte) length}, HPKE_V1, suiteId, label.getBytes(StandardCharsets.UTF_8), info);
    }
}
