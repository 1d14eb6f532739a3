/*
 * Pairs a ServiceClient with a unit of connection work; the client is its only state.
 */
package measurement;

/**
 * Work on the connection to the device's measurement service.
 */
public final class ServiceConnectionTask {
    public final ServiceClient client;

    public ServiceConnectionTask(ServiceClient client) {
        this.client = client;
    }
}
