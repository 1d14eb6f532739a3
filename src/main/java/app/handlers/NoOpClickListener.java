/*
 * Does nothing on click, so its dialog button just closes the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
