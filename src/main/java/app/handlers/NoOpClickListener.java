package app.handlers;

import android.content.DialogInterface;

import com.braverel.pay.MainActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    /**
     * The button only closes the dialog, which AlertDialog does on its own.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
    }
}
