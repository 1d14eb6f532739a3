/*
 * Wires the delivery object graph from one DeliverySettings and exposes its root as instance. Each
 * node is a factory wrapped by Providers.singleton and built in dependency order from a single
 * ContextHolder. Two DelegateProvider placeholders, appOpenAdLoader and conversionCriteria, are
 * handed to factories before the objects they stand for exist. They are bound to those objects
 * later, which lets nodes that depend on each other in a loop be built at all.
 */
package app.delivery;

public final class DependencyGraph {
    /**
     * Root factory: ServiceFactory kind 0, which builds a DeliveryManager from contextModule,
     * mainDispatcher, debugController and gdprConsent.
     */
    public final app.core.ObjectFactory instance;

    public DependencyGraph(DeliverySettings settings) {
        // Must stay a ContextHolder, because ComponentFactory kind 1 and ServiceFactory kind 0
        // cast it back to ContextHolder to read the Android Context.
        ContextHolder contextModule = new ContextHolder(settings);
        app.core.ObjectFactory clipboardManager = app.core.Providers.singleton(new ComponentFactory(contextModule, 1));
        app.core.ObjectFactory mainDispatcher = app.core.Providers.singleton(new app.update.TwoSourceFactory(contextModule, clipboardManager, 1));
        app.core.ObjectFactory logger = app.core.Providers.singleton(app.update.SharedFactories.LOGGER);
        app.core.ObjectFactory appUtils = app.core.Providers.singleton(app.handlers.AppUtils.smallPool);

        app.core.ObjectFactory subscriptionManager = app.core.Providers.singleton(new app.subscription.SubscriptionManagerFactory(mainDispatcher, clipboardManager, appUtils));
        app.core.ObjectFactory onboardingState = app.core.Providers.singleton(new app.onboarding.OnboardingStateFactory(contextModule, logger, subscriptionManager));
        app.core.ObjectFactory outRejectChecker = app.core.Providers.singleton(new app.update.SingleSourceFactory(contextModule, 2));

        // Placeholder passed to many factories below. It is bound to adSettingsManager, which
        // reaches back to it through loadAdError, conversionCriteria and loadAndShowHandler.
        app.core.DelegateProvider appOpenAdLoader = new app.core.DelegateProvider();

        app.core.ObjectFactory nativeError = app.core.Providers.singleton(app.update.SharedFactories.NATIVE_ERROR);
        app.core.ObjectFactory nativeModule = app.core.Providers.singleton(
                new app.nativemodule.NativeModuleFactory(mainDispatcher, appOpenAdLoader, logger, nativeError));

        // Second placeholder, bound to loadAndShowHandler. The loop it breaks runs from
        // abTestRepository to conversionCriteria to loadAndShowHandler to eventHandler and back to
        // abTestRepository.
        app.core.DelegateProvider conversionCriteria = new app.core.DelegateProvider();

        app.core.ObjectFactory abTestRepository =
                app.core.Providers.singleton(
                        new app.experiments.AbTestRepositoryFactory(mainDispatcher, appOpenAdLoader, conversionCriteria, logger, subscriptionManager));
        // Kind 2 calls mainDispatcher.create() and casts the result to Dispatcher for a
        // DispatcherClient.
        app.core.ObjectFactory adSettingsResponseOutLimit = app.core.Providers.singleton(new ComponentFactory(mainDispatcher, 2));
        app.core.ObjectFactory adModule = app.core.Providers.singleton(new app.update.SingleSourceFactory(mainDispatcher, 1));
        app.core.ObjectFactory revenueModule =
                app.core.Providers.singleton(
                        new app.update.RevenueModuleFactory(mainDispatcher, appOpenAdLoader, nativeModule, nativeError, logger, appUtils, subscriptionManager));
        app.core.ObjectFactory eventController = app.core.Providers.singleton(new app.update.TwoSourceFactory(mainDispatcher, appOpenAdLoader, 2));
        app.core.ObjectFactory configDetector = app.core.Providers.singleton(new ConfigDetectorFactory(mainDispatcher, appOpenAdLoader, nativeModule, nativeError, logger));
        // Kind 0 passes the appOpenAdLoader placeholder through Providers.lazy rather than calling
        // its create().
        app.core.ObjectFactory consentManagerIABTCF = app.core.Providers.singleton(new ComponentFactory(appOpenAdLoader, 0));
        // Kind 1 builds an AdWrapper. Its first slot, named context in ServiceFactory, holds
        // nativeModule here, and appUtils must yield a WorkExecutor.
        app.core.ObjectFactory adWrapper = app.core.Providers.singleton(new ServiceFactory(nativeModule, mainDispatcher, consentManagerIABTCF, appUtils, 1));
        app.core.ObjectFactory eventHandler = app.core.Providers.singleton(
                new EventHandlerFactory(nativeModule, appOpenAdLoader, abTestRepository, adSettingsResponseOutLimit, adModule, revenueModule, eventController, configDetector, adWrapper));
        app.core.ObjectFactory wrapperSettingsStorage = app.core.Providers.singleton(app.update.SharedFactories.WRAPPER_SETTINGS_STORAGE);
        app.core.ObjectFactory dependentField = app.core.Providers.singleton(app.update.SharedFactories.DEPENDENT_FIELD);
        app.core.ObjectFactory loadAndShowHandler = app.core.Providers.singleton(new LoadAndShowHandlerFactory(contextModule, nativeModule, eventHandler, appOpenAdLoader, logger, wrapperSettingsStorage, nativeError, dependentField, subscriptionManager));

        // Each delegate may be bound only once; this closes the dependency cycles.
        if (conversionCriteria.delegate != null) {
            throw new IllegalStateException();
        }
        conversionCriteria.delegate = loadAndShowHandler;

        app.core.ObjectFactory loadAdError = app.core.Providers.singleton(
                new LoadAdErrorFactory(outRejectChecker, conversionCriteria, logger, contextModule, clipboardManager, nativeError, subscriptionManager));
        app.core.ObjectFactory adSettingsManager =
                app.core.Providers.singleton(new app.adsettings.AdSettingsManagerFactory(contextModule, onboardingState, loadAdError));

        if (appOpenAdLoader.delegate != null) {
            throw new IllegalStateException();
        }
        appOpenAdLoader.delegate = adSettingsManager;

        // ContextSourceFactory kind 2 over contextModule; only debugController uses it.
        app.core.ObjectFactory isNeedCheckATT = app.core.Providers.singleton(new app.update.ContextSourceFactory(contextModule, 2));
        app.core.ObjectFactory debugController =
                app.core.Providers.singleton(
                        new DebugControllerFactory(
                                mainDispatcher, appOpenAdLoader, conversionCriteria, isNeedCheckATT, nativeModule, logger,
                                wrapperSettingsStorage, nativeError, appUtils, subscriptionManager));
        app.core.Providers.singleton(new app.update.TwoSourceFactory(debugController, contextModule, 3));
        app.core.ObjectFactory gdprConsent = app.core.Providers.singleton(new app.consent.ConsentFactory(contextModule, 15));

        // Assigned last, after both placeholders are bound, since a final field can be set only
        // once in the constructor.
        instance = app.core.Providers.singleton(new ServiceFactory(contextModule, mainDispatcher, debugController, gdprConsent, 0));
    }
}
