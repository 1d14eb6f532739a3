/*
 * Listens for split-install update broadcasts and keeps the state bundle from the most recent one.
 * Registration happens through the base class's setAlwaysOn.
 */
package splitreceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import splitservice.ReceiverController;

/**
 * Receives the split-install session states; state is the latest.
 */
public final class ReceiverManager extends ReceiverController {
    public static ReceiverManager instance;

    /**
     * Volatile because onReceive writes it on the receiver's thread while readers may be on other
     * threads.
     */
    public volatile Bundle state;

    public ReceiverManager(Context context) {
        super(context, new IntentFilter(ReceiverDefaults.INSTANCE.action));
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Replaces the previous state. It becomes null if the broadcast lacks the extra.
        state = intent.getBundleExtra(ReceiverDefaults.INSTANCE.stateExtra);
    }
}
