/*
 * Supplies the broadcast action and the extra key used by the split-install state receiver.
 */
package splitreceiver;

/**
 * The defaults of the split-install state receiver.
 */
public enum ReceiverDefaults {
    /**
     * The enum has a single constant, so one shared instance holds these strings.
     */
    INSTANCE;

    public final String action = "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService";
    public final String stateExtra = "session_state";
}
