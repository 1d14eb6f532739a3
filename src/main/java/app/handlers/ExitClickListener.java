/*
 * Dialog button listener that finishes the activity in mode 0. In any other mode it records that
 * the app was rated and opens its store listing.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.braverel.pay.MainActivity;

/** @noinspection ALL*/
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ExitClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                // Needs activity.ratePrefs to be set, as DonateClickListener mode 0 does before
                // creating this listener. commit writes synchronously, so the flag is stored
                // before the app is left.
                SharedPreferences.Editor editor = activity.ratePrefs.editor;
                editor.putBoolean("IsAlreadyRate", false);
                editor.commit();
                Uri uri = Uri.parse("market://details?id=" + activity.getApplication().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market scheme, the same package is opened through the
                    // web store page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
                }
        }
    }
}
