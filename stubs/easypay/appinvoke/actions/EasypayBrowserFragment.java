// Stand-in for the payment-assist SDK's browser fragment (the SDK is not served): it holds the views and fields that
// browser.tasks drive, posts view-state changes to the UI thread and shows or hides views by id; the SDK's own steps
// (onAssistRestored, l0, v, e0, W) do nothing here.
package easypay.appinvoke.actions;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import browser.tasks.BrowserViewStateUpdater;

public class EasypayBrowserFragment {
    private final Activity activity;
    public boolean assistMinimized;
    public CountDownTimer timer;
    public GAEventManager analyticsManager;
    public String savedUserId;
    public View expandedAssistView, minimizedAssistView, H0, I0, L0, T0, U0, V0, d1;
    public TextView J0, userIdInput;

    public EasypayBrowserFragment(Activity activity) {
        this.activity = activity;
        expandedAssistView = new View(activity);
        minimizedAssistView = new View(activity);
        H0 = new View(activity);
        I0 = new View(activity);
        L0 = new View(activity);
        T0 = new View(activity);
        U0 = new View(activity);
        V0 = new View(activity);
        d1 = new View(activity);
        J0 = new TextView(activity);
        userIdInput = new EditText(activity);
    }

    public void onAssistRestored() {
    }

    public void l0(boolean show) {
    }

    public boolean v() {
        return false;
    }

    public void e0() {
    }

    public void W() {
    }

    public void updateViewState(int action, String message) {
        new Handler(Looper.getMainLooper()).post(new BrowserViewStateUpdater(this, action, message));
    }

    public void showView(int viewId, Boolean show) {
        View view = activity.findViewById(viewId);
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
