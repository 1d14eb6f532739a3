/*
 * A base for update options, exposing the update type and whether asset pack deletion is allowed.
 */
package app.update;

public abstract class AppUpdateOptions {

    public abstract boolean allowAssetPackDeletion();

    public abstract int appUpdateType();

    public static AppUpdateOptionsValue immediateOptions() {
        // Both required-property bits are set, so the missing-property check cannot throw here.
        // The result is type 1 with asset pack deletion disallowed.
        byte flags = (byte) (1 | 2);
        if (flags != 3) {
            StringBuilder sb = new StringBuilder();
            if ((flags & 1) == 0) {
                sb.append(" appUpdateType");
            }
            if ((flags & 2) == 0) {
                sb.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        return new AppUpdateOptionsValue(1, false);
    }
}
