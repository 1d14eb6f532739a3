// Stand-in for the Paytm payment SDK's analytics (the SDK is not served here): it writes the events to the log.
package payment;

import android.util.Log;

public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String category, String action, String label, String value) {
        Log.d("PaytmEvent", category + " " + action + " " + label + " " + value);
    }

    public void logProperty(String category, String action, String key, String value) {
        Log.d("PaytmProperty", category + " " + action + " " + key + "=" + value);
    }

    public void logError(String category, String message) {
        Log.e("PaytmError", category + " " + message);
    }

    public String describe(PaytmOrder order) {
        return "orderId=" + order.requestParamMap.get("ORDER_ID") + ";mid=" + order.requestParamMap.get("MID");
    }
}
