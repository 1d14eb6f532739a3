/*
 * Runs the donation screen: it restores the saved login from the "Login" preferences, shows the
 * chosen streamer and offers two payment paths, the Paytm app or Razorpay Checkout. Each path
 * first posts a base64-encoded JSON order request to ApiHelper.baseUrlFromJNI(), and the response
 * handler gets this activity and the amount. Paytm results return through onActivityResult under
 * request code 1011, and Razorpay results return through onPaymentSuccess and onPaymentError. A
 * success prepends a row to the history table through addPaymentRecord, which reads the streamer,
 * amount and message fields at that moment. progressDialog must exist before either order request
 * runs, which onCreate ensures.
 */
package com.braverel.pay;

import payment.AppInvokeUtils;
import payment.EventLogger;
import payment.PaytmOrder;
import payment.TransactionManager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AppUtils;
import app.handlers.DeveloperPageClickListener;
import app.handlers.DialogButtonListener;
import app.handlers.DonateClickListener;
import app.handlers.DonateDialogClickListener;
import app.handlers.ExitClickListener;
import app.handlers.FinishClickListener;
import app.handlers.PaymentOrderHandler;
import app.handlers.PaytmOrderHandler;
import app.handlers.RateClickListener;
import app.handlers.VideoPrefs;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.onesignal.OneSignal;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import json.JsonConverter;
import json.JsonTree;

