package browser.tasks;

import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;

/**
 * Undoes AssistMinimizeTask: sets assistMinimized back to false, shows expandedAssistView, hides
 * minimizedAssistView, then calls onAssistRestored.
 */
public final class AssistRestoreTask implements Runnable {
    public final EasypayBrowserFragment fragment;

    public AssistRestoreTask(EasypayBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.assistMinimized = false;
        fragment.expandedAssistView.setVisibility(View.VISIBLE);
        fragment.minimizedAssistView.setVisibility(View.GONE);
        fragment.onAssistRestored();
    }
}
