/*
 * A Binder callback that carries the TaskCompletionSource to settle and a result type.
 * SmsRetrieverResultStub reads both when the service answers.
 */
package app.smsretriever;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsResultCallback extends SmsRetrieverResultCallbackBase {
    public final int resultType;
    public final TaskCompletionSource completer;

    public SmsResultCallback(TaskCompletionSource completer, int resultType) {
                super();
                this.resultType = resultType;
                this.completer = completer;
            }
}
