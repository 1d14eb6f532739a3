/*
 * Turns each input factory into a LazyValue through Providers.lazy, keeping the order, so
 * inputs[i] holds the factory passed at position i.
 */
package app.core;

/**
 * A product of the graph that holds its inputs. Each input is made only when first asked for, so
 * the graph's cycles never recurse.
 */
public class Component {
    public final LazyValue[] inputs;

    public Component(ObjectFactory... inputs) {
        this.inputs = new LazyValue[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            // A factory that is already a Once is reused as is, so a singleton shared by many
            // components is made once.
            this.inputs[i] = Providers.lazy(inputs[i]);
        }
    }
}
