/*
 * Builds one of three delivery objects from a single source factory, chosen by kind: 0 gives a
 * ConsentManager, 1 a ClipboardAccessor, and any other value a DispatcherClient.
 */
package app.delivery;

import android.content.Context;

public final class ComponentFactory implements app.core.ObjectFactory {
    public final int kind;
    public final app.core.ObjectFactory source;

    public ComponentFactory(app.core.ObjectFactory source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                // Kind 0 never calls source.create() here; it hands the source on, wrapped by
                // Providers.lazy.
                app.core.LazyValue lazy = app.core.Providers.lazy(source);
                return new ConsentManager(lazy);
            case 1:
                Context context = ((ContextHolder) source).getContext();
                return new ClipboardAccessor(context);
            default:
                Object value = source.create();
                return new DispatcherClient((Dispatcher) value);
        }
    }
}
