// Stand-in for the Paytm payment SDK's order (the SDK is not served here): the order's parameters.
package payment;

import java.util.HashMap;

public final class PaytmOrder {
    public final HashMap requestParamMap = new HashMap();

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        requestParamMap.put("ORDER_ID", orderId);
        requestParamMap.put("MID", mid);
        requestParamMap.put("TXN_TOKEN", txnToken);
        requestParamMap.put("TXN_AMOUNT", amount);
        requestParamMap.put("CALLBACK_URL", callbackUrl);
    }
}
