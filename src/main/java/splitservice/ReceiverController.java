/*
 * Wraps a broadcast receiver that is created and registered the first time setAlwaysOn(true) is
 * called. Each broadcast is forwarded to the subclass's onReceive. The receiver field doubles as
 * the record of whether registration has happened.
 */
package splitservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * A broadcast receiver that is registered while it is set always on.
 */
public abstract class ReceiverController {
    private final Context context;
    private final IntentFilter filter;
    /**
     * Null until setAlwaysOn(true) registers a receiver.
     */
    private BroadcastReceiver receiver;

    protected ReceiverController(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    protected abstract void onReceive(Context context, Intent intent);

    /**
     * Synchronized so that concurrent callers register only one receiver. Once a receiver is
     * registered, a further call with true does nothing.
     */
    public final synchronized void setAlwaysOn(boolean on) {
        if (on && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Forwards to the outer class's abstract onReceive, so subclasses never handle
                    // the BroadcastReceiver directly.
                    ReceiverController.this.onReceive(context, intent);
                }
            };
            // The registerReceiver overload that takes a flags argument exists from API 33 on, so
            // older devices use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }
}
