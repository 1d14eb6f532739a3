/*
 * Runs once each API client has a progress handler. It checks Play services availability for the
 * clients, then either posts a single connection failure to the manager's client state or connects
 * the sign-in client and each API client. Clients are split by whether a missing service must fail
 * the whole connection, and the availability code left in i decides the branch. It reads the
 * manager's availability source, context, sign-in settings and client state.
 */
package app.signin.internal;

import clientbase.AvailabilityCache;
import clientbase.BaseClient;
import com.google.android.gms.common.api.Api;
import connection.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

public final class ClientResultsTask extends ManagerTask {
    public final Map<Api.Client, ConnectionProgressHandler> clientResults;
    public final ClientManager manager;

    public ClientResultsTask(ClientManager manager, HashMap clientResults) {
        super(manager);
        this.manager  = manager;
        this.clientResults  = clientResults;
    }

    @Override
    @GuardedBy("mLock")
    public final void executeClientTask() {
        AvailabilityCache apiAvailabilityCache = new AvailabilityCache(this.manager.apiAvailability);
        List<Api.Client> clientsWithGooglePlayServices = new ArrayList<>();
        List<Api.Client> clientsWithoutGooglePlayServices = new ArrayList<>();

        // A client goes to the first list only when it requires Play services and its handler is not
        // optional; every other client goes to the second list.
        for (Api.Client client : this.clientResults.keySet()) {
            if (client.requiresGooglePlayServices() && !this.clientResults.get(client).optional) {
                clientsWithGooglePlayServices.add(client);
            } else {
                clientsWithoutGooglePlayServices.add(client);
            }
        }

        // With no clients at all neither loop runs, so the starting -1 survives and a failure with
        // code -1 is posted.
        int i = -1;
        int size;
        if (clientsWithGooglePlayServices.isEmpty()) {
            size = clientsWithoutGooglePlayServices.size();

            // Stops at the first client that is available.
            for(int index = 0; index < size; ++index) {
                i = apiAvailabilityCache.getAvailability(this.manager.context, clientsWithoutGooglePlayServices.get(index));
                if (i == 0) {
                    break;
                }
            }
        } else {
            size = clientsWithGooglePlayServices.size();

            // Stops at the first client that is not available.
            for(int index = 0; index < size; ++index) {
                i = apiAvailabilityCache.getAvailability(this.manager.context, clientsWithGooglePlayServices.get(index));
                if (i != 0) {
                    break;
                }
            }
        }

        // For required clients i is 0 only when every one is available, else the first failing
        // code; for the rest it is 0 when any one is available, else the last code checked.
        // Example: required codes 0, 0, 2 leave i as 2.
        if (i != 0) {
            ConnectionResult connectionResult = new ConnectionResult(i, null);
            this.manager.clientState.post(new ConnectionFailureUpdate(this, this.manager, connectionResult));
        } else {
            // The sign-in client is connected before the API clients, and only when sign-in is
            // required and such a client exists.
            if (this.manager.signInRequired && this.manager.signInClient != null) {
                this.manager.signInClient.connect();
            }
            // A client that requires Play services and is now unavailable gets a
            // ClientUnavailableUpdate instead of connect(callback).
            for (Api.Client client : this.clientResults.keySet()) {
                    // Each client gets exactly one outcome here; every client that requires Play
                    // services is checked again, including optional ones and any the loops above
                    // skipped by breaking early.
                    BaseClient.ProgressCallbacks callback = this.clientResults.get(client);
                    if (client.requiresGooglePlayServices() && apiAvailabilityCache.getAvailability(this.manager.context, client) != 0) {
                        this.manager.clientState.post(new ClientUnavailableUpdate(this.manager, callback));
                    } else {
                        client.connect(callback);
                    }
            }
        }
    }
}
