/*
 * Computes the scope set for the connection and hands it to each listed client when requesting
 * that client's remote service. The set is the required scopes from the client settings plus the
 * scopes of optional APIs whose client key is not already in the client state; with no settings it
 * is empty.
 */
package app.signin.internal;

import clientbase.ClientSettings;
import clientbase.OptionalApiSettings;
import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SetScopesTask extends ManagerTask {
    public final ArrayList<Api.Client> clients;
    public final ClientManager manager;

    public SetScopesTask(ClientManager manager, ArrayList clients) {
        super(manager);
        this.manager = manager;
        this.clients = clients;
    }

    @Override
    public final void executeClientTask() {
        ClientState state = this.manager.clientState;
        ApiState apiState = this.manager.clientState.apiState;
        ClientSettings settings = this.manager.clientSettings;
        Set set;
        if (settings == null) {
            set = Collections.emptySet();
        } else {
            set = new HashSet<>(settings.requiredScopes);
            Map map = settings.optionalApiSettings;
            for (Api<?> api : (Set<Api<?>>) map.keySet()) {
                if (!state.clients.containsKey(api.clientKey)) {
                    ((OptionalApiSettings) map.get(api)).getClass();
                    set.addAll(((OptionalApiSettings) map.get(api)).scopes);
                }
            }
        }
        // Stored before the loop, because the loop reads apiState.scopes for every client.
        apiState.scopes = set;

        for (Api.Client client : clients) {
            client.getRemoteService(this.manager.accountAccessor, apiState.scopes);
        }
    }
}
