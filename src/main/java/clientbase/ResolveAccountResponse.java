/*
 * Immutable result of account resolution. It holds the connection result, the binder of the
 * account accessor and two flags, exactly as given to the constructor.
 */
package clientbase;

import android.os.IBinder;

import connection.ConnectionResult;

/**
 * How the account was resolved: the result, the account accessor's binder and two flags.
 */
public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    /**
     * This is a raw IBinder, which can be wrapped in AccountAccessorProxy to call it as an
     * AccountAccessor.
     */
    public final IBinder accountAccessor;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ResolveAccountResponse(ConnectionResult connectionResult, IBinder accountAccessor, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
