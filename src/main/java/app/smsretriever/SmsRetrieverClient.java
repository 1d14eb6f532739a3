/*
 * A Play services GmsClient for the SMS retriever service. It supplies the service descriptor, the
 * bind action, the minimum APK version and the feature list that GmsClient uses to connect. It
 * also turns the bound IBinder into an SmsRetrieverApiProxy, which DelegatingHandler.accept
 * retrieves through getService().
 */
package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signin.internal.OnConnectionFailedListener;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverClient extends GmsClient {
    public SmsRetrieverClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        // 126 is passed through unchanged as GmsClient's third constructor argument.
        super(context, looper, 126, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        SmsRetrieverApiProxy smsRetrieverApiProxy;
        // A null binder yields a null service interface.
        if (binder == null) {
            smsRetrieverApiProxy = null;
        } else {
            // If the binder lives in this process and already is a proxy, it is reused. Otherwise
            // the remote binder is wrapped in a new proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            if (queryLocalInterface instanceof SmsRetrieverApiProxy) {
                smsRetrieverApiProxy = (SmsRetrieverApiProxy) queryLocalInterface;
            } else {
                smsRetrieverApiProxy = new SmsRetrieverApiProxy(binder);
            }
        }
        return smsRetrieverApiProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return SmsRetrieverFeatures.FEATURES;
    }
}
