/*
 * Applies one of several view changes to the fragment, chosen by the action code; it touches
 * views, so it has to run on the UI thread. Code 1 shows a group of views, 0 hides another group,
 * 3 clears J0's text, and 4 and 5 show or hide H0. Any other code does nothing.
 */
package browser.tasks;

import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import logging.DebugLogger;

public final class BrowserViewStateUpdater implements Runnable {
    public final EasypayBrowserFragment fragment;
    public final int action;
    public final String message;

    public BrowserViewStateUpdater(EasypayBrowserFragment fragment, int action, String message) {
        this.fragment = fragment;
        this.action = action;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            // Code 1 shows H0, J0, U0, T0 and d1, and hides V0, userIdInput and L0. It also hides
            // I0 after saving the typed id.
            if (action == 1) {
                fragment.H0.setVisibility(View.VISIBLE);
                // userIdInput's text is copied into savedUserId only when I0 was visible. Once I0 is gone, a
                // repeated action 1 keeps the earlier saved text.
                if (fragment.I0.getVisibility() == View.VISIBLE) {
                    fragment.I0.setVisibility(View.GONE);
                    fragment.savedUserId = fragment.userIdInput.getText().toString();
                }
                fragment.J0.setVisibility(View.VISIBLE);
                fragment.U0.setVisibility(View.VISIBLE);
                fragment.V0.setVisibility(View.GONE);
                fragment.userIdInput.setVisibility(View.GONE);
                fragment.L0.setVisibility(View.GONE);
                if (fragment.T0.getVisibility() != View.VISIBLE) {
                    fragment.T0.setVisibility(View.VISIBLE);
                }
                fragment.d1.setVisibility(View.VISIBLE);
                // If the message is null, J0 stays visible but keeps whatever text it already had.
                if (message == null) return;
                fragment.J0.setText(message);
            } else if (action == 0) {
                // Code 0 hides J0, d1, I0 and T0. Each view is changed only when it is not already
                // GONE, so all four end up GONE.
                if (fragment.J0.getVisibility() == View.VISIBLE || fragment.J0.getVisibility() == View.INVISIBLE) {
                    fragment.J0.setVisibility(View.GONE);
                }
                if (fragment.d1.getVisibility() == View.VISIBLE || fragment.d1.getVisibility() == View.INVISIBLE) {
                    fragment.d1.setVisibility(View.GONE);
                }
                if (fragment.I0.getVisibility() == View.VISIBLE || fragment.I0.getVisibility() == View.INVISIBLE) {
                    fragment.I0.setVisibility(View.GONE);
                }
                if (fragment.T0.getVisibility() == View.VISIBLE || fragment.T0.getVisibility() == View.INVISIBLE) {
                    fragment.T0.setVisibility(View.GONE);
                }
            } else if (action == 3) {
                // Codes 3 to 5 check H0 for null first, and code 3 also checks J0. A null view
                // makes them skip quietly.
                if (fragment.H0 == null || fragment.J0 == null) return;
                fragment.J0.setText("");
            } else if (action == 4) {
                if (fragment.H0 != null) fragment.H0.setVisibility(View.VISIBLE);
            } else if (action == 5) {
                if (fragment.H0 != null) fragment.H0.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any exception, such as a null view under code 1 or 0, stops the remaining steps. It
            // is printed and logged, not rethrown.
            ex.printStackTrace();
            DebugLogger.log(ex, "EXCEPTION");
        }
    }
}
