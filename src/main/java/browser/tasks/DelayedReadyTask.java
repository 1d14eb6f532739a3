/*
 * Runnable that sets the bridge's ready flag to true when it runs.
 */
package browser.tasks;

/** Marks the bridge ready once the page has settled. */
public final class DelayedReadyTask implements Runnable {
    public final WebAssistBridge bridge;

    public DelayedReadyTask(WebAssistBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.ready = true;
    }
}
