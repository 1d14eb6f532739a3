/*
 * Serves as the graph's context factory: create() reads the final settings.context, so every call
 * returns the same Context and wrapping it in a singleton changes nothing.
 */
package app.delivery;

import android.content.Context;

/** Gives the settings' Context to the graph. */
public final class ContextHolder implements app.core.ObjectFactory {
    public final DeliverySettings settings;

    public ContextHolder(DeliverySettings settings) {
        this.settings = settings;
    }

    public Context getContext() {
        return settings.context;
    }

    @Override
    public Object create() {
        return getContext();
    }
}
