// Stand-in for Play services' client base (an obfuscated name): connecting binds the service of the client's start action in the Play services package.
package j4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signin.internal.k_2;
import clientbase.AccountAccessor;
import clientbase.BaseClient;
import com.google.android.gms.common.api.Api;
import connection.ConnectionResult;

import java.util.Set;

public abstract class f_2 extends BaseClient implements Api.Client {
    private final Context context;
    private volatile IInterface service;
    public AccountAccessor accountAccessor;
    public Set<String> scopes;

    protected f_2(Context context, Looper looper, int apiCode, c_2 settings, i4.d_2 callbacks, k_2 failedListener) {
        this.context = context;
    }

    /** The interface descriptor of the service. */
    public abstract String D();

    /** The action that binds the service. */
    public abstract String E();

    /** Makes the service interface from its binder. */
    public abstract IInterface w(IBinder binder);

    /** The features the client offers. */
    public abstract g4.d_2[] y();

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public void connect(BaseClient.ProgressCallbacks callbacks) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = w(binder);
                // No binder means nothing answers the start action: the api is unavailable (16).
                callbacks.onReportServiceBinding(new ConnectionResult(binder == null ? 16 : 0, null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(E()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callbacks.onReportServiceBinding(new ConnectionResult(16, null));
        }
    }

    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set<String> scopes) {
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
    }

    /** The connected service; throws when not connected. */
    public IInterface C() {
        IInterface connected = service;
        if (connected == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for the service binding.");
        }
        return connected;
    }
}
