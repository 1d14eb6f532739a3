/*
 * Binder interface for account access. Its Stub registers itself under DESCRIPTOR, so an
 * in-process queryLocalInterface finds the local object instead of going through a proxy.
 */
package clientbase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Gives a remote service the signed-in account.
 */
public interface AccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    /** A local accessor, found in-process under the descriptor. */
    abstract class Stub extends Binder implements AccountAccessor {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }
    }
}
