/*
 * Tests that SecurityHelper.getInstance returns a KeyAgreement for variant 6 and a MessageDigest
 * otherwise, and that ApiKey equality depends on the tag.
 */
package app.signin.internal;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.Api;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.KeyAgreement;

import org.junit.Test;

public class PlainJobsTest {
    @Test
    public void getInstanceMakesAKeyAgreementForVariant6AndElseADigest() throws Exception {
        assertTrue(new SecurityHelper(6).getInstance("X25519", null) instanceof KeyAgreement);
        // When a provider is given, the instance comes from that provider.
        KeyAgreement fromProvider = (KeyAgreement) new SecurityHelper(6).getInstance("X25519", Security.getProvider("SunEC"));
        assertEquals("SunEC", fromProvider.getProvider().getName());
        assertTrue(new SecurityHelper(0).getInstance("SHA-256", null) instanceof MessageDigest);
        // Variant 0 asks for a digest, and no digest algorithm is named X25519.
        assertThrows(NoSuchAlgorithmException.class, () -> new SecurityHelper(0).getInstance("X25519", null));
    }

    @Test
    public void apiKeysAreEqualOnlyWithTheSameTag() {
        Api<Api.ApiOptions> api = new Api<>("key");
        Api.ApiOptions options = new Api.ApiOptions() { };
        ApiKey<Api.ApiOptions> key = new ApiKey<>(api, options, "tag");
        ApiKey<Api.ApiOptions> same = new ApiKey<>(api, options, "tag");
        assertEquals(key, same);
        // Equal keys must also hash equally for use in hash maps.
        assertEquals(key.hashCode(), same.hashCode());
        // Same api and options but a different tag make the keys unequal.
        assertNotEquals(key, new ApiKey<>(api, options, "other"));
    }
}
