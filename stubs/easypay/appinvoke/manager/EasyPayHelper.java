// Stand-in for the payment-assist SDK's JS bridge helper (the SDK is not served): it keeps the registered listeners.
package easypay.appinvoke.manager;

import java.util.ArrayList;
import java.util.List;

import listeners.JsCallListener;

public class EasyPayHelper {
    public final List<JsCallListener> listeners = new ArrayList<>();

    public void addJsCallListener(JsCallListener listener) {
        listeners.add(listener);
    }
}
