/*
 * Keeps ten factories and, unlike plain InputsFactory, returns a DebugController rather than a
 * bare Component; the order given to super is the order of the controller's inputs array,
 * mainDispatcher at 0 to subscriptionManager at 9.
 */
package app.delivery;

import app.core.ObjectFactory;

public final class DebugControllerFactory extends app.core.InputsFactory {

    public DebugControllerFactory(ObjectFactory mainDispatcher, ObjectFactory appOpenAdLoader, ObjectFactory conversionCriteria, ObjectFactory isNeedCheckATT, ObjectFactory nativeModule, ObjectFactory logger,
            ObjectFactory wrapperSettingsStorage, ObjectFactory nativeError, ObjectFactory appUtils, ObjectFactory subscriptionManager) {
        super(mainDispatcher, appOpenAdLoader, conversionCriteria, isNeedCheckATT, nativeModule, logger, wrapperSettingsStorage, nativeError, appUtils, subscriptionManager);
    }

    @Override
    public Object create() {
        // Each call makes a new controller, so sharing one needs a Providers.singleton wrapper.
        return new DebugController(inputs);
    }
}
