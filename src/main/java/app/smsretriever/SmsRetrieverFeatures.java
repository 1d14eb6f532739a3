/*
 * Declares the Play services features the SMS retriever client reports, each a name with a version
 * number. FEATURES lists all four. SMS_RETRIEVE and USER_CONSENT are also available as separate
 * fields.
 */
package app.smsretriever;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature SMS_RETRIEVE;
    public static final Feature[] FEATURES;
    public static final Feature USER_CONSENT;

    static {
        Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);
        Feature smsCodeBrowser = new Feature("sms_code_browser", 2L);
        SMS_RETRIEVE = new Feature("sms_retrieve", 1L);
        USER_CONSENT = new Feature("user_consent", 3L);
        // getApiFeatures() returns this array; the two code features are reachable only
        // through it.
        FEATURES = new Feature[]{smsCodeAutofill, smsCodeBrowser, SMS_RETRIEVE, USER_CONSENT};
    }
}
