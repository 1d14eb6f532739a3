/*
 * Tests the several constructors of DelegatingHandler: HPKE decapsulation through a KDF, the ID
 * token JSON body, forwarding to a response callback, and refusal of an AES-CMAC key in FIPS-only
 * mode.
 */
package app.smsretriever;

import static org.junit.Assert.*;

import com.google.android.gms.internal.firebase_auth_api.AesCmacKey;
import com.google.android.gms.internal.firebase_auth_api.HkdfHpkeKdf;
import com.google.android.gms.internal.firebase_auth_api.HpkeKemPrivateKey;
import com.google.android.gms.internal.firebase_auth_api.Response;
import com.google.android.gms.internal.firebase_auth_api.ResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.p0_2;

import crypto.FipsUtil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DelegatingHandlerTest {
    static byte[] hex(String s) {
        // Parses the hex through BigInteger with a leading 01 byte so leading zero bytes survive,
        // then drops that byte.
        byte[] b = new BigInteger("01" + s, 16).toByteArray();
        return java.util.Arrays.copyOfRange(b, 1, b.length);
    }

    @Test
    public void hpkeSharedSecretMatchesTheRfc9180Vector() throws Exception {
        // The cast to Object selects the constructor that takes an Object.
        DelegatingHandler kem = new DelegatingHandler((Object) new HkdfHpkeKdf("HmacSHA256"));
        HpkeKemPrivateKey recipient = new HpkeKemPrivateKey(hex("461b1a38440f9d12882021c0ef60b6a74fa4405691e9f3cfe2c5aee10267ec02"),
                hex("3948cfe0ad1ddb695d780e59077195da6c56506b027329794ab02bca80815c4d"));
        byte[] enc = hex("37fda3567bdbd628e88668c3c8d7e97d1d1253b6d4ea6d44c150f741f1bf4431");
        assertArrayEquals(hex("fe0e18c9f024ce43799ae393c7e8fe8fce9d218875e8227b0187c04e7d2ea1fc"), kem.decapsulate(enc, recipient));
        // A 31-byte encapsulated key is refused.
        assertThrows(GeneralSecurityException.class, () -> kem.decapsulate(new byte[31], recipient));
        // The HMAC-SHA256 KDF gives KEM id bytes 0x00 0x20, while an HMAC-SHA384 one throws.
        assertArrayEquals(new byte[]{0x00, 0x20}, kem.getKemId());
        assertThrows(GeneralSecurityException.class, () -> new DelegatingHandler((Object) new HkdfHpkeKdf("HmacSHA384")).getKemId());
    }

    @Test
    public void idTokenBodyNeedsAToken() throws Exception {
        assertEquals("{\"idToken\":\"tok\"}", new DelegatingHandler("tok").toJson());
        // An empty token is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new DelegatingHandler(""));
    }

    @Test
    public void callbackIsForwardedAndAesCmacRefusedInFipsMode() {
        List<Object> seen = new ArrayList<>();
        DelegatingHandler handler = new DelegatingHandler(new ResponseCallback() {
            @Override public void onFailure(String error) { seen.add(error); }
            @Override public void onSuccess(Response result) { seen.add(result); }
        });
        p0_2 response = new p0_2();
        handler.onFailure("E");
        handler.onSuccess(response);
        // Both calls reach the wrapped callback, in order.
        assertEquals(List.of("E", response), seen);
        FipsUtil.fipsOnly = true;
        try {
            assertThrows(GeneralSecurityException.class, () -> new DelegatingHandler(new AesCmacKey()));
        } finally {
            FipsUtil.fipsOnly = false;
        }
    }
}
