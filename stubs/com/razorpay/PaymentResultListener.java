// Stand-in for the Razorpay SDK's result callback (the payment service is not rebuilt here).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
