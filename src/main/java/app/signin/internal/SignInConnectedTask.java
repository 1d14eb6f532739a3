/*
 * Applies a sign-in response to the client manager while it is still at step 0 and ignores it at
 * any other step. A successful sign-in with a resolved account stores the account accessor and
 * account flags and advances. A failed optional sign-in without a resolution clears sign-in and
 * advances, and every other outcome goes to onFailure.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import clientbase.AccountAccessor;
import clientbase.AccountAccessorProxy;
import clientbase.Checks;
import clientbase.ResolveAccountResponse;
import connection.ConnectionResult;
import signinapi.SignInResponse;

public final class SignInConnectedTask extends ManagerTaskBase {
    public final ClientManager client;
    public final SignInResponse resultHolder;

    /**
     * The first manager goes to the base class, and the second is the one this task updates.
     */
    public SignInConnectedTask(ClientManager client, ClientManager client2, SignInResponse resultHolder) {
        super(client);
        this.client = client2;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void execute() {
        if (this.client.isAtStep(0)) {
            ConnectionResult connectionResult = this.resultHolder.connectionResult;
            if (connectionResult.isSuccess()) {
                ResolveAccountResponse response = this.resultHolder.accountResponse;
                Checks.checkNotNull(response);
                connectionResult = response.connectionResult;
                if (connectionResult.isSuccess()) {
                    this.client.accountResolved = true;
                    IBinder binder = response.accountAccessor;
                    AccountAccessor accountAccessor;
                    if (binder == null) {
                        accountAccessor = null;
                    } else {
                        // In the same process the binder's local interface is used directly;
                        // otherwise a proxy wraps the binder for remote calls.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(binder);
                        }
                    }
                    Checks.checkNotNull(accountAccessor);
                    this.client.accountAccessor = accountAccessor;
                    this.client.saveDefaultAccount = response.saveDefaultAccount;
                    this.client.fromCrossClientAuth = response.fromCrossClientAuth;
                    this.client.advance();
                    return;
                }
                // connectionResult now holds the account resolution result, so onFailure below
                // reports that failure rather than the successful sign-in.
                String valueOf = String.valueOf(connectionResult);
                Exception exc = new Exception();
                Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
            } else if (this.client.signInOptional && !connectionResult.hasResolution()) {
                this.client.clearSignIn();
                this.client.advance();
                return;
            }
            this.client.onFailure(connectionResult);
        }
    }

}
