package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signin.internal.k_2;

public final class SmsRetrieverClient extends j4.f_2 {
    public SmsRetrieverClient(Context context, Looper looper, j4.c_2 callbacks, i4.d_2 listener, k_2 settings) {
        super(context, looper, 126, callbacks, listener, settings);
    }

    @Override
    public final String D() {
        // Must match the descriptor SmsRetrieverApiProxy writes as its interface token.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String E() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface w(IBinder binder) {
        SmsRetrieverApiProxy smsRetrieverApiProxy;
        // A null binder yields null. A local object under this descriptor is reused only if it is
        // already a proxy; otherwise the binder is wrapped.
        if (binder == null) {
            smsRetrieverApiProxy = null;
        } else {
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
    public final g4.d_2[] y() {
        // Returns the shared static array, so a caller changing it would change it for every
        // client.
        return SmsRetrieverFeatures.FEATURES;
    }
}
