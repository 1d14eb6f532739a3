// Stand-in for Play services' SmsRetrieverClient (the SMS retriever api on an activity): it only holds the activity.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

/**
 * Lacks Play services' startSmsRetriever, so nothing here starts listening.
 */
public class SmsRetrieverClient {
    public final Activity activity;

    public SmsRetrieverClient(Activity activity) {
        this.activity = activity;
    }
}
