/*
 * Validates the typed number, builds a JSON body from an AppUtils base plus four fields,
 * Base64-encodes it into one form field and posts it asynchronously to the URL from
 * ApiHelper.baseUrlFromJNI(). The reply handler runs later: for each success entry it stores the
 * login in the activity's preferences editor and opens the main activity, and for each failure
 * entry it reopens the phone dialog with the server's message. The progress dialog is shown before
 * the post and dismissed by each reply branch, by the JSON catch and by onFailure.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.braverel.pay.ApiHelper;
import com.braverel.pay.LoginActivity;

import cz.msebera.android.httpclient.Header;

import json.JsonConverter;
import json.JsonTree;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Positive-button handler of the phone-number dialog. It checks the number, then posts a sign-up
 * request with the email and name given at construction.
 */
public final class SignupClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity whose progressDialog, prefsEditor and openMainActivity() the reply handler uses
     * after the request returns.
     */
    public final LoginActivity activity;
    /**
     * Read once, when the button is clicked.
     */
    public final EditText phoneInput;
    public final String name;
    /**
     * Sent in the request, stored as email on success and passed back to the dialog on failure.
     */
    public final String email;

    /**
     * Takes email before name, the same order in which showMobileNumberDialog receives them.
     */
    public SignupClickListener(LoginActivity activity, EditText phoneInput, String email, String name) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.email = email;
        this.name = name;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
                    // Taken as typed, with no trimming, so "0123456789 " with a trailing space
                    // fails the ten-digit check.
                    String phone= phoneInput.getText().toString();
                    // matches() tests the whole string, so only exactly ten ASCII digits pass. A
                    // leading "+", a country code or spaces fail.
                    boolean isValidPhone=phone.matches("[0-9]{10}");
                    // On a bad number the dialog is shown again with an error, and no request is
                    // sent.
                    if(!isValidPhone) {
                        // Passes email and name back with the error text, so they reach the dialog
                        // again.
                        LoginActivity.showMobileNumberDialog(activity, email, name, "Enter Valid 10 Digit phone number");
                        return;
                    }

                    // Shown on the click's thread before the request starts; only the reply
                    // handler's branches, its catch or onFailure close it.
                    activity.progressDialog.show();
                    activity.progressDialog.setMessage("Signing up...!");
                    // Not cancelable, so back cannot hide it while the request runs.
                    activity.progressDialog.setCancelable(false);

                    // No scheme-registry fix. Plain HTTP uses port 80 and HTTPS uses port 443.
                    AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        
                    RequestParams params = new RequestParams();

                    // Serialises a fresh AppUtils to a tree so the request starts from the common
                    // base; the four properties below are added to it.
                    JsonTree json = new JsonConverter().toTree(new AppUtils());
                    json.addProperty("method_name", "add_new_account");
                    json.addProperty("email", email);
                    json.addProperty("name", name);
                    // The validated ten-digit string, sent as text so a leading zero is kept.
                    json.addProperty("phone", phone);
                    
                        // The server gets a single form field, data, holding the Base64 of the
                        // JSON text.
                        params.put("data", AppUtils.base64Encode(json.toString()));
                        
                    // post returns at once; loopj delivers the callbacks on the Looper thread that
                    // created the handler, so here they run on the click's thread and can touch
                    // dialogs.
                    client.post(ApiHelper.baseUrlFromJNI(),params,new AsyncHttpResponseHandler() {
        
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        
                        // Decoded with the platform default charset, which on Android is UTF-8.
                        String res = new String(responseBody);
        
                        try {
        
                            JSONObject obj = new JSONObject(res);
                            // A missing ANDROID_DONATION_APP key or a non-array value throws
                            // JSONException and lands in the catch below.
                            JSONArray jArray = obj.getJSONArray("ANDROID_DONATION_APP");
        
                            // Every array element is acted on, so a second success entry would
                            // open the main activity again.
                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jObj = jArray.getJSONObject(i);
        
                                // An entry without success throws here, which ends the loop
                                // through the catch and skips the entries after it.
                                String success = jObj.getString("success");
        
                                if(success.equals("1")){
                                    
                                    String mobile = jObj.getString("phone");
                                    // This name is scoped to the success branch. The else branch
                                    // still passes the name given at construction.
                                    String name = jObj.getString("name");
                                    // phone, name and cust_id are all read before any preference
                                    // is written, so a missing one throws and no partial login is
                                    // stored.
                                    String cust= jObj.getString("cust_id");
        
                                    // isLogin is stored as the string "true", not as a boolean.
                                    activity.prefsEditor.putString("isLogin","true");
                                    activity.prefsEditor.putString("username",name);
                                    // userid holds the server's cust_id.
                                    activity.prefsEditor.putString("userid",cust);
                                    // The stored email is the one passed in, not one read from the
                                    // reply.
                                    activity.prefsEditor.putString("email",email);
                                    activity.prefsEditor.putString("mobile",mobile);
                                    // pass gets the fixed string "google" whatever the reply
                                    // holds.
                                    activity.prefsEditor.putString("pass","google");
                                    // commit() writes synchronously, so the login state is on disk
                                    // before the main activity starts.
                                    activity.prefsEditor.commit();
        
                                    // The main activity is opened first, then the progress dialog
                                    // is closed.
                                    activity.openMainActivity();
                                    activity.progressDialog.dismiss();
                                }else {
                                    // A failure entry without msg throws here, and the catch only
                                    // closes the progress dialog.
                                    String message = jObj.getString("msg");
                                    LoginActivity.showMobileNumberDialog(activity,email,name,message);
                                    activity.progressDialog.dismiss();
                                }
        
                            }
        
                        } catch (JSONException e) {
                            // A malformed reply only closes the progress dialog; the user sees no
                            // message.
                            e.printStackTrace();
                            activity.progressDialog.dismiss();
                        }
                    }
        
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Reached for transport errors and non-success statuses; neither the
                        // status nor the body is read, so every such failure shows the same toast.
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity.getBaseContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        
                    }
                });
                }


}
