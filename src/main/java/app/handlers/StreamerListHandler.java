/*
 * Handles the HTTP response that lists streamers. Successful entries of the JSON array go into
 * parallel name and id lists. The names fill the spinner, and the inner data layout is shown.
 * Selecting a spinner item stores the streamer's name and id in preferences and on the activity.
 * It also sets streamerSelected, which the donation dialog requires, and shows the payment layout.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.braverel.pay.MainActivity;
import com.braverel.pay.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamerListHandler extends AsyncHttpResponseHandler {

    public final MainActivity activity;

    public StreamerListHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        MainActivity mainActivity = this.activity;
        Log.d("Response", new String(responseBody));

        String res = new String(responseBody);

        try {

            JSONObject obj = new JSONObject(res);
            JSONArray jArray = obj.getJSONArray("ANDROID_DONATION_APP");
            // The two lists grow together, and only for successful entries, so one spinner
            // position indexes both. Entries A/7, a failure, then B/9 give names [A, B] and ids
            // [7, 9], and position 1 yields B and 9.
            final ArrayList<String> streamerNames = new ArrayList<>();
            final ArrayList<String> streamerIds = new ArrayList<>();

            Spinner spinner = mainActivity.findViewById(R.id.spinner);
            // This listener is replaced by the anonymous one set after the adapter.
            spinner.setOnItemSelectedListener(mainActivity);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObj = jArray.getJSONObject(i);

                String success = jObj.getString("success");

                if (success.equals("1")) {

                    String name = jObj.getString("yt_name");
                    String uid = jObj.getString("dn_userid");

                    streamerNames.add(name);
                    streamerIds.add(uid);

                } else {
                    // A failed entry shows its message and is left out of both lists.
                    String message = jObj.getString("msg");
                    mainActivity.showMessage(message);
                }

            }

            //Creating the ArrayAdapter instance having the streamer list
            ArrayAdapter adapter = new ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, streamerNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //Setting the ArrayAdapter data on the Spinner
            spinner.setAdapter(adapter);
            mainActivity.innerDataLayout.setVisibility(View.VISIBLE);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    String name = (String) spinner.getSelectedItem();

                    // By pos, not by name, so with duplicate names the chosen streamer's id is used.
                    String uid = streamerIds.get(pos);

                    // Stored through the activity's shared editor; commit writes synchronously.
                    activity.prefsEditor.putString("streamer", name);
                    activity.prefsEditor.putString("uid", uid);
                    activity.prefsEditor.commit();

                    activity.streamerText.setText(name);
                    // streamer holds the name later passed to the order requests, and sessionId
                    // takes the id.
                    activity.sessionId = uid;
                    activity.streamer = name;
                    activity.streamerSelected = true;
                    activity.paymentLayout.setVisibility(View.VISIBLE);
                    activity.streamerText.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.getApplicationContext(), "You selected " + activity.streamer + " as your favorite streamer", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

            });

            // Dismissed only after the spinner is filled; a JSON error dismisses it without
            // filling the spinner.
            mainActivity.progressDialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
            mainActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure only the progress dialog is closed, and the spinner and layouts stay
        // unchanged.
        activity.progressDialog.dismiss();
    }
}
