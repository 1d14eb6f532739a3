/*
 * Button click handler whose behaviour depends on the mode passed in. In mode 0 it logs the user
 * out, after first asking a user who has not yet rated the app to rate it; the prompt's buttons
 * use ExitClickListener, NoOpClickListener and RateClickListener. In any other mode it reads the
 * amount and message from the activity's open donation dialog. It then checks the amount and
 * starts a Paytm order through the activity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.braverel.pay.MainActivity;
import com.braverel.pay.R;

public final class DonateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public DonateClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                // Replaces activity.ratePrefs so that the rate listeners created below can write
                // the flag through its editor.
                activity.ratePrefs = new VideoPrefs(activity);
                SharedPreferences settingpreferences = activity.ratePrefs.prefs;
                // The flag defaults to true, so a user with no stored value counts as not yet
                // rated and sees the prompt. Once a rate listener stores false, logout happens at
                // once.
                if (settingpreferences.getBoolean("IsAlreadyRate", true)) {
                    alertDialog.P.mTitle = "Do you want to logout!";
                    alertDialog.P.mMessage = "Thank you for using app.\nIf you love and like this app then give 5 star rating on Play Store!";
                    // Rate Now stores the rated flag and opens the store listing, Later logs out,
                    // and No only closes the dialog.
                    DialogInterface.OnClickListener alertYes = new ExitClickListener(activity,1);
                    alertDialog.P.mPositiveButtonText = "Rate Now";
                    alertDialog.P.mPositiveButtonListener = alertYes;
                    DialogInterface.OnClickListener alertNo = new NoOpClickListener();
                    alertDialog.P.mNegativeButtonText = "No";
                    alertDialog.P.mNegativeButtonListener = alertNo;
                    DialogInterface.OnClickListener alertLater = new RateClickListener(activity,1);
                    alertDialog.setNeutralButton("Later",alertLater);
                    alertDialog.show();
                }else {
                    activity.logout();
                }
                break;
                default:
                // Requires activity.dialog to be the donation dialog built by
                // DonateDialogClickListener mode 0, which holds both fields.
                EditText editText_msg = activity.dialog.findViewById(R.id.editText_msg);
                EditText editText_amount = activity.dialog.findViewById(R.id.editText_amount);
                String message = editText_msg.getText().toString();
                String amount = editText_amount.getText().toString();

                editText_amount.setError(null);

                try {

                    // An empty amount, or one that is not digits with an optional fraction, is
                    // rejected: 10 and 10.50 pass, while 10., .5, -5 and 1,000 fail.
                    if (amount.isEmpty()) {
                        editText_amount.requestFocus();
                        editText_amount.setError("Please Enter amount");
                    } else if (!amount.matches("\\d+(?:\\.\\d+)?")) {
                        editText_amount.requestFocus();
                        editText_amount.setError("Please Enter valid amount");
                    } else {
                        if (message.isEmpty()) {
                            message = "Received on " + "Coffee App";
                        }
                        activity.amount = amount;
                        activity.message = message;
                        activity.startPaytmOrder(activity.streamer, amount, message);
                        activity.dialog.dismiss();
                    }

                } catch (Exception e) {
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(activity.getBaseContext(), "Something went wrong. Please try again", duration);
                    toast.show();
                }
                break;
        }
    }
}
