// Stand-in for Play services' SMS retriever service: its binder answers a start request (transaction 1) by calling the caller's result callback with the status it was made with.
package com.google.android.gms.auth.api.phone.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class SmsRetrieverApiService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    public static final String CALLBACK = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback";

    /**
     * Every start request gets this status as it was given, and no retrieval is started; in Play
     * services, the status says whether the retriever was started.
     */
    private final Status status;

    public SmsRetrieverApiService(Status status) {
        this.status = status;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        Parcel result = Parcel.obtain();
        try {
            result.writeInterfaceToken(CALLBACK);
            result.writeInt(1);
            status.writeToParcel(result, 0);
            callback.transact(1, result, null, IBinder.FLAG_ONEWAY);
        } finally {
            result.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
