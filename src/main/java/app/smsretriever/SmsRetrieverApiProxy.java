/*
 * A client-side proxy for the remote SMS retriever service. It holds the binder to transact on and
 * the descriptor that each call writes as its interface token.
 */
package app.smsretriever;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverApiProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public SmsRetrieverApiProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
};
