/*
 * A Component that ConsentFactory makes for kind 15; its inputs are made lazily.
 */
package app.delivery;

public final class GdprConsent extends app.core.Component {

    public GdprConsent(app.core.ObjectFactory... inputs) {
        super(inputs);
    }
}
