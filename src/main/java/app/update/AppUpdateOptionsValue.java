/*
 * Immutable value type for update options. It holds the update type code and the asset-pack
 * deletion flag, and the AppUpdateOptions accessors return them unchanged.
 */
package app.update;

/** The options of an update: its type (0 flexible, 1 immediate) and whether asset packs may be deleted. */
public final class AppUpdateOptionsValue extends AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    /**
     * The type code is stored as given, without checking that it is 0 or 1.
     */
    public AppUpdateOptionsValue(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }

    @Override
    public int appUpdateType() {
        return appUpdateType;
    }
}
