// Stand-in for an obfuscated Play services class (the Api descriptor, with its options and client types): Play services is not served.
package com.google.android.gms.common.api;

import clientbase.AccountAccessor;
import clientbase.BaseClient;

import java.util.Set;

public class a_2<O extends a_2.c_2> {
    /** The key of this api's client. */
    public final Object b;

    public a_2(Object clientKey) {
        this.b = clientKey;
    }

    /** Options of an api. */
    public interface c_2 {
    }

    /** A client of a remote service. */
    public interface e_2 {
        /** Whether the client needs Play services. */
        boolean h();

        /** Connects, reporting the service binding to the callbacks. */
        void p(BaseClient.ProgressCallbacks callbacks);

        /** Asks for the remote service with the account and the scopes. */
        void q(AccountAccessor accountAccessor, Set<String> scopes);

        /** The lowest Play services version the client works with. */
        int j();
    }
}
