/*
 * Holds the binder of the bound measurement service and drops it when the service disconnects,
 * logging the component that went away.
 */
package measurement;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * The client side of the device's measurement service.
 */
public final class ServiceClient {
    public final MeasurementRuntime host;
    /** The bound service, null while disconnected. */
    public IBinder service;

    public ServiceClient(MeasurementRuntime host) {
        this.host = host;
    }

    /**
     * Static, so it takes the client as an argument. The null check means a repeated disconnect
     * clears and logs only once.
     */
    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        if (client.service != null) {
            client.service = null;
            // flattenToShortString gives the compact package/class form of the component.
            client.host.log.debug.log("Disconnected from device MeasurementService: " + name.flattenToShortString());
        }
    }
}
