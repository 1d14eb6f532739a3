/*
 * Builds one of two services from up to four factories, chosen by kind: 0 gives a DeliveryManager,
 * and any other value an AdWrapper. Each created value is cast to the type its constructor takes,
 * so the factories passed in must yield those types.
 */
package app.delivery;

import android.content.Context;

public final class ServiceFactory implements app.core.ObjectFactory {
    public final int kind;

    public final app.core.ObjectFactory context;
    public final app.core.ObjectFactory first;
    public final app.core.ObjectFactory second;
    public final app.core.ObjectFactory third;

    public ServiceFactory(app.core.ObjectFactory context, app.core.ObjectFactory first, app.core.ObjectFactory second, app.core.ObjectFactory third, int kind) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                // Kind 0 does not call context.create(). It requires a ContextHolder and reads its
                // Context, then creates first, second and third in that order.
                Context androidContext = ((ContextHolder) context).getContext();
                Object firstValue = first.create();
                Object secondValue = second.create();
                Object thirdValue = third.create();
                return new DeliveryManager(androidContext, (Dispatcher) firstValue, (DebugController) secondValue, (GdprConsent) thirdValue);
            }
            default: {
                // Here the context slot is created like the others and must yield a NativeModule.
                Object contextValue = context.create();
                Object firstValue = first.create();
                Object secondValue = second.create();
                app.concurrent.WorkExecutor thirdValue = (app.concurrent.WorkExecutor) third.create();
                return new AdWrapper((NativeModule) contextValue, (Dispatcher) firstValue, (ConsentManager) secondValue, thirdValue);
            }
        }
    }
}
