// Stand-in for androidx.appcompat's AlertController (the AppCompat library is not served here): it only holds the dialog's params.
package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Only holds params; AppCompat's AlertController also builds the dialog's views.
 */
public class AlertController {

    /** The params of an AlertDialog: title, message, positive and negative buttons. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
