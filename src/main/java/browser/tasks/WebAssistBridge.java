/*
 * Connects a WebView page to the assist flow. It registers itself for JavaScript and web-client
 * callbacks, turns button ids into actions, and runs a built-up script in the page. JavaScript
 * events and button actions are moved onto the activity's UI thread, and the user-id fetch runs on
 * a new thread. handleAction maps numeric codes to a delayed task, a fragment call or a tooltip
 * task. The helper tasks receive this object, so they can reach its public fields.
 */
package browser.tasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ActionCallback;
import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;
import easypay.appinvoke.manager.EasyPayHelper;
import easypay.appinvoke.manager.EasypayWebViewClient;
import easypay.appinvoke.manager.PaytmAssist;
import listeners.AssistWebClientListener;
import listeners.JsCallListener;
import logging.DebugLogger;
import res.ViewIds;

public final class WebAssistBridge
        implements JsCallListener, AssistWebClientListener {
    public WebView                  webView;
    public Activity                 activity;
    public boolean                  ready         = false;
    public int                      retryCount    = 0;
    public EasypayBrowserFragment   fragment;
    /**
     * Set to the callback of the latest AUTOFILL_USERID action just before the fetch thread
     * starts, so a later action replaces it.
     */
    public ActionCallback           pendingCallback;
    public CheckBox                 rememberCheckBox;
    public GAEventManager           analyticsManager;
    /**
     * Holds the script text that runAutofillScript runs. The constructor sets it to empty, and it
     * stays null if setup throws before that point.
     */
    public StringBuilder            scriptBuilder;

    @SuppressLint("AddJavascriptInterface")
    public WebAssistBridge(WebView webView, AppCompatActivity activity) {
        // All setup sits in one try block. If any lookup throws, the later steps are skipped and
        // the fields they would set keep their defaults.
        try {
            this.webView = webView;
            this.activity = activity;
            rememberCheckBox = activity.findViewById(ViewIds.cb_nb_userId);
            EasyPayHelper easypayHelper = PaytmAssist.getAssistInstance().getEasyPayHelper();
            analyticsManager = PaytmAssist
                    .getAssistInstance()
                    .getmAnalyticsManager();
            fragment = PaytmAssist.getAssistInstance().getFragment();
            // Registers this object for JavaScript callbacks through the shared helper. The
            // web-client registration further down does the same for web-client callbacks.
            easypayHelper.addJsCallListener(this);
            PaytmAssist.getAssistInstance().getmAnalyticsManager();
            EasypayWebViewClient wc =
                    PaytmAssist
                            .getAssistInstance()
                            .getWebClientInstance();
            PaytmAssist.getAssistInstance().getmAnalyticsManager().recordUrl(webView.getUrl());
            analyticsManager.getClass();
            wc.addAssistWebClientListener(this);
            scriptBuilder = new StringBuilder();
            fragment.l0(true);
            // Records rememberUserId as Checked in the shared event map as soon as the bridge is
            // set up.
            PaytmAssist.getAssistInstance().getmEventMap()
                    .put("rememberUserId", "Checked");
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLogger.log(ex, "EXCEPTION");
        }
    }

    /**
     * This callback and onReset, onSslError and onMessage are empty, so those events have no
     * effect here.
     */
    @Override
    public final void onScriptEvent(String scriptName) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSslError(SslError error) {
    }

    @Override
    public final void onJsEvent(int action, String event, String param) {
        try {
            // Hands the event to a JsEventTask on the UI thread. Errors are swallowed, so a null
            // activity drops the event silently.
            activity.runOnUiThread(new JsEventTask(this, action, param, event));
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onMessage(String message) {
    }

    /**
     * Maps the button id to a code on the UI thread and acts on it. A null activity, a null
     * callback or an empty id does nothing, and any error is swallowed.
     */
    public final void dispatchButtonAction(String buttonId, ActionCallback callback) {
        try {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (callback != null && !TextUtils.isEmpty(buttonId)) {
                        try {
                            int buttonType = -1;
                            // READ_OTP, FILLER_FROM_CODE and unknown ids get codes 0, 4 and -1. No
                            // case below handles these, so nothing runs for them.
                            switch(buttonId) {
                                case "READ_OTP":          buttonType = 0; break;
                                case "SUBMIT_BTN":        buttonType = 1; break;
                                case "NEXT_BTN":          buttonType = 2; break;
                                case "PREVIOUS_BTN":      buttonType = 3; break;
                                case "FILLER_FROM_CODE":  buttonType = 4; break;
                                case "FILLER_FROM_WEB":   buttonType = 5; break;
                                case "PASSWORD_FINDER":   buttonType = 6; break;
                                case "PASSOWRD_INPUT_REGISTER":
                                                          buttonType = 7; break;
                                case "AUTOFILL_USERID":   buttonType = 8; break;
                                default:                  break;
                            }

                            switch (buttonType) {
                                case 1:
                                    DebugLogger.log(this, "Action  SUBMIT_BTN");
                                    runAutofillScript();
                                    if (fragment != null) {
                                        // After the script runs, submit sends updateViewState(3,
                                        // "") only when the fragment is set and its v() returns
                                        // true.
                                        if (fragment.v()) {
                                            fragment.updateViewState(3, "");
                                        }
                                    }
                                    break;
                                case 2:
                                    // There is no break here. NEXT_BTN logs, then falls into the
                                    // shared case and runs the script, just like PREVIOUS_BTN,
                                    // PASSWORD_FINDER and PASSOWRD_INPUT_REGISTER.
                                    DebugLogger.log(this, "Action  NEXT_BTN");
                                case 3:
                                case 6:
                                case 7:
                                    runAutofillScript();
                                    break;
                                case 5:
                                    DebugLogger.log(this, " called Action FILLER_FROM_WEB ");
                                    runAutofillScript();
                                    break;
                                case 8:
                                    DebugLogger.log(this, "Inside AUTOFILL_USERID");
                                    // Stores the callback, then starts a separate thread for
                                    // UserIdFetchTask so the fetch stays off the UI thread.
                                    pendingCallback = callback;
                                    DebugLogger.log(WebAssistBridge.this, "inside fetch USerID before run");
                                    new Thread(new UserIdFetchTask(WebAssistBridge.this))
                                            .start();
                                    break;
                            }
                        } catch(Exception ex) {}
                    }
                }
            });
        } catch(Exception ex) {}
    }

    /**
     * Runs the accumulated script with an EvaluationCallback. It does nothing when the WebView is
     * null or the builder is null or empty, and it is reached from the UI-thread dispatch.
     */
    public final void runAutofillScript() {
        if (webView != null && !TextUtils.isEmpty(scriptBuilder)) {
            try {
                webView.evaluateJavascript(scriptBuilder.toString(), new EvaluationCallback());
            } catch (Exception ex) {
                ex.printStackTrace();
                DebugLogger.log(ex, "EXCEPTION");
            }
        }
    }

    @Override
    public final void onUserIdReceived(String userId) {
        try {
            // TextUtils.isEmpty treats null and "" alike. Either sends updateViewState(4, ""), while a
            // non-empty id sends updateViewState(3, ""), the same call SUBMIT_BTN makes.
            if (TextUtils.isEmpty(userId)) {
                if (fragment != null) {
                    fragment.updateViewState(4, "");
                    fragment.updateViewState(4, "");
                }
            } else if (fragment != null) {
                fragment.updateViewState(3, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLogger.log(ex, "EXCEPTION");
        }
    }

    @Override
    public final void handleAction(int action) {
        // Only codes 156, 155 and 154 have a lasting effect. Codes 100, 106 and all other codes
        // change nothing.
        switch (action) {
            case 156:
                try {
                    // A Handler built with no arguments binds to the calling thread's Looper and
                    // throws if that thread has none; the catch drops that error. Otherwise a
                    // DelayedReadyTask runs 500 ms later on that thread.
                    new Handler().postDelayed(new DelayedReadyTask(this), 500);
                } catch (Exception ex) { }
                break;
            case 100:
            case 106:
                // These actions end in a NullPointerException that is caught and ignored.
                try {
                    throw null;
                } catch (Exception ex) { }
                break;
            case 155:
                try {
                    if (fragment != null) {
                        // Calls the fragment's e0 only when a fragment is set, and ignores any
                        // error.
                        fragment.e0();
                    }
                } catch (Exception ex) { }
                break;
            case 154:
                try {
                    if (activity != null && fragment != null) {
                        // Posts an AutofillTooltipTask to the UI thread only when both the
                        // activity and the fragment are set.
                        activity.runOnUiThread(new AutofillTooltipTask(this));
                    }
                } catch (Exception ex) { }
                break;
            default:
                break;
        }
    }
}
