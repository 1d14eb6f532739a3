/*
 * Dialog button listener that finishes the activity in modes 0 and 1. In any other mode it passes
 * the activity, dialog and button to OpinionatedSoln.onStatusDialogClick.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import com.razorpay.OpinionatedSoln;
import com.braverel.pay.MainActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int mode;

    public FinishClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 cast to MainActivity, so they need a MainActivity and throw
                // ClassCastException otherwise.
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.finish();
                break;
            case 1:
                MainActivity main_1 = (MainActivity) this.activity;
                main_1.finish();
                break;
            default:
                OpinionatedSoln.onStatusDialogClick(activity, dialog, which);
        }
    }
}
