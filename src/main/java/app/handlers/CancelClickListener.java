/*
 * Dialog button listener that cancels its dialog, so any cancel listener on that dialog runs.
 */
package app.handlers;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }

}
