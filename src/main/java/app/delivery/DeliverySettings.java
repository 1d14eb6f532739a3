/*
 * Carries the Context that ContextHolder hands out to the rest of the graph.
 */
package app.delivery;

import android.content.Context;

/** What the dependency graph is built from. */
public final class DeliverySettings {
    public final Context context;

    public DeliverySettings(Context context) {
        this.context = context;
    }
}
