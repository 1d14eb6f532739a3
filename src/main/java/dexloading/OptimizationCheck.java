/*
 * Check used to decide whether a split apk's dex can be loaded without optimizing it first.
 */
package dexloading;

import java.io.File;

/**
 * Tells whether a split apk's dex is optimized in the optimized-dex directory.
 */
public interface OptimizationCheck {
    boolean isOptimized(Object pathList, File apk, File optimizedDir);
}
