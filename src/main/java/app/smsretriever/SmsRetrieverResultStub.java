/*
 * The Binder stub that receives the SMS retriever service's reply. The constructor registers it
 * under the callback descriptor. onTransact handles only code 1: it reads an optional Status and
 * settles the callback's TaskCompletionSource with null on success, or with an ApiException
 * otherwise.
 */
package app.smsretriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class SmsRetrieverResultStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions and go to Binder's default
        // handling first. Application codes must carry this stub's descriptor, or enforceInterface
        // throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Assumes every instance is an SmsResultCallback, the only concrete subclass in this
        // package.
        SmsRetrieverResultCallbackBase smsRetrieverResultCallbackBase = (SmsRetrieverResultCallbackBase) this;
        if (code == 1) {
            // reading the constant makes sure its class is initialized
            int noFlags = SmsRetrieverConstants.NO_FLAGS;
            // An int marker precedes the Status; 0 means no Status was written.
            Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
            SmsResultCallback smsResultCallback = (SmsResultCallback) smsRetrieverResultCallbackBase;
            // Both result types settle the completer the same way: null on success, otherwise an
            // ApiException wrapping the status.
            switch (smsResultCallback.resultType) {
                case 0:
                    if (status.isSuccess()) {
                        smsResultCallback.completer.setResult(null);
                        break;
                    }
                    smsResultCallback.completer.setException(new ApiException(status));
                    break;
                default:
                    if (status.isSuccess()) {
                        smsResultCallback.completer.setResult(null);
                        break;
                    }
                    smsResultCallback.completer.setException(new ApiException(status));
                    break;
            }
            return true;
        }
        // Any other code is reported as unhandled.
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public SmsRetrieverResultStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
}
