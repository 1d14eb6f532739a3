package app.update;

/** The options of an update: its type (0 flexible, 1 immediate) and whether asset packs may be deleted. */
public final class q_2 extends AppUpdateOptions {
    public final int a;
    public final boolean b;

    public q_2(int appUpdateType, boolean allowAssetPackDeletion) {
        this.a = appUpdateType;
        this.b = allowAssetPackDeletion;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return b;
    }

    @Override
    public int appUpdateType() {
        return a;
    }
}
