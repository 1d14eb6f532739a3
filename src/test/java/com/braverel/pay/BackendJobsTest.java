/*
 * Exercises sign-up, streamer choice and both donation buttons end to end against a DonationServer
 * on a free local port, whose URL reaches the app through the pay.api.url system property. Each
 * test drives the real activities and dialogs, then uses waitFor to keep idling until the HTTP
 * client's replies have been delivered on the main looper. It then checks what the server stored
 * (accounts, orders) alongside the Login preferences, dialogs, toasts and log output. A new server
 * is started before every test and stopped after it, and the property is cleared, so no test sees
 * another test's orders or port.
 */
package com.braverel.pay;

import static com.braverel.pay.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.DonationServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that talk to the backend, against its stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    private DonationServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() then reports the port that was
        // chosen.
        server = new DonationServer(0);
        // Set before any activity is built, so the app's requests go to this server.
        System.setProperty("pay.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that later tests do not pick up the address of a stopped server.
        System.clearProperty("pay.api.url");
    }

    private static SharedPreferences login() {
        return context().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    private static void typeNumber(String number) {
        // The mobile-number prompt is the newest alert, and its custom view is the EditText.
        AlertDialog phone = latestAlert();
        ((EditText) shadowOf(phone).getView()).setText(number);
        // click also idles the main looper, so the positive button's handler has run, and sent its
        // request, before the caller waits.
        click(phone, DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the pay dialog, types the amount and message and presses the dialog's button. */
    private static void pay(MainActivity main, String amount, int button) {
        // The main screen's btnRazor always opens the pay dialog; the button argument only picks
        // which button inside the dialog submits the payment.
        main.findViewById(R.id.btnRazor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.editText_msg)).setText("gg");
        dialog.findViewById(button).performClick();
    }

    @Test
    public void signUpSavesTheAccountAndOpensTheMainScreen() throws Exception {
        // The account and its displayName user data are registered so that sign-in finds them; the
        // saved username then comes from displayName.
        Account account = new Account("asha@example.com", "com.google");
        shadowOf(AccountManager.get(context())).addAccount(account);
        AccountManager.get(context()).setUserData(account, "displayName", "Asha K");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnSignIn).performClick();
        typeNumber("9876543210");
        ShadowActivity shadow = shadowOf(activity);
        // The sign-up reply arrives asynchronously, so the test waits until LoginActivity has
        // started its next activity.
        waitFor(() -> shadow.peekNextStartedActivity() != null);

        // The cust_id that the server assigned is what must be saved locally as userid.
        String custId = server.accounts.get("asha@example.com").getString("cust_id");
        assertEquals("true", login().getString("isLogin", null));
        assertEquals("Asha K", login().getString("username", null));
        assertEquals(custId, login().getString("userid", null));
        assertEquals("asha@example.com", login().getString("email", null));
        assertEquals("9876543210", login().getString("mobile", null));
        assertTrue(activity.isFinishing());
        // The main screen is built from the very intent that sign-up started, and it greets the
        // user with the saved name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals("Welcome, Asha K", ((TextView) main.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void aRefusedOrUnansweredSignUpSaysWhy() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Called with an empty name, so the server refuses the request, its message appears in an
        // alert and the progress dialog is closed.
        LoginActivity.showMobileNumberDialog(activity, "asha@example.com", "", "Enter your 10 digit mobile number");
        typeNumber("9876543210");
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("Email and name are required", latestMessage());
        assertFalse(activity.progressDialog.isShowing());

        server.stop(); // the client retries a refused connection for some seconds before it gives up
        typeNumber("9876543210");
        // With the server stopped, the failure surfaces as a toast once the retries end, and
        // isLogin stays unset because nothing was saved.
        waitFor(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
        assertNull(login().getString("isLogin", null));
    }

    @Test
    public void pickingAStreamerSavesItAndShowsThePayArea() throws Exception {
        saveLogin("Asha", "9876543210", null, null);
        MainActivity main = main();
        // No streamer is saved yet; loading the list saves its first entry automatically, which is
        // what waitFor watches for.
        main.findViewById(R.id.btnChange).performClick();
        Spinner spinner = main.findViewById(R.id.spinner);
        waitFor(() -> "Gaming With Ravi".equals(login().getString("streamer", null)));
        assertEquals(3, spinner.getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtsinnerdata).getVisibility());
        assertTrue(certificatesChecked());

        // Choosing index 1 saves that entry's name and uid, fills the streamer text, shows the
        // payment layout and confirms the choice with a toast.
        spinner.setSelection(1);
        idle();
        assertEquals("Priya Plays", login().getString("streamer", null));
        assertEquals("st102", login().getString("uid", null));
        assertEquals("Priya Plays", main.streamerText.getText().toString());
        assertEquals(View.VISIBLE, main.paymentLayout.getVisibility());
        assertEquals("You selected Priya Plays as your favorite streamer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void razorpayDonationGetsAnOrderAndChecksOut() throws Exception {
        // The log is cleared, so the first "response : " entry belongs to this test's checkout.
        ShadowLog.clear();
        saveLogin("Asha", "9876543210", "Priya Plays", "st102");
        MainActivity main = main();
        pay(main, "10.5", R.id.btnRazor);
        // The test waits for both an order on the server and the progress dialog to close, because
        // checkout starts only after the order reply.
        waitFor(() -> !server.orders.isEmpty() && !main.progressDialog.isShowing());
        String orderId = server.orders.keySet().iterator().next();
        JSONObject order = server.orders.get(orderId);
        assertEquals("Priya Plays", order.getString("name"));
        assertEquals("10.5", order.getString("amt"));
        assertTrue(certificatesChecked());
        // The checkout reports failure here, and the logged error's metadata carries the server's
        // order id, tying the checkout to that order.
        assertEquals("Payment failed", latestMessage());
        JSONObject error = new JSONObject(ShadowLog.getLogsForTag("response : ").get(0).msg).getJSONObject("error");
        assertEquals(orderId, error.getJSONObject("metadata").getString("order_id"));

        // A success callback adds a history row with the saved streamer, the amount, the message
        // "gg" typed by pay(), and the transaction id.
        main.onPaymentSuccess("pay_7");
        assertTrue(firstRow(main).startsWith("Priya Plays - Rs 10.5\nMessage : gg\nTxn ID : pay_7"));
    }

    @Test
    public void paytmDonationInvokesThePaytmApp() throws Exception {
        saveLogin("Asha", "9876543210", "Priya Plays", "st102");
        MainActivity main = main();
        pay(main, "25", R.id.btnPaytm);
        // With no package installed under that name, an alert points to the other payment button
        // and no order is made.
        assertEquals("Paytm app is not installed in your device. Pay with Razorpay.", latestMessage());

        // 8.6.0 is expected to start AJRRechargePaymentActivity and 8.5.9 AJRJarvisSplash, so this
        // pair shows that the started component depends on the installed versionName.
        for (String version : new String[] {"8.6.0", "8.5.9"}) {
            PackageInfo paytm = new PackageInfo();
            paytm.packageName = "net.one97.paytm";
            paytm.versionName = version;
            shadowOf(context().getPackageManager()).installPackage(paytm);
            pay(main, "25", R.id.btnPaytm);
            // The intent is started only after the order reply arrives, so the test polls for it.
            waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(1011, started.requestCode);
            Intent intent = started.intent;
            assertEquals(version.equals("8.6.0") ? "net.one97.paytm.AJRRechargePaymentActivity" : "net.one97.paytm.AJRJarvisSplash",
                    intent.getComponent().getClassName());
            Bundle bill = intent.getBundleExtra("bill");
            // The bill ties the app to the server: its orderid is a stored order, its mid is the
            // server's constant, its txnToken has 32 characters and "25" is passed as 25.0.
            assertTrue(server.orders.containsKey(bill.getString("orderid")));
            assertTrue(certificatesChecked());
            assertEquals(DonationServer.PAYTM_MID, bill.getString("mid"));
            assertEquals(32, bill.getString("txnToken").length());
            assertEquals(25.0, bill.getDouble("nativeSdkForMerchantAmount"), 0);
        }

        // A result for request 1011 is read from the response JSON: TXN_FAILURE gives a failure
        // alert, while TXN_SUCCESS reports ORDERID as the transaction id and adds a history row.
        main.onActivityResult(1011, Activity.RESULT_OK, new Intent().putExtra("response", "{\"STATUS\":\"TXN_FAILURE\",\"ORDERID\":\"PTM1\"}"));
        assertEquals("Payment Failed.", latestMessage());
        main.onActivityResult(1011, Activity.RESULT_OK, new Intent().putExtra("response", "{\"STATUS\":\"TXN_SUCCESS\",\"ORDERID\":\"PTM1\"}"));
        assertEquals("Payment Successful. Your Txn ID : PTM1", latestMessage());
        assertTrue(firstRow(main).startsWith("Priya Plays - Rs 25\nMessage : gg\nTxn ID : PTM1"));
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessage() throws Exception {
        // The server refuses an order for this saved streamer and uid; its message is shown and no
        // order is stored.
        saveLogin("Asha", "9876543210", "Someone Gone", "st999");
        MainActivity main = main();
        pay(main, "10", R.id.btnRazor);
        // The test also waits for an alert to exist, because latestMessage reads the newest alert.
        waitFor(() -> !main.progressDialog.isShowing() && latestAlert() != null);
        assertEquals("Select a streamer first", latestMessage());
        assertTrue(server.orders.isEmpty());
    }
}
