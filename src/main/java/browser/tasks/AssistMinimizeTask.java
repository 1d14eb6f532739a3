package browser.tasks;

import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import logging.DebugLogger;

/**
 * Mirrors AssistRestoreTask: sets assistMinimized true and swaps which of expandedAssistView and
 * minimizedAssistView is visible.
 */
public final class AssistMinimizeTask implements Runnable {
    public final EasypayBrowserFragment fragment;

    public AssistMinimizeTask(EasypayBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.assistMinimized = true;
        // The timer may be null here, so cancel only when one is set.
        if (fragment.timer != null){
            fragment.timer.cancel();
        }
        fragment.expandedAssistView.setVisibility(View.GONE);
        fragment.minimizedAssistView.setVisibility(View.VISIBLE);
        // The minimized flag is recorded and logged only when an analytics manager exists.
        if(fragment.analyticsManager != null) {
            fragment.analyticsManager.events.put("isAssistMinimized", true);
            DebugLogger.log(fragment.analyticsManager, "AssistAnalytics:isAssistMinimized:" + true);
        }
    }
}
