/*
 * Runs measurement work on one daemon thread and lets code check that it is running on that
 * thread.
 */
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The one thread that measurement work runs on.
 */
public final class Worker {
    /**
     * Set by the thread factory when the executor creates its thread, and volatile so other
     * threads see it. It stays null until the first post.
     */
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        thread = new Thread(task, "Measurement Worker");
        // A daemon thread never keeps the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    public Future<?> post(Runnable task) {
        return executor.submit(task);
    }

    public void checkOnWorkerThread() {
        // Before any task has been posted, thread is null, so every call throws.
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
