// Stand-in for androidx.appcompat's AlertController (the AppCompat library is not served here): it only holds the dialog's params.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The params of an AlertDialog: title, message, positive and negative buttons. */
    public static class b_2 {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
