/*
 * Carries one page event (action code, parameter and event name) to a Runnable. When run, it
 * passes only the action code to the bridge's handleAction.
 */
package browser.tasks;

/** Runs a JS event from the page on the UI thread: its action goes to the bridge's handleAction. */
public final class JsEventTask implements Runnable {
    public final WebAssistBridge bridge;
    public final int action;
    public final String param;
    public final String event;

    public JsEventTask(WebAssistBridge bridge, int action, String param, String event) {
        this.bridge = bridge;
        this.action = action;
        this.param = param;
        this.event = event;
    }

    @Override
    public final void run() {
        bridge.handleAction(action);
    }
}
