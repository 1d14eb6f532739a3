/*
 * Checks LoginActivity's start-up paths without a server. A fresh start shows the sign-in button,
 * while a saved login forwards to MainActivity and finishes, and the main screen keeps prompting
 * until a ten-digit mobile number is entered. It also checks the local validation of a typed
 * number. Finally, it checks that an update offered through UpdateService is launched at start-up
 * as an intent-sender request, and that startUpdateFlow accepts a given info only once. The @After
 * hook withdraws the offer so later tests start with none.
 */
package com.braverel.pay;

import static com.braverel.pay.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.update.AppUpdateInfo;
import app.update.StoreUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.UpdateService;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void noUpdate() {
        UpdateService.offer(0, null, null);
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void openingTheAppShowsSignInOrTheSavedLogin() {
        LoginActivity first = login();
        assertFalse(first.isFinishing());
        assertNotNull(first.findViewById(R.id.btnSignIn));

        // The saved mobile has only five digits, which makes the main screen prompt for a number.
        saveLogin("Asha", "98765", null, null);
        LoginActivity again = login();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Welcome, Asha", ((TextView) main.findViewById(R.id.txtStatus)).getText().toString());

        // "12345" is rejected and the saved "98765" stays, while "9876543210" replaces it; each
        // pass builds a new main screen whose prompt the next pass reads.
        for (String typed : new String[] {"12345", "9876543210"}) {
            AlertDialog prompt = latestAlert();
            assertEquals("ENTER YOUR MOBILE NUMBER", shadowOf(prompt).getTitle().toString());
            ((EditText) shadowOf(prompt).getView()).setText(typed);
            click(prompt, DialogInterface.BUTTON_POSITIVE);
            String saved = context().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("mobile", null);
            assertEquals(typed.length() == 10 ? typed : "98765", saved);
            main();
        }
    }

    @Test
    public void signInAsksForTheMobileNumberUntilItHasTenDigits() {
        Account account = new Account("asha@example.com", "com.google");
        shadowOf(AccountManager.get(context())).addAccount(account);
        LoginActivity login = login();
        login.findViewById(R.id.btnSignIn).performClick();
        AlertDialog phone = latestAlert();
        assertEquals("Enter your 10 digit mobile number", latestMessage());

        ((EditText) shadowOf(phone).getView()).setText("98765 43210");
        click(phone, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(phone, latestAlert());
        assertEquals("Enter Valid 10 Digit phone number", latestMessage());
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void anOfferedImmediateUpdateStartsTheUpdateFlowOnce() throws Exception {
        // Without an offer, start-up makes no intent-sender request.
        assertNull(shadowOf(login()).getLastIntentSenderRequest());

        PendingIntent update = PendingIntent.getActivity(context(), 0, new Intent("store.UPDATE"), PendingIntent.FLAG_IMMUTABLE);
        // With this offer, start-up launches the PendingIntent's sender through the activity.
        UpdateService.offer(2, update, null);
        LoginActivity login = login();
        assertEquals(update.getIntentSender(), shadowOf(login).getLastIntentSenderRequest().intentSender);

        StoreUpdateManager manager = new StoreUpdateManager(login);
        AppUpdateInfo info = (AppUpdateInfo) manager.getAppUpdateInfo().getResult();
        // The first startUpdateFlow call on an info returns true and the second false, so one info
        // starts the flow at most once.
        assertTrue(manager.startUpdateFlow(info, login));
        assertFalse(manager.startUpdateFlow(info, login));
    }
}
