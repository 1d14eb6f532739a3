package app.signin.internal;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.a_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.KeyAgreement;

import org.junit.Test;

public class PlainJobsTest {
    @Test
    public void getInstanceMakesAKeyAgreementForVariant6AndElseADigest() throws Exception {
        assertTrue(new SecurityHelper(6).getInstance("X25519", null) instanceof KeyAgreement);
        KeyAgreement fromProvider = (KeyAgreement) new SecurityHelper(6).getInstance("X25519", Security.getProvider("SunEC"));
        assertEquals("SunEC", fromProvider.getProvider().getName());
        assertTrue(new SecurityHelper(0).getInstance("SHA-256", null) instanceof MessageDigest);
        assertThrows(NoSuchAlgorithmException.class, () -> new SecurityHelper(0).getInstance("X25519", null));
    }

    @Test
    public void apiKeysAreEqualOnlyWithTheSameTag() {
        a_2<a_2.c_2> api = new a_2<>("key");
        a_2.c_2 options = new a_2.c_2() { };
        ApiKey<a_2.c_2> key = new ApiKey<>(api, options, "tag");
        ApiKey<a_2.c_2> same = new ApiKey<>(api, options, "tag");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new ApiKey<>(api, options, "other"));
    }
}
