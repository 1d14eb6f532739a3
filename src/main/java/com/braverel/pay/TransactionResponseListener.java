/*
 * Receives the transaction responses for the TransactionManager that invokePaytmSdk creates, and
 * only logs each response bundle at error level.
 */
package com.braverel.pay;

import payment.TransactionCallback;

import android.os.Bundle;
import android.util.Log;

public final class TransactionResponseListener implements TransactionCallback {
    @Override
    public final void onTransactionResponse(Bundle bundle) {
        Log.e("MainActivity", "Response (onTransactionResponse) : " + bundle.toString());
    }
}
