// Stand-in for the payment-assist SDK's analytics manager (the SDK is not served): it keeps the events in a map.
package easypay.appinvoke.actions;

import java.util.HashMap;
import java.util.Map;

public class GAEventManager {
    public final Map<String, Object> a = new HashMap<>();

    public void a(String url) {
        a.put("url", url);
    }
}
