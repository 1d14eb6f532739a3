/*
 * Runs the owner's script in the owner's WebView by posting the call onto the WebView's own
 * thread. evaluateJavascript has to be called there, and the result passed to the callback is
 * ignored.
 */
package browser.tasks;

import android.webkit.ValueCallback;

public final class JsEvaluationTask implements Runnable {
    public final JsEvaluationHost owner;

    public JsEvaluationTask(JsEvaluationHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.webView.post(new Runnable() {
            @Override
            public final void run() {
                owner.webView.evaluateJavascript(owner.script, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                    }
                });
            }
        });
    }
}
