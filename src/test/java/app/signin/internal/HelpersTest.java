/*
 * Tests DeferredTask's dispatch on its constructor argument and kind number, and the referrer
 * campaign logging it runs on the measurement worker. Also tests which thread
 * SecurityHelper.runOnThread uses. Each kind is checked through the side effect on its target.
 */
package app.signin.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import connection.ConnectionResult;
import measurement.EventLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementSession;
import measurement.ServiceClient;
import measurement.ServiceConnectionTask;
import splitreceiver.ReceiverDefaults;
import splitreceiver.ReceiverManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deferredTaskRunsEachKindOnItsTarget() {
        CompositeConnection composite = new CompositeConnection();
        composite.mainResult = new ConnectionResult(0, null);
        composite.signInResult = new ConnectionResult(17, null);
        // Kind 0 settles the composite with the failing sign-in result rather than the successful
        // main one.
        new DeferredTask(composite, 0).run();
        assertEquals(17, composite.result.statusCode);

        // Priority is set to 10 first, so the check shows the task resets to the default before
        // running the runnable.
        Process.setThreadPriority(10);
        int[] priority = {10};
        new DeferredTask(() -> priority[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, priority[0]);

        MeasurementSession session = new MeasurementSession();
        session.pending = () -> { };
        // Kind 3 clears the session's pending job.
        new DeferredTask(session, 3).run();
        assertNull(session.pending);

        ServiceClient client = new ServiceClient(new MeasurementRuntime(app));
        client.service = new Binder();
        // Kind 4 disconnects the client, dropping its binder.
        new DeferredTask(new ServiceConnectionTask(client), 4).run();
        assertNull(client.service);

        // Cleared so that kind 5 must set up the receiver itself; the check looks for a registered
        // filter with the split-install action.
        ReceiverManager.instance = null;
        new DeferredTask(app, 5).run();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.intentFilter.hasAction(ReceiverDefaults.INSTANCE.action)));
    }

    @Test
    public void referrerCacheIsLoggedOnTheWorkerAndCleared() throws Exception {
        MeasurementRuntime runtime = new MeasurementRuntime(app);
        EventLogger logger = runtime.eventLogger;
        long now = System.currentTimeMillis();
        // The referrer has an origin before "?" and query parameters, here utm_source and gclid.
        runtime.prefs.referrer.set("app?utm_source=g&gclid=7");
        runtime.prefs.referrerTime.set(now);
        // Off the worker thread the task throws IllegalStateException.
        assertThrows(IllegalStateException.class, new DeferredTask(logger, 2)::run);
        // get waits for the posted task to finish.
        runtime.worker.post(new DeferredTask(logger, 2)).get();
        Bundle campaign = logger.queue.get(0);
        assertEquals("_cmp", campaign.getString("_n"));
        assertEquals("app", campaign.getString("_o"));
        assertEquals("7", campaign.getString("gclid"));
        // _cc is the referrer time rounded down to the hour, minus one hour. For example,
        // 7,200,001 ms gives (2 − 1) × 3,600,000 = 3,600,000.
        assertEquals((now / 3600000 - 1) * 3600000, campaign.getLong("_cc"));
        // Logging clears both stored values.
        assertNull(runtime.prefs.referrer.get());
        assertEquals(0L, (long) runtime.prefs.referrerTime.get());

        runtime.prefs.referrer.set("app?utm_source=g");
        // A time of 1 ms is older than the one-hour cache, so the event is named _cmpx instead.
        runtime.prefs.referrerTime.set(1L);
        runtime.worker.post(new DeferredTask(logger, 2)).get();
        // The second event is appended after the first, at index 1.
        assertEquals("_cmpx", logger.queue.get(1).getString("_n"));
        assertNull(runtime.prefs.referrer.get());
    }

    @Test
    public void runOnThreadLeavesTheMainThreadOnly() throws Exception {
        String[] threads = new String[2];
        CountDownLatch done = new CountDownLatch(1);
        // Under Robolectric the test thread is the main thread, so the runnable runs on a new
        // thread named "named"; the latch waits for it.
        SecurityHelper.runOnThread(() -> {
            threads[0] = Thread.currentThread().getName();
            done.countDown();
        }, "named");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("named", threads[0]);
        // From another thread the runnable runs inline, so the name passed is not used.
        Thread caller = new Thread(() -> SecurityHelper.runOnThread(() -> threads[1] = Thread.currentThread().getName(), "unused"), "caller");
        caller.start();
        caller.join();
        assertEquals("caller", threads[1]);
    }
}
