/*
 * Passes its five factories, in order, to InputsFactory, whose create() returns a plain Component
 * holding them lazily.
 */
package app.delivery;

import app.core.ObjectFactory;

public final class ConfigDetectorFactory extends app.core.InputsFactory {

    public ConfigDetectorFactory(ObjectFactory mainDispatcher, ObjectFactory appOpenAdLoader, ObjectFactory nativeModule, ObjectFactory nativeError, ObjectFactory logger) {
        super(mainDispatcher, appOpenAdLoader, nativeModule, nativeError, logger);
    }
}
