/*
 * Immutable holder for the scope set of one optional api.
 */
package clientbase;

import java.util.Set;

/**
 * The scopes an optional api asks for.
 */
public final class OptionalApiSettings {
    public final Set<String> scopes;

    public OptionalApiSettings(Set<String> scopes) {
        this.scopes = scopes;
    }
}
