/*
 * Launcher activity. It first runs an update check. If the "Login" preferences already mark the
 * user as logged in, it goes straight to the main screen. Otherwise it shows the sign-in button,
 * which reads the device's Google account and then asks for a mobile number in a dialog whose OK
 * button starts signup.
 */
package com.braverel.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CancelClickListener;
import app.handlers.SignupClickListener;
import app.update.AppUpdateInfo;
import app.update.AppUpdateManager;
import app.update.StoreUpdateManager;

import signin.DeviceSignIn;

/**
 * The launcher: checks for an update, opens the main screen when logged in, else signs up with the device's Google
 * account and a mobile number.
 */
public class LoginActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update check comes before the login test, so logged-in users go through it too.
        checkForUpdate();
        SharedPreferences prefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
        // The editor is kept on the activity; this class itself writes nothing through it.
        prefsEditor = prefs.edit();
        // The flag is stored as the string "true". A missing key or any other value shows the
        // sign-in screen.
        if (prefs.getString("isLogin", "false").equals("true")) {
            openMainActivity();
            // Returning here skips the layout and the progress dialog, which are only created for
            // the sign-in screen.
            return;
        }
        setContentView(R.layout.activity_login);
        progressDialog = new ProgressDialog(this);
        findViewById(R.id.btnSignIn).setOnClickListener(v -> signIn());
    }

    public final void checkForUpdate() {
        AppUpdateManager updateManager = new StoreUpdateManager(this);
        // The result is read at once, with no listener. Availability 2 is the value
        // StoreUpdateManager gives when a newer version exists.
        AppUpdateInfo info = (AppUpdateInfo) updateManager.getAppUpdateInfo().getResult();
        if (info.updateAvailability == 2) {
            try {
                // The boolean result is ignored. A failed launch is only logged, and startup
                // continues.
                updateManager.startUpdateFlow(info, this);
            } catch (IntentSender.SendIntentException e) {
                Log.e("LoginActivity", "Update flow failed", e);
            }
        }
    }

    public final void signIn() {
        String[] account = DeviceSignIn.signIn(this);
        // A null result from DeviceSignIn means no account, so the user gets a toast and no
        // dialog.
        if (account == null) {
            Toast.makeText(getBaseContext(), "Add a Google account to this device first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first entry is passed as the email and the second as the name.
        showMobileNumberDialog(this, account[0], account[1], "Enter your 10 digit mobile number");
    }

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so Back from the main screen doesn't return to it.
        finish();
    }

    public static void showMobileNumberDialog(LoginActivity activity, String email, String name, String message) {
        // The EditText itself is handed to SignupClickListener, so the number is whatever is typed
        // when OK is pressed.
        EditText phoneInput = new EditText(activity);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(activity)
                .setTitle("ENTER YOUR MOBILE NUMBER")
                .setMessage(message)
                .setView(phoneInput)
                .setPositiveButton("OK", new SignupClickListener(activity, phoneInput, email, name))
                .setNegativeButton("Cancel", new CancelClickListener())
                .show();
    }
}
