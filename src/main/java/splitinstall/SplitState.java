/*
 * Holds one process-wide slot for the split-install state object.
 */
package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the split-install state of the app once it is set up.
 */
public final class SplitState {
    /**
     * Starts empty; the reference gives atomic get and set across threads.
     */
    public static final AtomicReference<Object> instanceRef = new AtomicReference<>();
}
