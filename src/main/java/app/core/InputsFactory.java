/*
 * Keeps the varargs array without copying it; every create() builds a new Component over that same
 * array unless the factory is wrapped by Providers.singleton.
 */
package app.core;

/** Keeps its inputs and makes a Component of them. */
public class InputsFactory implements ObjectFactory {
    public final ObjectFactory[] inputs;

    public InputsFactory(ObjectFactory... inputs) {
        this.inputs = inputs;
    }

    @Override
    public Object create() {
        return new Component(inputs);
    }
}
