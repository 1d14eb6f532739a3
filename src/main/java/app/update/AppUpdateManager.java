package app.update;

import android.content.IntentSender;

import com.braverel.pay.LoginActivity;

public interface AppUpdateManager {
    i7.m_2 getAppUpdateInfo();
    /**
     * Takes the concrete LoginActivity as the result starter, so only it can launch the flow.
     */
    boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, LoginActivity intentSenderForResultStarter) throws IntentSender.SendIntentException;
}
