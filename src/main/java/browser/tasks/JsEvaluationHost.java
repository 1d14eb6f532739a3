/*
 * SmsTrackingHost that also holds the WebView and script for JS evaluation.
 */
package browser.tasks;

import android.webkit.WebView;

/** Holds the WebView and the script that JsEvaluationTask evaluates in it. */
public class JsEvaluationHost extends SmsTrackingHost {
    public WebView webView;
    public String script;
}
