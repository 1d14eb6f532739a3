/*
 * Passes nine factories to InputsFactory in order; the third is the event handler, so that handler
 * is built only when the product's inputs[2].get() is first called.
 */
package app.delivery;

import app.core.ObjectFactory;

public final class LoadAndShowHandlerFactory extends app.core.InputsFactory {

    public LoadAndShowHandlerFactory(ObjectFactory contextModule, ObjectFactory nativeModule, ObjectFactory eventHandler, ObjectFactory appOpenAdLoader, ObjectFactory logger, ObjectFactory wrapperSettingsStorage, ObjectFactory nativeError, ObjectFactory dependentField, ObjectFactory subscriptionManager) {
        super(contextModule, nativeModule, eventHandler, appOpenAdLoader, logger, wrapperSettingsStorage, nativeError, dependentField, subscriptionManager);
    }
}
