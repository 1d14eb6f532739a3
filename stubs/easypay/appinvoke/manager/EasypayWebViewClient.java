// Stand-in for the payment-assist SDK's WebViewClient (the SDK is not served): it keeps the registered listeners and
// the SMS tracking time.
package easypay.appinvoke.manager;

import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import listeners.AssistWebClientListener;

public class EasypayWebViewClient extends WebViewClient {
    public static long smsTrackingTime;
    public final List<AssistWebClientListener> listeners = new ArrayList<>();

    public void addAssistWebClientListener(AssistWebClientListener listener) {
        listeners.add(listener);
    }
}
