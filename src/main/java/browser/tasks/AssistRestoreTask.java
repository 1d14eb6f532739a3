package browser.tasks;

import android.view.View;

import easypay.appinvoke.actions.EasypayBrowserFragment;

/**
 * Undoes AssistMinimizeTask: sets z0 back to false, shows i1, hides j1, then calls f0.
 */
public final class AssistRestoreTask implements Runnable {
    public final EasypayBrowserFragment fragment;

    public AssistRestoreTask(EasypayBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.z0 = false;
        fragment.i1.setVisibility(View.VISIBLE);
        fragment.j1.setVisibility(View.GONE);
        fragment.f0();
    }
}
