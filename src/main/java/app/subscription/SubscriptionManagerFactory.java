/*
 * Factory for the subscription manager. It passes the main dispatcher, clipboard manager and
 * app-utils factories, in that order, as InputsFactory inputs.
 */
package app.subscription;

import app.core.ObjectFactory;

public final class SubscriptionManagerFactory extends app.core.InputsFactory {

    public SubscriptionManagerFactory(ObjectFactory mainDispatcher, ObjectFactory clipboardManager, ObjectFactory appUtils) {
        super(mainDispatcher, clipboardManager, appUtils);
    }
}
