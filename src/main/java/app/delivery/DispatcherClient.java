/*
 * Holds one Dispatcher, fixed at construction; it adds no behavior.
 */
package app.delivery;

public final class DispatcherClient {
    public final Dispatcher dispatcher;

    public DispatcherClient(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