import listeners.ChangeClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, PaymentResultListener {

    /**
     * Passed as the mode argument to several dialog and click listeners.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Static, so every instance shares it. It holds the time of the last unconfirmed back press
     * and starts at 0, so the very first press always gets the toast.
     */
    public static long back_pressed;
    public TableLayout tl;
    /**
     * These defaults are replaced in onCreate, where a missing preference key gives null, except
     * isLogin, which falls back to "false". isLogin stays the stored string "true" or "false"
     * rather than a boolean.
     */
    public String sessionId = "", email = "", mobile="", userId="", username="", streamer="", isLogin = "false";
    /**
     * Created in onCreate, or lazily by logout. The order requests show it, and
     * openRazorpayCheckout and logout dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to true only when both a streamer and a session id were loaded from preferences.
     */
    public boolean streamerSelected = false;
    public LinearLayout innerDataLayout, paymentLayout;
    public Dialog dialog;
    public VideoPrefs ratePrefs;
    /**
     * Read at payment success to fill the history row.
     */
    public String message, amount;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Prefix for the web payment page that invokePaytmSdk falls back to.
     */
    public final String baseUrl = "https://securegw.paytm.in/";
    /**
     * Fills the AppCompat builder's params object directly instead of calling its setters. Any
     * exception while building or showing the dialog is only printed, so the user then sees
     * nothing.
     */
    public final void showMessage(String msg)
    {
        try {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
            AlertController.AlertParams alertParams = alert.P;
            alertParams.mMessage = msg;
            alertParams.mPositiveButtonText = getResources().getString(R.string.ok);
            alertParams.mPositiveButtonListener = new DialogButtonListener(1);
            androidx.appcompat.app.AlertDialog dialog = alert.create();
            dialog.show();
        }
        catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    public TextView streamerText;
    /**
     * Both spinner callbacks are empty and exist only to satisfy OnItemSelectedListener.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Treats the Paytm app as installed when PackageManager returns its package info.
     * NameNotFoundException leaves the flag false, and the user is told to use Razorpay instead.
     * The order request is sent only while isLogin is "true"; otherwise a toast asks the user to
     * log in again.
     */
    public final void startPaytmOrder(String name, String amt, String msg)
    {
        PackageManager manager = getPackageManager();
        boolean isAppInstalled = false;
        try {
            manager.getPackageInfo("net.one97.paytm", 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Paytm app is not installed
        }
        if (isAppInstalled) {
            progressDialog.show();
            progressDialog.setMessage("Creating order...!");
            progressDialog.setCancelable(false);
            if(isLogin.equals("true"))
            {
                // Passes false and the standard HTTP and HTTPS ports to the library's constructor.
                AsyncHttpClient ch = new AsyncHttpClient(false, 80, 443);
                RequestParams params = new RequestParams();
                JsonConverter builder = new JsonConverter();
                // The tree starts from whatever JsonConverter makes of a new AppUtils, and the
                // request fields are then added on top.
                JsonTree json = builder.toTree(new AppUtils());
                json.addProperty("method_name", "get_ptm_order_id");
                json.addProperty("name", name);
                json.addProperty("amt", amt);
                json.addProperty("msg", msg);
                json.addProperty("sid", sessionId);
                json.addProperty("custid", userId);
                json.addProperty("mobile", mobile);
                json.addProperty("email", email);
                String jParams = json.toString();
                // The whole JSON is base64-encoded and sent as one form field named data, not as
                // separate parameters.
                jParams = AppUtils.base64Encode(jParams);
                params.put("data", jParams);
                // PaytmOrderHandler receives this activity and the amount and handles the
                // asynchronous reply.
                ch.post(ApiHelper.baseUrlFromJNI(), params, new PaytmOrderHandler(this, amt));
            }
            else {Log.i("Msg", "Failed"); Toast.makeText(getBaseContext(), "Relogin first", Toast.LENGTH_SHORT).show();}
        }
        else {
            showMessage("Paytm app is not installed in your device. Pay with Razorpay.");
        }
    }

    /**
     * Builds a TransactionManager for the order and first checks whether the app can be invoked.
     * If not, it opens the web payment page and returns. Otherwise it builds an explicit intent to
     * the Paytm app, choosing the target activity by the installed version. It starts that intent
     * for request code 1011, which onActivityResult handles. If the launch throws, it falls back
     * to the web page.
     */
    public final void invokePaytmSdk(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        // Only logs the response bundle; the app-invoke result itself arrives in onActivityResult.
        TransactionResponseListener transactionResponseListener = new TransactionResponseListener();
        TransactionManager transactionManager;
        PaytmOrder request;
        Intent intent;
        Bundle bundle;
        HashMap hashMap;
        String txnAmount;
        double parseDouble;
        try {
            PaytmOrder orderRequest = new PaytmOrder(orderId, mid, txnToken, amount, callbackUrl);
            transactionManager = new TransactionManager(orderRequest, transactionResponseListener);
            // The web fallback opens this page under baseUrl.
            transactionManager.showPaymentPageUrl = baseUrl + "theia/api/v1/showPaymentPage";
            EventLogger logger = EventLogger.getInstance();
            request = transactionManager.order;
            logger.logEvent("SDK_initialized", "", logger.describe(request), "");
            String paytmVersion = TransactionManager.getPaytmVersion(this);
            // Fall back to the web payment page when the app cannot be invoked
            if (!AppInvokeUtils.isAppInvokeAvailable(this) || TransactionManager.compareVersions(paytmVersion, "0.0.0") < 0) {
                EventLogger.getInstance().logProperty("Paytm_App_invoke", "AppInvoke", "status", "fail");
                EventLogger.getInstance().logEvent("webview-bridge", "Redirection", EventLogger.getInstance().describe(request), "");
                // The return skips building the app intent entirely.
                transactionManager.startWebPayment(this);
                return;
            }
            intent = new Intent();
            bundle = new Bundle();
            // The order's request map is keyed ORDER_ID, TXN_TOKEN, MID and TXN_AMOUNT, and the
            // bundle and extras below reuse these values.
            hashMap = request.requestParamMap;
            txnAmount = (String) hashMap.get("TXN_AMOUNT");
            try {
                // "10.50" parses to 10.5. A non-numeric amount is logged and sent as 0.0 instead
                // of stopping the payment.
                parseDouble = Double.parseDouble(txnAmount);
            } catch (NumberFormatException nfeException) {
                String message = nfeException.getMessage();
                EventLogger.getInstance().logError("AppInvoke", message);
                parseDouble = 0.0;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        String paytmVersionNew;
        try {
            // This bundle travels inside the intent under the key "bill" and carries the order
            // identity and the parsed numeric amount.
            bundle.putBoolean("nativeSdkEnabled", true);
            bundle.putString("orderid", (String) hashMap.get("ORDER_ID"));
            bundle.putString("txnToken", (String) hashMap.get("TXN_TOKEN"));
            bundle.putString("mid", (String) hashMap.get("MID"));
            bundle.putDouble("nativeSdkForMerchantAmount", parseDouble);
            paytmVersionNew = TransactionManager.getPaytmVersion(this);
            EventLogger.getInstance().logEvent("app-invoke-bridge", "AppInvoke", EventLogger.getInstance().describe(request), paytmVersionNew);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // If compareVersions reports the installed version below 8.6.0, the splash activity
            // gets only the bill bundle. Otherwise the payment activity also receives the order
            // fields as direct extras.
            if (TransactionManager.compareVersions(paytmVersionNew, "8.6.0") < 0) {
                intent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"));
            } else {
                intent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity"));
                intent.putExtra("enable_paytm_invoke", true);
                intent.putExtra("paytm_invoke", true);
                // price carries the original amount string, while the bill bundle holds the parsed
                // double.
                intent.putExtra("price", txnAmount);
                intent.putExtra("nativeSdkEnabled", true);
                intent.putExtra("orderid", (String) hashMap.get("ORDER_ID"));
                intent.putExtra("txnToken", (String) hashMap.get("TXN_TOKEN"));
                intent.putExtra("mid", (String) hashMap.get("MID"));
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            intent.putExtra("isFromAIO", true);
            intent.putExtra("paymentmode", 2);
            intent.putExtra("bill", bundle);
            intent.putExtra("isFromAIO", true);
            HashMap extraParams = new HashMap();
            if (extraParams.isEmpty()) {
                extraParams = null;
            }
            if (extraParams != null) {
                intent.putExtra("extraParams", extraParams);
            }
            EventLogger.getInstance().logEvent("Paytm_App_invoke", "AppInvoke", "status=" + "success", paytmVersionNew);
            // 1011 must match the request code that onActivityResult checks.
            startActivityForResult(intent, 1011);
        } catch (Exception e) {
            // A launch failure, such as an ActivityNotFoundException when the installed app lacks
            // the target activity, is logged and sent to the web page. If that also fails, only a
            // toast is shown.
            try {
                EventLogger.getInstance().logEvent("Paytm_App_invoke", "AppInvoke", "status=" + "fail", paytmVersionNew);
                transactionManager.startWebPayment(this);
            } catch (Exception ex) {
                Toast.makeText(this, "Error in payment: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The exit dialog opens only on a second press within 2000 ms. Example: a press at 10000 and
     * another at 11500 give 12000 > 11500, so the dialog shows. A second press at 12500 gets the
     * toast instead and restarts the window.
     */
    @Override
    public final void onBackPressed() {
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            ratePrefs = new VideoPrefs(this);
            // IsAlreadyRate defaults to true when it was never stored, so the rating prompt keeps
            // appearing until something saves false.
            boolean rate_is_first = ratePrefs.prefs.getBoolean("IsAlreadyRate", true);
            AlertController.AlertParams alertParams = builder.P;
            DialogInterface.OnClickListener exitListener;
            if (rate_is_first == true) {
                alertParams.mTitle = "Do you want to exit!";
                alertParams.mMessage = "Thank you for using app.\nIf you love and like this app then give 5 star rating on Play Store!";
                alertParams.mPositiveButtonText = "Rate Now";
                alertParams.mPositiveButtonListener = new RateClickListener(this, DEFAULT_MODE);
                alertParams.mNegativeButtonText = "Later";
                alertParams.mNegativeButtonListener = new FinishClickListener(this, DEFAULT_MODE);
                // Each branch picks its own Exit listener, which is attached after the branch as
                // the neutral button.
                exitListener = new ExitClickListener(this, DEFAULT_MODE);
            } else {
                alertParams.mTitle = "Do you want to exit!";
                alertParams.mMessage = "Thank you for using app. Get more apps now!";
                alertParams.mPositiveButtonText = "More Apps";
                alertParams.mPositiveButtonListener = new DeveloperPageClickListener(this);
                alertParams.mNegativeButtonText = "No";
                alertParams.mNegativeButtonListener = new DialogButtonListener(2);
                exitListener = new FinishClickListener(this, 1);
            }
            builder.setNeutralButton("Exit", exitListener);
            builder.show();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }
    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "WakelockTimeout"})
    public final void onCreate(Bundle savedInstanceState) {
        // Preferences are loaded first because the login check, the mobile prompt and the streamer
        // display below all depend on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // The "Login" preferences file is the same one logout clears.
        prefs = this.getSharedPreferences("Login",Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        username = prefs.getString("username",null);
        isLogin = prefs.getString("isLogin","false");
        email = prefs.getString("email",null);
        String pass = prefs.getString("pass",null);
        userId = prefs.getString("userid",null);
        mobile = prefs.getString("mobile",null);
        sessionId = prefs.getString("uid",null);
        streamer = prefs.getString("streamer",null);

        // logout calls finish(), but the rest of onCreate still runs afterwards, so everything
        // below also executes for a logged-out user.
        if(!isLogin.equals("true")) this.logout();

        try {
            // The null check comes first so matches is never called on null. "9876543210" passes,
            // while "98765 4321" or an 11-digit value triggers the prompt.
            if (mobile == null || mobile=="" || !mobile.matches("[0-9]{10}")) promptMobileNumber();
        }
        catch (Exception ex) {
            showMessage(ex.getMessage().toString());
        }

        tl = (TableLayout) findViewById(R.id.tab);
        // Created after a possible logout, which builds its own dialog when this one is still
        // null.
        progressDialog = new ProgressDialog(this);

        TextView usernameTv = (TextView) findViewById(R.id.txtStatus);
        final String welcomeText = "Welcome, " + username;
        usernameTv.setText(welcomeText);



        streamerText = (TextView) findViewById(R.id.txtStremer);
        Button change = (Button) findViewById(R.id.btnChange);
        Button logout = (Button) findViewById(R.id.btnOut);
        Button paytm = (Button) findViewById(R.id.btnPaytm);
        Button razorpay = (Button) findViewById(R.id.btnRazor);
        innerDataLayout = (LinearLayout) findViewById(R.id.txtsinnerdata);
        paymentLayout = (LinearLayout) findViewById(R.id.llpay);


        // A saved streamer without a session id still hides the payment buttons and the streamer
        // label.
        if (streamer == null || sessionId == null) {
            try {
                streamerText.setText("Select Streamer");
                change.setText("SELECT STREAMER");
                streamerSelected = false;
                paymentLayout.setVisibility(View.GONE);
                streamerText.setVisibility(View.GONE);
            }catch (Exception ex) {
                showMessage(ex.getMessage().toString());
                streamerText.setText("Select Streamer");
                change.setText("SELECT STREAMER");
                streamerSelected = false;
                paymentLayout.setVisibility(View.GONE);
                streamerText.setVisibility(View.GONE);
            }
        }
        else{
            // With both values present, the streamer name and the payment buttons become visible.
            streamerText.setText(streamer);
            streamerSelected = true;
            paymentLayout.setVisibility(View.VISIBLE);
            streamerText.setVisibility(View.VISIBLE);
        }


        // Each listener receives this activity, so it can call back into its public methods.
        logout.setOnClickListener(new DonateClickListener(this, DEFAULT_MODE));

        razorpay.setOnClickListener(new DonateDialogClickListener(this, DEFAULT_MODE));

        change.setOnClickListener(new ChangeClickListener(this,  2));

    }
    /**
     * Builds one row and inserts it at index 0, so the newest payment is always on top. Every
     * value passes through String.valueOf, which turns null into "null", and then through
     * htmlEncode, so markup inside a message shows as literal text. Example: streamer "s1" and
     * amount "50" render as a bold s1 followed by " - Rs 50".
     */
    public final void addPaymentRecord(String streamer, String amount, String message, String txnid)
    {
        TableRow row = new TableRow(getApplicationContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(lp);
        TextView nameText = new TextView(getApplicationContext());
        // The weight of 1.0 lets the single text view take the row's spare width.
        nameText.setLayoutParams(
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
        nameText.setTextSize(20);

        // 12-hour time with an AM/PM marker and no date, in the device's default locale, for
        // example "03:07:45 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
        String currentDateandTime = sdf.format(new Date()).toString();
        nameText.setTextColor(Color.parseColor("#000000"));
        nameText.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(streamer)) + "</b>" + " - " + "Rs " + TextUtils.htmlEncode(String.valueOf(amount)) +
                "<br>Message : " + TextUtils.htmlEncode(String.valueOf(message)) + "<br>Txn ID : " + TextUtils.htmlEncode(String.valueOf(txnid)) + "<br><i>Time: " + currentDateandTime + "</i>"));


        row.addView(nameText);
        tl.addView(row, 0);
    }

    /**
     * Follows the same request pattern as startPaytmOrder, with a different method name and
     * without mobile or email. It runs no app-installed check, and PaymentOrderHandler handles the
     * reply.
     */
    public final void requestRazorpayOrder(String streamer, String amount, String message)
    {
        progressDialog.show();
        progressDialog.setMessage("Creating order...!");
        progressDialog.setCancelable(false);
        if(isLogin.equals("true"))
        {
            AsyncHttpClient ch = new AsyncHttpClient(false, 80, 443);
            RequestParams params = new RequestParams();
            JsonConverter builder = new JsonConverter();
            JsonTree json = builder.toTree(new AppUtils());
            json.addProperty("method_name", "get_rz_order_id");
            json.addProperty("name", streamer);
            json.addProperty("amt", amount);
            json.addProperty("msg", message);
            json.addProperty("sid", sessionId);
            json.addProperty("custid", userId);
            String jParams = json.toString();
            jParams = AppUtils.base64Encode(jParams);
            params.put("data", jParams);
            ch.post(ApiHelper.baseUrlFromJNI(), params, new PaymentOrderHandler(this, amount));
        }
        else {Log.i("Msg", "Failed"); Toast.makeText(getBaseContext(), "Relogin First", Toast.LENGTH_SHORT).show();}

    }
    /**
     * The progress dialog is shown and dismissed within the same call, and the activity then
     * finishes.
     */
    public final void logout()
    {
        // onCreate may log out before the progress dialog has been created
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
        progressDialog.setMessage("Logging out...!");
        progressDialog.setCancelable(false);
        Toast.makeText(getBaseContext(), "Successfully logged out", Toast.LENGTH_SHORT).show();
        SharedPreferences settings = getSharedPreferences("Login",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        // apply() writes the cleared state. The same editor then stores isLogin as "false" and
        // commits, so afterwards the file holds only that key and the next onCreate logs out
        // again.
        prefsEditor.clear().apply();
        prefsEditor.putString("isLogin","false");
        prefsEditor.commit();
        progressDialog.dismiss();
        finish();
    }

    /**
     * OK saves the number only when it has exactly ten digits. Invalid input still replaces the
     * mobile field in memory but is never stored, so the prompt returns on the next launch. It
     * relies on prefsEditor, which onCreate assigns before calling this method.
     */
    public final void promptMobileNumber() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("ENTER YOUR MOBILE NUMBER");
        final EditText input = new EditText(MainActivity.this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setGravity(Gravity.CENTER_HORIZONTAL);
        alertDialogBuilder.setView(input);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mobile = input.getText().toString();
                if(mobile.matches("[0-9]{10}")){
                    prefsEditor.putString("mobile", mobile);
                    prefsEditor.commit();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new CancelClickListener());
        alertDialogBuilder.show();
    }

    public final void openRazorpayCheckout(String desc, String orderId, String logo, String amount, String keyId) {
        final Checkout co = new Checkout();
        co.setKeyID(keyId);
        // Converts the rupee string to paise, for example "49.99" × 100 = 4998.999…, which rounds
        // to 4999. This parse happens before the try, so a non-numeric amount throws to the caller
        // instead of reaching the toast.
        long amountInPaise = Math.round(Double.parseDouble(amount) * 100);

        try {
            JSONObject options = new JSONObject();
            options.put("name", streamer);
            options.put("description", desc);
            options.put("image", logo);
            options.put("order_id", orderId);
            options.put("theme.color", "#f20056");
            options.put("currency", "INR");
            options.put("amount", amountInPaise);
            options.put("prefill.name", username);
            options.put("prefill.email", email);
            options.put("prefill.contact", mobile);
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            // Lets Checkout retry a failed payment up to 4 times.
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            // Hides the dialog that requestRazorpayOrder showed, just before Checkout takes over.
            progressDialog.dismiss();
            // Checkout reports back through onPaymentSuccess and onPaymentError, which this
            // activity implements as its PaymentResultListener.
            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles request 1011 when data is present. If data or its extras are missing,
        // nothing is shown, and resultCode is never checked.
        if (requestCode == 1011 && data != null) {
            Bundle nb = data.getExtras();
            if (nb != null) {
                Log.d("response", nb.toString());
                try {
                    // The "response" extra is a JSON string carrying STATUS and ORDERID.
                    if (data.getStringExtra("response") != null) {
                        JSONObject resp = new JSONObject(data.getStringExtra("response"));
                        String txnStatus = resp.getString("STATUS");
                        String txnOid = resp.getString("ORDERID");
                        Log.d("txnstatus", txnStatus);
                        Log.d("txnoid", txnOid);
                        switch (txnStatus) {
                            // TXN_SUCCESS records the order id as the transaction id and returns
                            // early. Any other status, a missing response or a JSON error falls
                            // through to the failure message.
                            case "TXN_SUCCESS":
                                addPaymentRecord(streamer, amount, message, txnOid);
                                showMessage("Payment Successful. Your Txn ID : " + txnOid);
                                return;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showMessage("Payment Failed.");
            }
        }
    }

    @Override
    public void onPaymentError(int i, String response) {
        try {
            showMessage("Payment failed");
            Log.e("response : ", response);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            addPaymentRecord(streamer, amount, message, razorpayPaymentId);
            showMessage("Payment Successful. Your Txn ID : " + razorpayPaymentId);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception in onPaymentSuccess", e);
        }
    }
}
