/*
 * Callback passed to WebView script evaluation; it accepts the returned value and does nothing.
 */
package browser.tasks;

import android.webkit.ValueCallback;

/** Receives the autofill script's result, which is not used. */
public final class EvaluationCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
