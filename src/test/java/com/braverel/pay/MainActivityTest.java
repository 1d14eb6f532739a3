/*
 * Checks MainActivity behaviour that needs no server: the pay dialog's guards, the logout and exit
 * dialogs whose buttons change once the rating path is taken, saving a streamer by its spinner
 * position, and building a checkout and recording its result. Every test starts from a saved login
 * with a chosen streamer, set by loggedIn. Tests that need a different state overwrite the Login
 * preferences and then build a fresh screen with main().
 */
package com.braverel.pay;

import static com.braverel.pay.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import app.handlers.StreamerListHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void loggedIn() {
        saveLogin("Asha", "9876543210", "Priya Plays", "st102");
    }

    private static void rated(boolean rated) {
        // Writes the negation of its argument to IsAlreadyRate, so rated(false) stores true in the
        // "video" preferences; the tests only ever call rated(false).
        context().getSharedPreferences("video", Context.MODE_PRIVATE).edit().putBoolean("IsAlreadyRate", !rated).commit();
    }

    private static String button(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    @Test
    public void payButtonOpensThePayDialogOnceAStreamerIsChosen() {
        // The saved login has no streamer, so the pay button shows an alert instead of the pay
        // dialog.
        saveLogin("Asha", "9876543210", null, null);
        main().findViewById(R.id.btnRazor).performClick();
        assertEquals("First select your favorite streamer.", latestMessage());

        loggedIn();
        main().findViewById(R.id.btnRazor).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        EditText amount = pay.findViewById(R.id.editText_amount);
        assertNotNull(pay.findViewById(R.id.editText_msg));
        // Both dialog buttons validate the amount: empty text gives "Please Enter amount", "abc"
        // gives "Please Enter valid amount", and the dialog stays open.
        pay.findViewById(R.id.btnRazor).performClick();
        assertEquals("Please Enter amount", amount.getError().toString());
        amount.setText("abc");
        pay.findViewById(R.id.btnPaytm).performClick();
        assertEquals("Please Enter valid amount", amount.getError().toString());
        assertTrue(pay.isShowing());
    }

    @Test
    public void logoutAsksForARatingUntilRated() {
        rated(false);
        MainActivity main = main();
        main.findViewById(R.id.btnOut).performClick();
        AlertDialog dialog = latestAlert();
        assertEquals("Do you want to logout!", shadowOf(dialog).getTitle().toString());
        assertEquals("No", button(dialog, DialogInterface.BUTTON_NEGATIVE));
        // "No" dismisses the dialog and keeps the activity running.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        main.findViewById(R.id.btnOut).performClick();
        assertEquals("Rate Now", button(latestAlert(), DialogInterface.BUTTON_POSITIVE));
        // "Rate Now" opens the store page for the app's package without finishing; the next logout
        // press then finishes at once, writes isLogin "false" and removes the username.
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.braverel.pay", store.getDataString());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.btnOut).performClick();
        assertTrue(main.isFinishing());
        assertEquals("false", context().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("isLogin", null));
        assertNull(context().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("username", null));

        // Rating state and login are reset, so the dialog appears again, and its "Later" button
        // logs out as well.
        rated(false);
        loggedIn();
        main = main();
        main.findViewById(R.id.btnOut).performClick();
        assertEquals("Later", button(latestAlert(), DialogInterface.BUTTON_NEUTRAL));
        click(latestAlert(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceOpensTheExitDialog() {
        // back_pressed is static and shared by all instances, so it is reset to make the first
        // press show the toast rather than the exit dialog.
        MainActivity.back_pressed = 0;
        rated(false);
        MainActivity main = main();
        main.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AlertDialog exit = latestAlert();
        assertEquals("Do you want to exit!", shadowOf(exit).getTitle().toString());
        assertEquals("Later", button(exit, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Exit", button(exit, DialogInterface.BUTTON_NEUTRAL));
        // The positive button writes IsAlreadyRate false and starts an activity; the next back
        // press then offers "More Apps" and "No", and "Exit" finishes.
        click(exit, DialogInterface.BUTTON_POSITIVE);
        assertFalse(context().getSharedPreferences("video", Context.MODE_PRIVATE).getBoolean("IsAlreadyRate", true));
        assertNotNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        exit = latestAlert();
        assertEquals("More Apps", button(exit, DialogInterface.BUTTON_POSITIVE));
        assertEquals("No", button(exit, DialogInterface.BUTTON_NEGATIVE));
        click(exit, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theChosenStreamerIsSavedByItsPlaceInTheList() {
        MainActivity main = main();
        // Both entries share the name Ravi and differ only in dn_userid, so a saved uid of "st2"
        // proves the selection is matched by position, not by name.
        String ravi = "{\"success\":\"1\",\"yt_name\":\"Ravi\",\"dn_userid\":\"st";
        new StreamerListHandler(main).onSuccess(200, null, ("{\"ANDROID_DONATION_APP\":[" + ravi + "1\"}," + ravi + "2\"}]}").getBytes());
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        idle();
        assertEquals("st2", context().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("uid", null));
    }

    @Test
    public void razorpayCheckoutIsPaidInPaiseAndReportsItsResult() {
        ShadowLog.clear();
        MainActivity main = main();
        main.amount = "10.5";
        main.message = "gg";
        // The amount "10.5" is logged as 1050, i.e. multiplied by 100, and the checkout here
        // reports failure with its response logged under "response : ".
        main.openRazorpayCheckout("Donation to Priya Plays", "order_1", "", "10.5", "rzp_key");
        assertEquals("Payment failed", latestMessage());
        String response = ShadowLog.getLogsForTag("response : ").get(0).msg;
        assertTrue(response, response.contains("\"amount\":1050") && response.contains("\"order_id\":\"order_1\""));

        // Success shows the transaction id in an alert and adds it as the newest history row.
        main.onPaymentSuccess("pay_42");
        assertEquals("Payment Successful. Your Txn ID : pay_42", latestMessage());
        assertTrue(firstRow(main).startsWith("Priya Plays - Rs 10.5\nMessage : gg\nTxn ID : pay_42"));
    }
}
