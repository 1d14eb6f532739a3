/*
 * Bundles the context, dispatcher, debug controller and consent into one object whose fields are
 * fixed at construction; it runs no logic itself and only hands these four on.
 */
package app.delivery;

import android.content.Context;

/** The graph's one exposed product. */
public final class DeliveryManager {
    public final Context context;
    public final Dispatcher dispatcher;
    public final DebugController debugController;
    public final GdprConsent consent;

    public DeliveryManager(Context context, Dispatcher dispatcher, DebugController debugController, GdprConsent consent) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.debugController = debugController;
        this.consent = consent;
    }
}
