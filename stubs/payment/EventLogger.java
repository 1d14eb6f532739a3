// Stand-in for the Paytm payment SDK's analytics (the SDK is not served here): it writes the events to the log.
package payment;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.nc;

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

    public String describe(nc order) {
        return "orderId=" + order.a.get("ORDER_ID") + ";mid=" + order.a.get("MID");
    }
}
