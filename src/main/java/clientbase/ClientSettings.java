/*
 * Immutable holder for a client's required scopes and the per-optional-api settings map. Both
 * collections are stored as given.
 */
package clientbase;

import com.google.android.gms.common.api.Api;

import java.util.Map;
import java.util.Set;

/**
 * The scopes an api client always asks for, and the settings of its optional apis.
 */
public final class ClientSettings {
    public final Set<String> requiredScopes;
    public final Map<Api<?>, OptionalApiSettings> optionalApiSettings;

    public ClientSettings(Set<String> requiredScopes, Map<Api<?>, OptionalApiSettings> optionalApiSettings) {
        this.requiredScopes = requiredScopes;
        this.optionalApiSettings = optionalApiSettings;
    }
}
