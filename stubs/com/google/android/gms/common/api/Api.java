// Stand-in for Play services' Api (the api descriptor, with its options and client types): Play services is not served.
package com.google.android.gms.common.api;

import clientbase.AccountAccessor;
import clientbase.BaseClient;

import java.util.Set;

public class Api<O extends Api.ApiOptions> {
    /** The key of this api's client. */
    public final Object clientKey;

    /**
     * Takes only a key; Play services' Api constructor also takes a name and a client builder.
     */
    public Api(Object clientKey) {
        this.clientKey = clientKey;
    }

    /** Options of an api. */
    public interface ApiOptions {
    }

    /** A client of a remote service. */
    public interface Client {
        /** Whether the client needs Play services. */
        boolean requiresGooglePlayServices();

        /** Connects, reporting the service binding to the callbacks. */
        void connect(BaseClient.ProgressCallbacks callbacks);

        /** Asks for the remote service with the account and the scopes. */
        void getRemoteService(AccountAccessor accountAccessor, Set<String> scopes);

        /** The lowest Play services version the client works with. */
        int getMinApkVersion();
    }
}
