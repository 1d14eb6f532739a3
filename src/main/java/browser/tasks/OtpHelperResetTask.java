/*
 * When run, hides the fragment's otpHelper view by passing Boolean.FALSE to showView.
 */
package browser.tasks;

import res.ViewIds;

public final class OtpHelperResetTask implements Runnable {
    public final JsEvaluationHost owner;

    public OtpHelperResetTask(JsEvaluationHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.showView(ViewIds.otpHelper, Boolean.FALSE);
    }
}
