/*
 * An SMS retriever client bound to an Activity; it passes the activity unchanged to the Play
 * services client.
 */
package app.smsretriever;

import android.app.Activity;

public final class SmsRetrieverActivityClient extends com.google.android.gms.auth.api.phone.SmsRetrieverClient {
    public SmsRetrieverActivityClient(Activity activity) {
        super(activity);
    }
}
