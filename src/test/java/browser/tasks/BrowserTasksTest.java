/*
 * Drives the browser-assist tasks against a Robolectric activity whose content holds a check box,
 * the OTP helper view and a WebView, each under the id the tasks look up. Each test builds a task
 * around a Spy fragment, runs it directly, and then checks the views, the fragment's fields and
 * the Spy's call log. Work that a task posts to the main looper lands only after idle(). For that
 * reason several tests assert the state both before and after idling, which proves the work was
 * posted rather than done inline.
 */
package browser.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callbacks.ActionCallback;
import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;
import easypay.appinvoke.manager.EasyPayHelper;
import easypay.appinvoke.manager.EasypayWebViewClient;
import easypay.appinvoke.manager.PaytmAssist;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BrowserTasksTest {
    /**
     * Overridden hooks are recorded as strings, so both call order and arguments can be checked
     * with one List equality.
     */
    class Spy extends EasypayBrowserFragment {
        final List<String> calls = new ArrayList<>();
        Spy(Activity a) { super(a); }
        @Override public void onAssistRestored() { calls.add("onAssistRestored"); }
        @Override public void l0(boolean on) { calls.add("l0 " + on); }
        /**
         * Records whether the call ran on the main looper, so "e0 true" after a call from a
         * background thread shows the call was re-posted to the main thread.
         */
        @Override public void e0() { calls.add("e0 " + (Looper.myLooper() == Looper.getMainLooper())); }
        /**
         * Captures the OTP helper's visibility at the moment W is called, which lets the SMS test
         * tell whether hiding happened before or after W.
         */
        @Override public void W() { calls.add("W " + visible(ViewIds.otpHelper)); }
    }

    AppCompatActivity activity;
    CheckBox checkBox;
    WebView webView;
    Spy frag;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its content views can be
        // looked up by id.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        checkBox = new CheckBox(activity);
        checkBox.setId(ViewIds.cb_nb_userId);
        View otp = new View(activity);
        otp.setId(ViewIds.otpHelper);
        webView = new WebView(activity);
        root.addView(checkBox);
        root.addView(otp);
        root.addView(webView);
        activity.setContentView(root);
        // The Spy is created only after the content is set, so any lookups it makes while being
        // built can find the three views.
        frag = new Spy(activity);
    }

    static boolean visible(View v) { return v.getVisibility() == View.VISIBLE; }
    boolean visible(int id) { return visible(activity.findViewById(id)); }
    /**
     * Runs every task queued on the main looper that is due now; tasks posted with a delay stay
     * queued.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void minimizeThenRestore() {
        // The timer must be running for the shadow's isCancelled check to show that minimizing
        // cancelled it.
        CountDownTimer timer = new CountDownTimer(1000, 100) {
            @Override public void onTick(long l) {}
            @Override public void onFinish() {}
        }.start();
        frag.timer = timer;
        frag.analyticsManager = new GAEventManager();
        new AssistMinimizeTask(frag).run();
        assertTrue(frag.assistMinimized);
        assertTrue(shadowOf(timer).isCancelled());
        assertFalse(visible(frag.expandedAssistView));
        assertTrue(visible(frag.minimizedAssistView));
        // Minimizing records true under isAssistMinimized in the analytics events map.
        assertEquals(true, frag.analyticsManager.events.get("isAssistMinimized"));

        new AssistRestoreTask(frag).run();
        assertFalse(frag.assistMinimized);
        assertTrue(visible(frag.expandedAssistView));
        assertFalse(visible(frag.minimizedAssistView));
        // Exactly one entry shows that restore called onAssistRestored once and that minimize
        // called none of the Spy's hooks.
        assertEquals(List.of("onAssistRestored"), frag.calls);

        frag.timer = null; // without a timer or analytics, minimizing still swaps the views
        frag.analyticsManager = null;
        new AssistMinimizeTask(frag).run();
        assertTrue(frag.assistMinimized && visible(frag.minimizedAssistView));
    }

    @Test
    public void viewStatesPostedThroughFragment() {
        // These views are hidden first, so the later visibility checks prove that the update
        // turned them on.
        for (View v : new View[] {frag.H0, frag.J0, frag.U0, frag.T0, frag.d1}) v.setVisibility(View.GONE);
        frag.userIdInput.setText("user1");
        // The update is posted through the fragment, so H0 stays hidden until the main looper is
        // idled.
        frag.updateViewState(1, "Enter OTP");
        assertFalse(visible(frag.H0));
        idle();
        for (View v : new View[] {frag.H0, frag.J0, frag.U0, frag.T0, frag.d1}) assertTrue(visible(v));
        for (View v : new View[] {frag.V0, frag.userIdInput, frag.L0, frag.I0}) assertFalse(visible(v));
        assertEquals("Enter OTP", frag.J0.getText().toString());
        // State 1 also copies the user id field's text into savedUserId.
        assertEquals("user1", frag.savedUserId);

        frag.userIdInput.setText("user2"); // I0 is gone now: savedUserId keeps the earlier text, a null message keeps J0's
        new BrowserViewStateUpdater(frag, 1, null).run();
        assertEquals("user1", frag.savedUserId);
        assertEquals("Enter OTP", frag.J0.getText().toString());

        // I0 is made merely invisible, and state 0 then sets J0, d1, I0 and T0 to GONE while
        // leaving H0 visible.
        frag.I0.setVisibility(View.INVISIBLE);
        new BrowserViewStateUpdater(frag, 0, null).run();
        for (View v : new View[] {frag.J0, frag.d1, frag.I0, frag.T0}) assertEquals(View.GONE, v.getVisibility());
        assertTrue(visible(frag.H0));

        // State 3 empties J0's text, state 5 hides H0, and state 4 shows H0 again, so running them
        // in this order shows that one state can undo another.
        new BrowserViewStateUpdater(frag, 3, null).run();
        assertEquals("", frag.J0.getText().toString());
        new BrowserViewStateUpdater(frag, 5, null).run();
        assertFalse(visible(frag.H0));
        new BrowserViewStateUpdater(frag, 4, null).run();
        assertTrue(visible(frag.H0));
    }

    @Test
    public void evaluatesScriptOnWebViewThread() {
        JsEvaluationHost host = new JsEvaluationHost();
        host.webView = webView;
        host.script = "fill()";
        new JsEvaluationTask(host).run();
        // Nothing has been evaluated yet, which shows the task posts the evaluation instead of
        // calling the WebView inline.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        idle();
        assertEquals("fill()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void otpHelperResetAndSmsTracking() {
        JsEvaluationHost host = new JsEvaluationHost();
        host.fragment = frag;
        // The reset reaches the OTP helper through the host's fragment and hides it.
        new OtpHelperResetTask(host).run();
        assertFalse(visible(ViewIds.otpHelper));

        // The helper is shown again, so that W's record ("W true") proves W ran while the helper
        // was still visible and the helper was hidden afterwards.
        activity.findViewById(ViewIds.otpHelper).setVisibility(View.VISIBLE);
        long before = System.currentTimeMillis();
        new SmsTrackingTask(host).run();
        // smsTrackingTime is a static wall-clock stamp, so bracketing it between the times before
        // and after run proves the task wrote it.
        assertTrue(EasypayWebViewClient.smsTrackingTime >= before
                && EasypayWebViewClient.smsTrackingTime <= System.currentTimeMillis());
        assertEquals(List.of("W true"), frag.calls);
        assertFalse(visible(ViewIds.otpHelper));
    }

    @Test
    public void bridgeRegistersAndRoutesActions() throws Exception {
        // The instance from getAssistInstance is wired with helper, web client, analytics and
        // fragment before the bridge is built, because the constructor uses them.
        PaytmAssist assist = PaytmAssist.getAssistInstance();
        assist.helper = new EasyPayHelper();
        assist.webClient = new EasypayWebViewClient();
        assist.analyticsManager = new GAEventManager();
        assist.fragment = frag;
        // The URL is loaded first, so the constructor can report it as the "url" analytics event.
        webView.loadUrl("https://bank.test/login");
        WebAssistBridge bridge = new WebAssistBridge(webView, activity);
        // In one constructor call the bridge finds the check box by id, registers itself with both
        // the helper and the web client, logs the URL, calls l0(true) and records rememberUserId
        // as "Checked".
        assertSame(checkBox, bridge.rememberCheckBox);
        assertEquals(List.of(bridge), assist.helper.listeners);
        assertEquals(List.of(bridge), assist.webClient.listeners);
        assertEquals("https://bank.test/login", assist.analyticsManager.events.get("url"));
        assertEquals(List.of("l0 true"), frag.calls);
        assertEquals("Checked", assist.eventMap.get("rememberUserId"));

        // onJsEvent is fired from a background thread, and after join only l0 has been recorded,
        // so the event's work was posted rather than run on the caller's thread.
        Thread js = new Thread(() -> bridge.onJsEvent(155, "EVT", "PARAM"));
        js.start();
        js.join();
        assertEquals(1, frag.calls.size());
        idle();
        assertEquals(List.of("l0 true", "e0 true"), frag.calls);

        // Action 156 sets ready after a delay: still false at 499 ms and true at exactly 500 ms.
        bridge.handleAction(156);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(bridge.ready);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(bridge.ready);

        // dispatchButtonAction evaluates whatever scriptBuilder holds, and the evaluation appears
        // only once the looper is idled.
        bridge.scriptBuilder.append("fill()");
        bridge.dispatchButtonAction("SUBMIT_BTN", new ActionCallback() {});
        idle();
        assertEquals("fill()", shadowOf(webView).getLastEvaluatedJavascript());

        // Action 154 shows a popup window, which is found through the application shadow after
        // idling.
        bridge.handleAction(154);
        idle();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
    }
}
