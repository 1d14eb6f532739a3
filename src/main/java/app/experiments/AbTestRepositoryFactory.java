/*
 * Passes the five object factories it is given, unchanged and in order, to app.core.InputsFactory,
 * and adds no behaviour of its own.
 */
package app.experiments;

import app.core.ObjectFactory;

public final class AbTestRepositoryFactory extends app.core.InputsFactory {

    public AbTestRepositoryFactory(ObjectFactory mainDispatcher, ObjectFactory appOpenAdLoader, ObjectFactory conversionCriteria, ObjectFactory logger, ObjectFactory subscriptionManager) {
        super(mainDispatcher, appOpenAdLoader, conversionCriteria, logger, subscriptionManager);
    }
}
