/*
 * A Component with no members of its own; its inputs are made lazily.
 */
package app.delivery;

public final class Dispatcher extends app.core.Component {

    public Dispatcher(app.core.ObjectFactory... inputs) {
        super(inputs);
    }
}
