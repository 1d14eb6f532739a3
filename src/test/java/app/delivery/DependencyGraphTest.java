/*
 * Checks that the graph's instance provider builds a DeliveryManager with the settings' context
 * and returns that same object on every create.
 */
package app.delivery;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;

public class DependencyGraphTest {

    @Test
    public void instanceIsOneDeliveryManagerFromTheSettingsContext() {
        // A ContextWrapper over null is enough, since only identity is compared.
        Context context = new ContextWrapper(null);
        DependencyGraph graph = new DependencyGraph(new DeliverySettings(context));
        DeliveryManager manager = (DeliveryManager) graph.instance.create();
        assertSame(context, manager.context);
        assertSame(manager, graph.instance.create());
    }
}
