/*
 * Click handler for the main screen that acts only in mode 2. It shows a non-cancelable progress
 * dialog and serializes an AppUtils instance's fields to JSON, adding the method name. It then
 * base64-encodes the JSON into the "data" form field and posts it to the backend URL, and
 * StreamerListHandler handles the response for the activity.
 */
package listeners;

import android.view.View;

import com.braverel.pay.ApiHelper;
import com.braverel.pay.MainActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.handlers.AppUtils;
import app.handlers.StreamerListHandler;
import json.JsonConverter;
import json.JsonTree;

/**
 * Mode 2 loads the streamer list into the main screen's spinner.
 */
public final class ChangeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ChangeClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Modes other than 2 do nothing on click.
        switch (mode) {
            case 2:
                activity.progressDialog.show();
                activity.progressDialog.setMessage("Loading streamers...!");
                // Because the dialog can't be cancelled, the user waits until something dismisses
                // it.
                activity.progressDialog.setCancelable(false);
                // The ports are plain HTTP 80 and HTTPS 443.
                AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
                RequestParams params = new RequestParams();
                JsonTree json = new JsonConverter().toTree(new AppUtils());
                // method_name is added after the fields, so it replaces any AppUtils field with
                // the same name.
                json.addProperty("method_name", "get_streamer_list");
                params.put("data", AppUtils.base64Encode(json.toString()));
                client.post(ApiHelper.baseUrlFromJNI(), params, new StreamerListHandler(activity));
                break;
        }
    }
}
