// Stand-in for a Razorpay SDK helper (the payment service is not rebuilt here): the button of its status dialog, which
// only closes that dialog.
package com.razorpay;

import android.app.Activity;
import android.content.DialogInterface;

public final class OpinionatedSoln {

    public static void onStatusDialogClick(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
