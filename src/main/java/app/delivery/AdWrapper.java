/*
 * Holds four collaborators that the graph builds, each set once in the constructor and final
 * after; it adds no behavior of its own, and the executor is the small WorkExecutor pool type.
 */
package app.delivery;

public final class AdWrapper {
    public final NativeModule nativeModule;
    public final Dispatcher dispatcher;
    public final ConsentManager consentManager;
    public final app.concurrent.WorkExecutor executor;

    public AdWrapper(NativeModule nativeModule, Dispatcher dispatcher, ConsentManager consentManager, app.concurrent.WorkExecutor executor) {
        this.nativeModule = nativeModule;
        this.dispatcher = dispatcher;
        this.consentManager = consentManager;
        this.executor = executor;
    }
}
