/*
 * Scopes start as the shared empty set, and ClientManager.clearSignIn resets them to it.
 */
package app.signin.internal;

import java.util.Collections;
import java.util.Set;

/**
 * The api client's state that the connecting steps fill in.
 */
public final class ApiState {
    public Set<String> scopes = Collections.emptySet();
}
