/*
 * Byte helpers for HPKE key agreement. x25519SharedSecret checks the key sizes and turns the
 * peer's little-endian u-coordinate into an unsigned big-endian number for the JCA "XDH" engine.
 * It then rejects an all-zero result. concat joins byte arrays into one fresh array.
 */
package app.smsretriever;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

/**
 * Byte helpers for HPKE: the X25519 shared secret (RFC 7748) and concatenation.
 */
public final class HpkeBytes {

    /** X25519 of a 32-byte private key and a 32-byte peer public key. */
    public static byte[] x25519SharedSecret(byte[] privateKey, byte[] peerPublicKey) throws GeneralSecurityException {
        // Both keys must be exactly 32 bytes; any other length fails before any engine is created.
        if (privateKey.length != 32 || peerPublicKey.length != 32) {
            throw new InvalidKeyException("X25519 keys must be 32 bytes");
        }
        // The u-coordinate is little-endian, and its top bit is ignored.
        byte[] u = new byte[32];
        // Reversing the bytes turns the little-endian encoding into the big-endian order that
        // BigInteger reads.
        for (int i = 0; i < 32; i++) {
            u[i] = peerPublicKey[31 - i];
        }
        // After the reversal, u[0] is the most significant byte, so this clears the top bit. For
        // example, a peer byte 31 of 0xFF becomes 0x7F.
        u[0] &= 0x7f;
        KeyFactory factory = KeyFactory.getInstance("XDH");
        KeyAgreement agreement = KeyAgreement.getInstance("XDH");
        agreement.init(factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey)));
        // The signum of 1 keeps the coordinate non-negative even when u[0] has its high bit set.
        agreement.doPhase(factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u))), true);
        byte[] secret = agreement.generateSecret();
        // An all-zero secret means a small-order public key (RFC 9180 7.1.4).
        int bits = 0;
        // OR-ing every byte leaves bits at zero only when all 32 bytes are zero. A single nonzero
        // byte anywhere makes it nonzero.
        for (byte b : secret) {
            bits |= b;
        }
        if (bits == 0) {
            throw new InvalidKeyException("X25519 shared secret is all zeros");
        }
        return secret;
    }

    /** The arrays one after another. */
    public static byte[] concat(byte[]... parts) {
        // Two passes: first the total size, then the copy. For parts of 2 and 3 bytes, out has 5
        // bytes and the second part starts at offset 2. A null part throws NullPointerException.
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
