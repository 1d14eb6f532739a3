// Stand-in for the Paytm payment SDK's transaction manager (the payment service is not rebuilt here): the Paytm app's
// version, and a web payment that, with no payment possible here, answers unpaid through the callback.
package payment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class TransactionManager {
    public final PaytmOrder order;
    public final TransactionCallback callback;
    public String showPaymentPageUrl;

    public TransactionManager(PaytmOrder order, TransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** The versionName of the installed Paytm app, or null. */
    public static String getPaytmVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("net.one97.paytm", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted version numbers; null is the lowest. */
    public static int compareVersions(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /**
     * This answers at once, on the caller's thread, always with TXN_FAILURE and without showing
     * any page. The Paytm SDK instead opens its payment page and reports the user's actual
     * outcome.
     */
    public void startWebPayment(Activity activity) {
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("ORDERID", (String) order.requestParamMap.get("ORDER_ID"));
        response.putString("RESPMSG", "Payment not completed");
        callback.onTransactionResponse(response);
    }
}
