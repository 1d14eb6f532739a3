package app.smsretriever;

public final class SmsRetrieverFeatures {
    public static final g4.d_2 SMS_RETRIEVE;
    public static final g4.d_2[] FEATURES;
    public static final g4.d_2 USER_CONSENT;

    static {
        g4.d_2 smsCodeAutofill = new g4.d_2("sms_code_autofill", 2L);
        g4.d_2 smsCodeBrowser = new g4.d_2("sms_code_browser", 2L);
        SMS_RETRIEVE = new g4.d_2("sms_retrieve", 1L);
        USER_CONSENT = new g4.d_2("user_consent", 3L);
        // SmsRetrieverClient.y() returns this array; the two code features are reachable only
        // through it.
        FEATURES = new g4.d_2[]{smsCodeAutofill, smsCodeBrowser, SMS_RETRIEVE, USER_CONSENT};
    }
}
