/*
 * Both helpers wrap a factory in the same Once class, which is both an ObjectFactory and a
 * LazyValue, and pass an existing Once through unchanged, so wrapping twice never adds a layer.
 */
package app.core;

/** Wraps factories so that what they make is made once, on first use, never when wrapped. */
public final class Providers {

    public static ObjectFactory singleton(ObjectFactory factory) {
        return factory instanceof Once ? factory : new Once(factory);
    }

    public static LazyValue lazy(ObjectFactory factory) {
        // Once implements LazyValue, so an existing Once is returned as the LazyValue itself.
        return factory instanceof Once ? (Once) factory : new Once(factory);
    }

    static final class Once implements ObjectFactory, LazyValue {
        private ObjectFactory factory;
        private Object value;

        Once(ObjectFactory factory) {
            this.factory = factory;
        }

        @Override
        public synchronized Object get() {
            // The factory field doubles as the made-yet flag: clearing it after create() marks the
            // value ready and drops the factory, and a null result is kept, not made again.
            if (factory != null) {
                value = factory.create();
                factory = null;
            }
            return value;
        }

        @Override
        public Object create() {
            return get();
        }
    }
}
