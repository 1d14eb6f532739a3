// Stand-in for the Paytm payment SDK's app-invoke check (the SDK is not served here): the Paytm app is installed.
package payment;

import android.content.Context;

public final class AppInvokeUtils {

    public static boolean isAppInvokeAvailable(Context context) {
        return TransactionManager.getPaytmVersion(context) != null;
    }
}
