/*
 * Wraps a remote IBinder as an AccountAccessor, and asBinder returns that same binder.
 */
package clientbase;

import android.os.IBinder;

/**
 * A remote account accessor.
 */
public final class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
