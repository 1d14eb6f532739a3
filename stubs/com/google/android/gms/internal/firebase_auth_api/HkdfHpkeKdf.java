// Stand-in for Tink's HPKE HKDF: extract and expand of RFC 5869 over a JCA MAC.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Offers plain extract and expand; Tink's HkdfHpkeKdf exposes the RFC 9180 labeled forms,
 * labeledExtract, labeledExpand and extractAndExpand.
 */
public final class HkdfHpkeKdf {
    /** The JCA MAC name, such as HmacSHA256. */
    public final String macAlgorithm;

    public HkdfHpkeKdf(String macAlgorithm) {
        this.macAlgorithm = macAlgorithm;
    }

    private Mac mac(byte[] key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        // An empty salt stands for a key of MAC-length zeros.
        mac.init(new SecretKeySpec(key == null || key.length == 0 ? new byte[mac.getMacLength()] : key, macAlgorithm));
        return mac;
    }

    /** HKDF-Extract. */
    public byte[] extract(byte[] inputKey, byte[] salt) throws GeneralSecurityException {
        return mac(salt).doFinal(inputKey);
    }

    /** HKDF-Expand. */
    public byte[] expand(byte[] pseudoRandomKey, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = mac(pseudoRandomKey);
        if (length > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("HKDF output too long");
        }
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        for (int done = 0, counter = 1; done < length; done += block.length, counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            System.arraycopy(block, 0, out, done, Math.min(block.length, length - done));
        }
        return out;
    }

    /** The KDF id. */
    public byte[] getKdfId() throws GeneralSecurityException {
        switch (macAlgorithm) {
            case "HmacSHA256":
                return new byte[]{0x00, 0x01};
            case "HmacSHA384":
                return new byte[]{0x00, 0x02};
            case "HmacSHA512":
                return new byte[]{0x00, 0x03};
            default:
                throw new GeneralSecurityException("Could not determine HPKE KDF ID");
        }
    }
}
