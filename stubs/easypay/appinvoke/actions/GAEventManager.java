// Stand-in for the payment-assist SDK's analytics manager (the SDK is not served): it keeps the events in a map.
package easypay.appinvoke.actions;

import java.util.HashMap;
import java.util.Map;

public class GAEventManager {
    public final Map<String, Object> events = new HashMap<>();

    public void recordUrl(String url) {
        events.put("url", url);
    }
}
