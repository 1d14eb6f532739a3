/*
 * Core and maximum size are both threads, and the queue is unbounded, so extra tasks wait in line
 * rather than add threads; with core timeout allowed, every thread exits after 30 idle seconds.
 */
package app.concurrent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A small pool of worker threads, which end when idle. */
public final class WorkExecutor extends ThreadPoolExecutor {

    public WorkExecutor(int threads) {
        super(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }
}
