/*
 * Chooses the product by the inherited kind: for 15 it passes the inherited inputs to GdprConsent,
 * a Component that wraps each one lazily.
 */
package app.consent;

import app.core.ObjectFactory;

/** Kind 15 makes the GdprConsent from the source; other kinds make a plain component of it. */
public final class ConsentFactory extends app.update.SingleSourceFactory {

    public ConsentFactory(ObjectFactory source, int kind) {
        super(source, kind);
    }

    @Override
    public Object create() {
        return kind == 15 ? new app.delivery.GdprConsent(inputs) : super.create();
    }
}
