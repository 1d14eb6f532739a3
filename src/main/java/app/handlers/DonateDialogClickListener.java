/*
 * Button click handler with two modes. Mode 0 works only once a streamer is selected. It builds
 * the donation dialog on the activity, wires the Paytm button to DonateClickListener mode 1 and
 * the Razorpay button to a mode-1 instance of this class. Any other mode reads that dialog's
 * amount and message, checks the amount and requests a Razorpay order through the activity.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.braverel.pay.MainActivity;
import com.braverel.pay.R;

/** @noinspection ALL*/
public final class DonateDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public DonateDialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                // streamerSelected is set by the streamer spinner's selection listener; until then
                // the user is only shown a message.
                if (activity.streamerSelected) {
                    // Stored on the activity because both pay-button handlers look up the input
                    // fields through activity.dialog.
                    activity.dialog = new Dialog(activity);
                    activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.dialog.setContentView(R.layout.layout_add);
                    Button btnRazor = activity.dialog.findViewById(R.id.btnRazor);
                    Button btnPaytm = activity.dialog.findViewById(R.id.btnPaytm);
                    View.OnClickListener payByPaytm = new DonateClickListener(activity,1);
                    btnPaytm.setOnClickListener(payByPaytm);
                    View.OnClickListener payByRazor = new DonateDialogClickListener(activity,1);
                    btnRazor.setOnClickListener(payByRazor);
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.dialog.show();
                    // Once the dialog is showing, its width is made to fill the screen and its
                    // height to fit the content.
                    Window window = activity.dialog.getWindow();
                    window.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT
                            , WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    activity.showMessage("First select your favorite streamer.");
                }
                break;
                default:
                EditText editText_msg = activity.dialog.findViewById(R.id.editText_msg);
                EditText editText_amount = activity.dialog.findViewById(R.id.editText_amount);
                String message = editText_msg.getText().toString();
                String amount = editText_amount.getText().toString();

                editText_amount.setError(null);

                try {

                    // Same check as the Paytm path: 250 or 99.9 pass, while an empty decimal part,
                    // a leading dot or a sign fail.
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
                        activity.requestRazorpayOrder(activity.streamer, amount, message);
                        activity.dialog.dismiss();
                    }

                } catch (Exception e) {
                    // Any exception while checking the amount or starting the order ends in a long
                    // toast instead of propagating.
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(activity.getBaseContext(), "Something went wrong. Please try again", duration);
                    toast.show();
                }
                break;
        }
    }
}
