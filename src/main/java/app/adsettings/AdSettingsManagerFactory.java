/*
 * Collects three factories as its inputs; the inherited create() returns a plain Component that
 * makes each one lazily.
 */
package app.adsettings;

import app.core.ObjectFactory;

public final class AdSettingsManagerFactory extends app.core.InputsFactory {

    public AdSettingsManagerFactory(ObjectFactory contextModule, ObjectFactory onboardingState, ObjectFactory loadAdError) {
        super(contextModule, onboardingState, loadAdError);
    }
}
