/*
 * A Component that NativeModuleFactory returns; its inputs are made lazily.
 */
package app.delivery;

public final class NativeModule extends app.core.Component {

    public NativeModule(app.core.ObjectFactory... inputs) {
        super(inputs);
    }
}
