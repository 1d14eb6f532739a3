package app.signin.internal;

import clientbase.ClientSettings;
import clientbase.OptionalApiSettings;
import com.google.android.gms.common.api.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Computes the scope set for the api state and hands it, with the account accessor, to each listed
 * client.
 */
public final class SetScopesTask extends ManagerTask {
    public final ArrayList<a_2.e_2> clients;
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
        // Without client settings the scope set is empty.
        if (settings == null) {
            set = Collections.emptySet();
        } else {
            set = new HashSet<>(settings.requiredScopes);
            Map map = settings.optionalApiSettings;
            for (a_2<?> api : (Set<a_2<?>>) map.keySet()) {
                if (state.clients.containsKey(api.b) == false) {
                    ((OptionalApiSettings) map.get(api)).getClass();
                    set.addAll(((OptionalApiSettings) map.get(api)).scopes);
                }
            }
        }
        apiState.scopes = set;

        // Every client receives the same set just stored on apiState.
        for (a_2.e_2 client : clients) {
            client.q(this.manager.accountAccessor, apiState.scopes);
        }
    }
}
