/*
 * Forwards create() to a delegate assigned after construction; a call before the field is set
 * throws IllegalStateException, so the wiring must be finished before first use.
 */
package app.core;

/** Stands in for a factory that is bound later, to close a cycle in the graph. */
public final class DelegateProvider implements ObjectFactory {
    public ObjectFactory delegate;

    @Override
    public Object create() {
        if (delegate == null) {
            throw new IllegalStateException("delegate not bound");
        }
        return delegate.create();
    }
}
