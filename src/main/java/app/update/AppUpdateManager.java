/*
 * A contract for fetching update info as a Task and for starting an update flow from a
 * LoginActivity, which reports a boolean.
 */
package app.update;

import android.content.IntentSender;

import com.braverel.pay.LoginActivity;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task getAppUpdateInfo();
    boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, LoginActivity intentSenderForResultStarter) throws IntentSender.SendIntentException;
}
