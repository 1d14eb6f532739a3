// Stand-in for the payment-assist SDK's listener of its WebViewClient (the SDK is not served).
package listeners;

import android.net.http.SslError;

public interface AssistWebClientListener {
    void onSslError(SslError error);

    void onReset();

    void handleAction(int action);
}
