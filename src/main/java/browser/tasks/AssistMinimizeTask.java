package browser.tasks;

import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;
import logging.DebugLogger;

/**
 * Mirrors AssistRestoreTask: sets z0 true and swaps which of i1 and j1 is visible.
 */
public final class AssistMinimizeTask implements Runnable {
    public final EasypayBrowserFragment fragment;

    public AssistMinimizeTask(EasypayBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.z0 = true;
        // k1 may be null here, so cancel only when one is set.
        if (fragment.k1 != null){
            fragment.k1.cancel();
        }
        fragment.i1.setVisibility(View.GONE);
        fragment.j1.setVisibility(View.VISIBLE);
        GAEventManager analyticsManager = fragment.M0;
        // The minimized flag is recorded and logged only when an analytics manager exists.
        if(analyticsManager != null) {
            analyticsManager.a.put("isAssistMinimized", true);
            DebugLogger.log(analyticsManager, "AssistAnalytics:isAssistMinimized:" + true);
        }
    }
}
