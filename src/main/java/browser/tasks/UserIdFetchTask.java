/*
 * Reads the user id saved on the bridge's current fragment when the task runs, and passes it to
 * onUserIdReceived.
 */
package browser.tasks;

import easypay.appinvoke.actions.EasypayBrowserFragment;

/** Fetches the user id the fragment saved (savedUserId) and hands it to the bridge. */
public final class UserIdFetchTask implements Runnable {
    public final WebAssistBridge bridge;

    public UserIdFetchTask(WebAssistBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        EasypayBrowserFragment fragment = bridge.fragment;
        // With no fragment, onUserIdReceived is called with null, so the receiver must accept a
        // missing id.
        bridge.onUserIdReceived(fragment == null ? null : fragment.savedUserId);
    }
}
