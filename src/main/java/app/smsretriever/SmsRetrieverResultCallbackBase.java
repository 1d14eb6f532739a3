/*
 * An empty abstract layer between the Binder stub and SmsResultCallback.
 */
package app.smsretriever;

public abstract class SmsRetrieverResultCallbackBase extends SmsRetrieverResultStub {
}
