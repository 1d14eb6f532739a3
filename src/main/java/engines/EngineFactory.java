/*
 * Creates a JCA engine object for an algorithm, so callers can pick a provider or the default
 * lookup the same way.
 */
package engines;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Makes a JCA engine for an algorithm, from a provider or, when it is null, the default lookup.
 */
public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
