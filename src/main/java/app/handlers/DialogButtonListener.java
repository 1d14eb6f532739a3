/*
 * Stores mode, but onClick reads neither it nor which, so every button using this listener only
 * dismisses the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

/**
 * Closes the dialog: mode 1 is the OK button of a message, mode 2 the "No" button of the exit dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
