package app.smsretriever;

/**
 * Binder callback holding the completer to settle and a result type that picks the branch in
 * onTransact.
 */
public final class SmsResultCallback extends SmsRetrieverResultCallbackBase {
    public final int resultType;
    public final l5.i_2 completer;

    public SmsResultCallback(l5.i_2 completer, int resultType) {
                super();
                this.resultType = resultType;
                this.completer = completer;
            }
}
