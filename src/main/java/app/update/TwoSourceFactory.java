/*
 * InputsFactory over two source factories whose integer kind selects what create builds.
 */
package app.update;

import app.core.ObjectFactory;

/** Kind 1 makes the Dispatcher from both sources; other kinds make a plain component of them. */
public final class TwoSourceFactory extends app.core.InputsFactory {
    public final int kind;

    public TwoSourceFactory(ObjectFactory first, ObjectFactory second, int kind) {
        super(first, second);
        this.kind = kind;
    }

    @Override
    public Object create() {
        // The Dispatcher receives the inputs list directly. Every other kind falls back to
        // InputsFactory's own construction.
        return kind == 1 ? new app.delivery.Dispatcher(inputs) : super.create();
    }
}
