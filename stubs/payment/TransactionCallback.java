// Stand-in for the Paytm payment SDK's result callback (the SDK is not served here).
package payment;

import android.os.Bundle;

public interface TransactionCallback {
    void onTransactionResponse(Bundle bundle);
}
