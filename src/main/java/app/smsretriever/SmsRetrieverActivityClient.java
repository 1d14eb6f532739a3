package app.smsretriever;

import android.app.Activity;

/**
 * Adds nothing beyond handing the activity to the superclass constructor.
 */
public final class SmsRetrieverActivityClient extends b4.a_2 {
    public SmsRetrieverActivityClient(Activity activity) {
        super(activity);
    }
}
