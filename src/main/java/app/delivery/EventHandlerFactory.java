/*
 * Inherits create() from InputsFactory, so the product is a plain Component whose inputs array
 * holds the nine factories in constructor order, nativeModule at index 0 to adWrapper at index 8.
 */
package app.delivery;

import app.core.ObjectFactory;

/** Makes the event handler from its nine inputs; no line uses its product. */
public final class EventHandlerFactory extends app.core.InputsFactory {

    public EventHandlerFactory(ObjectFactory nativeModule, ObjectFactory appOpenAdLoader, ObjectFactory abTestRepository, ObjectFactory adSettingsResponseOutLimit, ObjectFactory adModule,
            ObjectFactory revenueModule, ObjectFactory eventController, ObjectFactory configDetector, ObjectFactory adWrapper) {
        super(nativeModule, appOpenAdLoader, abTestRepository, adSettingsResponseOutLimit, adModule, revenueModule, eventController, configDetector, adWrapper);
    }
}
