/*
 * Bundles several unrelated deferred actions into one Runnable. The kind passed at construction
 * picks the action that run performs, and target holds the object that action casts and works on,
 * so kind and target type must match or run fails with a ClassCastException. The actions are
 * refreshing a composite connection's state under its lock, running a runnable at default thread
 * priority, turning a stored referrer into a logged event, clearing a session's pending field,
 * reporting a measurement service disconnect, and switching a broadcast receiver to always on.
 */
package app.signin.internal;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Pair;

import measurement.EventLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementSession;
import measurement.ReferrerTracker;
import measurement.ServiceClient;
import measurement.ServiceConnectionTask;
import splitinstall.SplitState;
import splitreceiver.ReceiverDefaults;
import splitreceiver.ReceiverManager;
import splitservice.ReceiverController;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {

    public final Object target;

    public final int kind;

    public DeferredTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CompositeConnection connection = (CompositeConnection) this.target;
                // The lock is held across updateState and released in finally even if updateState
                // throws.
                connection.lock.lock();
                try {
                    CompositeConnection.updateState(connection);
                    return;
                } finally {
                    connection.lock.unlock();
                }
            case 1:
                // Resets the current thread to default priority before running the wrapped
                // runnable, which the one-argument constructor sets up as kind 1.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                Runnable runnable = (Runnable) this.target;
                runnable.run();
                return;
            case 2:
                EventLogger logger = (EventLogger) this.target;
                ReferrerTracker tracker = logger.referrerTracker;
                MeasurementRuntime runtime = tracker.runtime;
                // Requires the worker to be started and the call to be on the worker thread before
                // prefs are touched; the referrer work runs only when the tracker is enabled.
                MeasurementRuntime.requireStarted(runtime.worker);
                runtime.worker.checkOnWorkerThread();
                if (tracker.isEnabled()) {
                    boolean expired = tracker.isCacheExpired();
                    MeasurementRuntime trackerRuntime = tracker.runtime;
                    MeasurementPrefs prefs = trackerRuntime.prefs;
                    EventLogger eventLogger = trackerRuntime.eventLogger;
                    // An expired cache drops the stored referrer and logs a fixed event with
                    // placeholder source and medium instead of the stored value.
                    if (expired) {
                        MeasurementRuntime.requireInitialized(prefs);
                        prefs.referrer.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        MeasurementRuntime.requireComponentInitialized(eventLogger);
                        eventLogger.logEvent("auto", "_cmpx", bundle);
                    } else {
                        MeasurementRuntime.requireInitialized(prefs);
                        String referrer = prefs.referrer.get();
                        if (TextUtils.isEmpty(referrer)) {
                            MeasurementRuntime.requireStarted(trackerRuntime.log);
                            trackerRuntime.log.debug.log("Cache still valid but referrer not found");
                        } else {
                            // Rounds the stored referrer time down to its hour and steps back one
                            // hour: 9,000,000 ms gives 2 whole hours, minus 1, so 3,600,000 ms.
                            long hourStart = ((prefs.referrerTime.get() / DateUtils.HOUR_IN_MILLIS) - 1) * DateUtils.HOUR_IN_MILLIS;
                            Uri uri = Uri.parse(referrer);
                            Bundle bundle2 = new Bundle();
                            Pair pair = new Pair(uri.getPath(), bundle2);
                            for (String str : uri.getQueryParameterNames()) {
                                bundle2.putString(str, uri.getQueryParameter(str));
                            }
                            ((Bundle) pair.second).putLong("_cc", hourStart);
                            String str2 = (String) pair.first;
                            // A referrer URI without a path is logged with app as the first
                            // argument.
                            if (str2 == null) {
                                str2 = "app";
                            }
                            MeasurementRuntime.requireComponentInitialized(eventLogger);
                            eventLogger.logEvent(str2, "_cmp", (Bundle) pair.second);
                        }
                        // While the cache is still valid the referrer is cleared whether or not
                        // one was found, and below the stored time is reset to 0 in every enabled
                        // case.
                        prefs.referrer.set(null);
                    }
                    MeasurementRuntime.requireInitialized(prefs);
                    prefs.referrerTime.set(0L);
                }
                return;
            case 3:
                ((MeasurementSession) this.target).pending = null;
                return;
            case 4:
                ServiceConnectionTask task = (ServiceConnectionTask) this.target;
                ServiceClient serviceClient = task.client;
                Context context = serviceClient.host.context;
                task.client.host.getClass();
                // Reports a disconnect for the measurement service component, with the component
                // name built from the host context.
                ServiceClient.onServiceDisconnected(serviceClient, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            default:
                // Any other kind treats target as a Context and creates the ReceiverManager
                // singleton on first use, under the class lock so that concurrent runs build only
                // one.
                Context context2 = (Context) this.target;
                AtomicReference atomicReference = SplitState.instanceRef;
                try {
                    ReceiverController controller;
                    synchronized (ReceiverManager.class) {
                        if (ReceiverManager.instance == null) {
                            ReceiverDefaults defaults = ReceiverDefaults.INSTANCE;
                            ReceiverManager.instance = new ReceiverManager(context2);
                        }
                        controller = ReceiverManager.instance;
                    }
                    controller.setAlwaysOn(true);
                    return;
                } catch (SecurityException unused) {
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                    return;
                }
        }
    }

    public DeferredTask(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }
}
