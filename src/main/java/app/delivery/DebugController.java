/*
 * A Component with no members of its own; DebugControllerFactory builds it from ten inputs.
 */
package app.delivery;

public final class DebugController extends app.core.Component {

    public DebugController(app.core.ObjectFactory... inputs) {
        super(inputs);
    }
}
