/*
 * Dialog button listener that records the app as rated and opens its store listing in mode 0, and
 * logs the user out in any other mode. DonateClickListener uses mode 1 for its Later button.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.braverel.pay.MainActivity;

public final class RateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public RateClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        switch (mode) {
            case 0:
                // Requires activity.ratePrefs to be set. Storing false in IsAlreadyRate makes the
                // next logout skip the rating prompt.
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
                    // Falls back to the web store page when no app handles the market scheme.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
                }
                break;
                default:
                    activity.logout();
        }
    }
}
