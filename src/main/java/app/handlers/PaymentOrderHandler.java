/*
 * Handles the HTTP response of a Razorpay order request. The body is parsed as JSON. Each entry of
 * its ANDROID_DONATION_APP array either opens checkout through the activity, using the amount
 * given at construction, or shows the server's message. The activity's progress dialog is
 * dismissed on each entry, on a JSON error and on a transport failure.
 */
package app.handlers;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.braverel.pay.MainActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOrderHandler extends AsyncHttpResponseHandler {

    public final MainActivity activity;
    public final String amount;

    public PaymentOrderHandler(MainActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MainActivity mainActivity = this.activity;
        // Decoded with the platform's default charset.
        String res = new String(responseBody);

        try {

            JSONObject obj = new JSONObject(res);
            JSONArray jArray = obj.getJSONArray("ANDROID_DONATION_APP");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObj = jArray.getJSONObject(i);

                String success = jObj.getString("success");

                // Only an entry whose success reads as 1 opens checkout; ref_id is passed as the
                // checkout description.
                if (success.equals("1")) {

                    String orderId = jObj.getString("order_id");
                    String img = jObj.getString("img");
                    String description = jObj.getString("ref_id");
                    String keyId = jObj.getString("key");
                    activity.openRazorpayCheckout(description, orderId, img, amount, keyId);
                    mainActivity.progressDialog.dismiss();

                } else {
                    String message = jObj.getString("msg");
                    mainActivity.showMessage(message);
                    mainActivity.progressDialog.dismiss();
                }

            }

        } catch (JSONException e) {
            // A malformed body or missing key stops the loop, and the progress dialog is still
            // closed.
            e.printStackTrace();
            mainActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MainActivity mainActivity = this.activity;
        mainActivity.progressDialog.dismiss();
        Toast.makeText(mainActivity.getBaseContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
