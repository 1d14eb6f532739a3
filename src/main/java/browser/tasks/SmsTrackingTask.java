package browser.tasks;

import easypay.appinvoke.manager.EasypayWebViewClient;
import res.ViewIds;

/**
 * Stamps the shared static tracking time first, so it marks when this task began, before the
 * fragment calls run.
 */
public final class SmsTrackingTask implements Runnable {
    public final SmsTrackingHost host;

    public SmsTrackingTask(SmsTrackingHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        EasypayWebViewClient.smsTrackingTime = System.currentTimeMillis();
        host.fragment.W();
        host.fragment.showView(ViewIds.otpHelper, Boolean.FALSE);
    }
}
