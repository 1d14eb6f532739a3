// Stand-in for the payment-assist SDK's entry point (the SDK is not served): a singleton holding its collaborators.
package easypay.appinvoke.manager;

import java.util.HashMap;
import java.util.Map;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;

public class PaytmAssist {
    private static PaytmAssist instance;
    public EasyPayHelper helper = new EasyPayHelper();
    public GAEventManager analyticsManager = new GAEventManager();
    public EasypayWebViewClient webClient = new EasypayWebViewClient();
    public EasypayBrowserFragment fragment;
    public Map<String, Object> eventMap = new HashMap<>();

    public static synchronized PaytmAssist getAssistInstance() {
        if (instance == null) instance = new PaytmAssist();
        return instance;
    }

    public EasyPayHelper getEasyPayHelper() {
        return helper;
    }

    public GAEventManager getmAnalyticsManager() {
        return analyticsManager;
    }

    public EasypayBrowserFragment getFragment() {
        return fragment;
    }

    public EasypayWebViewClient getWebClientInstance() {
        return webClient;
    }

    public Map<String, Object> getmEventMap() {
        return eventMap;
    }
}
