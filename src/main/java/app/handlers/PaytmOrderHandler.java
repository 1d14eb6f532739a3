/*
 * Handles the HTTP response of a Paytm order request. Each entry of the JSON body's
 * ANDROID_DONATION_APP array either starts the Paytm SDK through the activity or shows the
 * server's message. The SDK gets the order id, mid, transaction token, the amount given at
 * construction and a callback URL. The progress dialog is dismissed on each entry, on a JSON error
 * and on failure.
 */
package app.handlers;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.braverel.pay.MainActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaytmOrderHandler extends AsyncHttpResponseHandler {

    public final MainActivity activity;
    public final String amount;

    public PaytmOrderHandler(MainActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MainActivity mainActivity = this.activity;

        String res = new String(responseBody);

        try {

            JSONObject obj = new JSONObject(res);
            JSONArray jArray = obj.getJSONArray("ANDROID_DONATION_APP");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObj = jArray.getJSONObject(i);

                String success = jObj.getString("success");

                if (success.equals("1")) {

                    String orderId = jObj.getString("order_id");
                    String midPaytm = jObj.getString("mid");
                    String txnToken = jObj.getString("txnToken");

                    // Example: with order_id ABC the URL is baseUrl followed by
                    // theia/paytmCallback?ORDER_ID=ABC, so baseUrl must end with a slash.
                    String callBackUrl = mainActivity.baseUrl + "theia/paytmCallback?ORDER_ID=" + orderId;

                    activity.invokePaytmSdk(orderId, midPaytm, txnToken, amount, callBackUrl);
                    mainActivity.progressDialog.dismiss();

                } else {
                    String message = jObj.getString("msg");
                    mainActivity.showMessage(message);
                    mainActivity.progressDialog.dismiss();
                }

            }

        } catch (JSONException e) {
            // A malformed body or missing key skips the remaining entries but still closes the
            // progress dialog.
            e.printStackTrace();
            mainActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MainActivity mainActivity = this.activity;
        mainActivity.progressDialog.dismiss();
        // A transport failure or error status only closes the progress dialog and shows a short
        // toast.
        Toast.makeText(mainActivity.getBaseContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
