// Stand-in for Play services' GmsClient (the client base): connecting binds the service of the client's start action in the Play services package.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signin.internal.OnConnectionFailedListener;
import clientbase.AccountAccessor;
import clientbase.BaseClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import connection.ConnectionResult;

import java.util.Set;

public abstract class GmsClient extends BaseClient implements Api.Client {
    private final Context context;
    private volatile IInterface service;
    public AccountAccessor accountAccessor;
    public Set<String> scopes;

    /**
     * Keeps only the context; the looper, api code, settings and both listeners are ignored, while
     * Play services' GmsClient keeps and calls them.
     */
    protected GmsClient(Context context, Looper looper, int apiCode, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
    }

    /** The interface descriptor of the service. */
    public abstract String getServiceDescriptor();

    /** The action that binds the service. */
    public abstract String getStartServiceAction();

    /** Makes the service interface from its binder. */
    public abstract IInterface createServiceInterface(IBinder binder);

    /** The features the client offers. */
    public abstract Feature[] getApiFeatures();

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public void connect(BaseClient.ProgressCallbacks callbacks) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                // No binder means nothing answers the start action: the api is unavailable (16).
                callbacks.onReportServiceBinding(new ConnectionResult(binder == null ? 16 : 0, null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callbacks.onReportServiceBinding(new ConnectionResult(16, null));
        }
    }

    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set<String> scopes) {
        // Only stores these; Play services' client sends them to the service broker in a
        // get-service request.
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
    }

    /** The connected service; throws when not connected. */
    public IInterface getService() {
        IInterface connected = service;
        if (connected == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for the service binding.");
        }
        return connected;
    }
}
