/*
 * Decides whether an update is offered by comparing the installed version code with the version
 * UpdateService reports. It builds an AppUpdateInfo carrying the store's update intents only when
 * an update is available. startUpdateFlow then launches the immediate intent through the given
 * activity, at most once for a given AppUpdateInfo.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.braverel.pay.LoginActivity;
import com.google.android.play.core.tasks.Task;

import store.UpdateService;

/** Asks the app store for an update of this app and starts its update flow. */
public final class StoreUpdateManager implements AppUpdateManager {
    public static final int UPDATE_REQUEST = 530;
    public final Context context;

    public StoreUpdateManager(Context context) {
        this.context = context;
    }

    @Override
    public Task getAppUpdateInfo() {
        // If the package can't be found the installed version counts as 0, so any positive
        // available version counts as an update.
        long clientVersion;
        try {
            clientVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            clientVersion = 0;
        }
        long availableVersion = UpdateService.availableVersion();
        // For example, installed 12 and available 13 give availability 2 with both intents set.
        // Available 12 gives availability 1 with null intents.
        boolean available = availableVersion > clientVersion;
        return new Task(new AppUpdateInfo(available ? 2 : 1, availableVersion, clientVersion,
                available ? UpdateService.immediateIntent() : null, available ? UpdateService.flexibleIntent() : null, null, null));
    }

    @Override
    public boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, LoginActivity intentSenderForResultStarter) throws IntentSender.SendIntentException {
        PendingIntent intent = appUpdateInfo.pendingIntentFor(AppUpdateOptions.immediateOptions());
        // Returns false when this info already started a flow or has no immediate intent, for
        // example when availability is 1.
        if (appUpdateInfo.updateRequested || intent == null) {
            return false;
        }
        // The flag is set before launching, so a second call with the same info returns false even
        // if the launch throws.
        appUpdateInfo.updateRequested = true;
        intentSenderForResultStarter.startIntentSenderForResult(intent.getIntentSender(), UPDATE_REQUEST, null, 0, 0, 0);
        return true;
    }
}
