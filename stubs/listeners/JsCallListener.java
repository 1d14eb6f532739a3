// Stand-in for the payment-assist SDK's listener of calls from the page's JS (the SDK is not served).
package listeners;

public interface JsCallListener {
    void onJsEvent(int action, String event, String param);

    void onScriptEvent(String scriptName);

    void onMessage(String message);

    void onUserIdReceived(String userId);
}
