// Stand-in for the Razorpay SDK's Checkout (the payment service is not rebuilt here): it checks the options and, since no
// payment can be made here, reports an unpaid result to the activity. Only a test's own call may report a success.
package com.razorpay;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    public static final int INVALID_OPTIONS = 1;
    public static final int PAYMENT_CANCELLED = 2;
    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Never opens a payment screen and reports before returning; Razorpay's open starts its
     * checkout activity and reports later.
     */
    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String problem = keyId == null || keyId.isEmpty() ? "key id missing"
                : options.optString("order_id").isEmpty() ? "order_id missing"
                : options.optLong("amount") <= 0 ? "amount must be positive" : null;
        try {
            JSONObject error = new JSONObject().put("code", problem != null ? "BAD_REQUEST_ERROR" : "PAYMENT_CANCELLED")
                    .put("description", problem != null ? problem : "Payment not completed")
                    .put("metadata", new JSONObject().put("order_id", options.optString("order_id"))
                            .put("amount", options.optLong("amount")).put("currency", options.optString("currency")));
            listener.onPaymentError(problem != null ? INVALID_OPTIONS : PAYMENT_CANCELLED,
                    new JSONObject().put("error", error).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
