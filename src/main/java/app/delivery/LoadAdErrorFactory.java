/*
 * Passes seven factories to InputsFactory in constructor order; the inherited create() returns a
 * new plain Component per call that holds them lazily.
 */
package app.delivery;

import app.core.ObjectFactory;

public final class LoadAdErrorFactory extends app.core.InputsFactory {

    public LoadAdErrorFactory(ObjectFactory outRejectChecker, ObjectFactory conversionCriteria, ObjectFactory logger, ObjectFactory contextModule, ObjectFactory clipboardManager, ObjectFactory nativeError, ObjectFactory subscriptionManager) {
        super(outRejectChecker, conversionCriteria, logger, contextModule, clipboardManager, nativeError, subscriptionManager);
    }
}
