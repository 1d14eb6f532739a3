/*
 * Holds one untyped delegate object, set by whichever constructor ran, and serves several
 * unrelated interfaces by casting that delegate to the type each method expects. decapsulate and
 * getKemId treat it as an HkdfHpkeKdf and perform X25519 HPKE key decapsulation. accept sends a
 * start request to the SMS retriever service over Binder. onSuccess and onFailure forward to a
 * ResponseCallback, and toJson wraps a String token. A method works only when the delegate has the
 * type it casts to; otherwise the cast throws ClassCastException.
 */
package app.smsretriever;

import android.os.Parcel;
import android.view.ViewGroup;

import com.google.android.gms.internal.firebase_auth_api.AesCmacKey;
import com.google.android.gms.internal.firebase_auth_api.HkdfHpkeKdf;
import com.google.android.gms.internal.firebase_auth_api.HpkeKem;
import com.google.android.gms.internal.firebase_auth_api.HpkeKemPrivateKey;
import com.google.android.gms.internal.firebase_auth_api.HpkeUtil;
import com.google.android.gms.internal.firebase_auth_api.JsonRequest;
import com.google.android.gms.internal.firebase_auth_api.Response;
import com.google.android.gms.internal.firebase_auth_api.ResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.i7_2;

import app.signin.internal.RemoteCall;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import crypto.FipsUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

import q7.p0_2;

public final class DelegatingHandler implements RemoteCall, com.google.android.gms.internal.firebase_auth_api.l_2, HpkeKem, JsonRequest, ResponseCallback {
    /**
     * Its runtime type is decided by the constructor used: a KDF, p0_2, a view overlay, i7_2, an
     * AES-CMAC key, a ResponseCallback or an id token string.
     */
    public Object delegate;

    public DelegatingHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final byte[] decapsulate(byte[] encapsulatedKey, HpkeKemPrivateKey keyPair) throws GeneralSecurityException {
        byte[] firstKey = keyPair.getSerializedPrivate().data;
        // Works on a copy of the private key bytes rather than on the array held by the key
        // object.
        byte[] firstKeyCopy = new byte[firstKey.length];
        System.arraycopy(firstKey, 0, firstKeyCopy, 0, firstKey.length);
        byte[] secret = HpkeBytes.x25519SharedSecret(firstKeyCopy, encapsulatedKey);
        byte[] secondKey = keyPair.getSerializedPublic().data;
        byte[] secondKeyCopy = new byte[secondKey.length];
        System.arraycopy(secondKey, 0, secondKeyCopy, 0, secondKey.length);
        // The KEM context is the encapsulated key followed by the recipient public key, in that
        // order.
        byte[] context = HpkeBytes.concat(encapsulatedKey, secondKeyCopy);
        byte[] kemId = HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
        byte[] suiteId = HpkeBytes.concat(HpkeUtil.KEM, kemId);
        // Requires an HkdfHpkeKdf delegate.
        HkdfHpkeKdf kdf = (HkdfHpkeKdf) delegate;
        int macLength = Mac.getInstance(kdf.macAlgorithm).getMacLength();
        // The extract step passes a null salt.
        byte[] extracted = kdf.extract(HpkeBytes.concat(HpkeUtil.HPKE_V1, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), secret), null);
        return kdf.expand(extracted, HpkeUtil.labelInfo("shared_secret", context, suiteId, macLength), macLength);
    }

    @Override
    public final void accept(com.google.android.gms.common.api.Api.Client client, TaskCompletionSource completer) {
        try {
            // Client must be an SmsRetrieverClient whose getService() yields the proxy.
            SmsRetrieverApiProxy smsRetrieverApiProxy = (SmsRetrieverApiProxy) ((SmsRetrieverClient) client).getService();
            // Result type 1 takes the default branch in SmsRetrieverResultStub.onTransact.
            SmsResultCallback smsResultCallback = new SmsResultCallback(completer, 1);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(smsRetrieverApiProxy.descriptor);
            // reading the constant makes sure its class is initialized
            int noFlags = SmsRetrieverConstants.NO_FLAGS;
            data.writeStrongBinder(smsResultCallback);
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes this a synchronous call. readException rethrows any exception the
                // service wrote into the reply.
                smsRetrieverApiProxy.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled in every case, including when transact or
                // readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // A checked RemoteException passes out unwrapped although accept declares no throws.
            throw sneakyThrow(thrown);
        }
    }

    public DelegatingHandler(p0_2 source) {
        Preconditions.checkNotNull(source);
        this.delegate = source;
    }

    public DelegatingHandler(ViewGroup viewGroup) {
        // Stores the group's overlay, not the group itself.
        this.delegate = viewGroup.getOverlay();
    }

    public DelegatingHandler(i7_2 wrapped) {
        this.delegate = wrapped;
    }

    /**
     * Construction fails with GeneralSecurityException whenever FipsUtil.isCompatible(1) is false.
     */
    public DelegatingHandler(AesCmacKey cmacKey) throws GeneralSecurityException {
        // Construction succeeds only when FipsUtil.isCompatible(1) returns true.
        if (FipsUtil.isCompatible(1)) {
            this.delegate = cmacKey;
            return;
        }
        throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }

    public DelegatingHandler(ResponseCallback callback) {
        this.delegate = callback;
    }

    /**
     * The token must be non-empty, because toJson writes it out as the request body.
     */
    public DelegatingHandler(String idToken) {
        Preconditions.checkNotEmpty(idToken);
        this.delegate = idToken;
    }

    @Override
    public final void onFailure(String str) {
        ((ResponseCallback) this.delegate).onFailure(str);
    }

    @Override
    public final void onSuccess(Response result) {
        // Narrows the response to the subtype the wrapped callback receives, so any other Response
        // subtype fails here.
        com.google.android.gms.internal.firebase_auth_api.p0_2 converted = (com.google.android.gms.internal.firebase_auth_api.p0_2) result;
        ((ResponseCallback) this.delegate).onSuccess(converted);
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("idToken", (String) this.delegate);
        return json.toString();
    }

    @Override
    public final byte[] getKemId() throws GeneralSecurityException {
        // Maps the KDF id to a KEM id.
        HkdfHpkeKdf kdf = (HkdfHpkeKdf) this.delegate;
        // Only one KEM is recognized; any other value of getKdfId() is rejected.
        if (Arrays.equals(kdf.getKdfId(), HpkeUtil.HKDF_SHA256_KDF_ID)) {
            return HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
        }
        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
