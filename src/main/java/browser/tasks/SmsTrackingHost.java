/*
 * Holds the browser fragment shared by the tasks that drive it.
 */
package browser.tasks;

import easypay.appinvoke.actions.EasypayBrowserFragment;

/** Holds the assist fragment that SmsTrackingTask and OtpHelperResetTask drive. */
public class SmsTrackingHost {
    public EasypayBrowserFragment fragment;
}
