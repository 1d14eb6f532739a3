// Stand-in for the Paytm payment SDK's order (an obfuscated name; the SDK is not served here): the order's parameters.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.HashMap;

public final class nc {
    public final HashMap a = new HashMap();

    public nc(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        a.put("ORDER_ID", orderId);
        a.put("MID", mid);
        a.put("TXN_TOKEN", txnToken);
        a.put("TXN_AMOUNT", amount);
        a.put("CALLBACK_URL", callbackUrl);
    }
}
