/*
 * Factory for the revenue module. Its seven inputs (dispatcher, ad loader, native module, native
 * error, logger, app utils and subscription manager) go to InputsFactory in the order given.
 */
package app.update;

import app.core.ObjectFactory;

public final class RevenueModuleFactory extends app.core.InputsFactory {

    public RevenueModuleFactory(ObjectFactory mainDispatcher, ObjectFactory appOpenAdLoader, ObjectFactory nativeModule, ObjectFactory nativeError, ObjectFactory logger, ObjectFactory appUtils, ObjectFactory subscriptionManager) {
        super(mainDispatcher, appOpenAdLoader, nativeModule, nativeError, logger, appUtils, subscriptionManager);
    }
}
