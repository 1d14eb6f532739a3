/*
 * Keeps four factories and overrides create() to return a NativeModule rather than a bare
 * Component; each call makes a new one unless wrapped by Providers.singleton.
 */
package app.nativemodule;

import app.core.ObjectFactory;

public final class NativeModuleFactory extends app.core.InputsFactory {

    public NativeModuleFactory(ObjectFactory mainDispatcher, ObjectFactory appOpenAdLoader, ObjectFactory logger, ObjectFactory nativeError) {
        super(mainDispatcher, appOpenAdLoader, logger, nativeError);
    }

    @Override
    public Object create() {
        return new app.delivery.NativeModule(inputs);
    }
}
