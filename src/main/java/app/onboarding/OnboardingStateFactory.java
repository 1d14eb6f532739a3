/*
 * Passes three factories to InputsFactory in order; create() returns a plain Component holding
 * them lazily.
 */
package app.onboarding;

import app.core.ObjectFactory;

public final class OnboardingStateFactory extends app.core.InputsFactory {

    public OnboardingStateFactory(ObjectFactory contextModule, ObjectFactory logger, ObjectFactory subscriptionManager) {
        super(contextModule, logger, subscriptionManager);
    }
}
