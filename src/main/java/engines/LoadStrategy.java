package engines;

import java.io.File;
import java.util.HashSet;

/**
 * Adds a split's dex and native libraries to a class loader.
 */
public interface LoadStrategy {
    /** Adds the split apk's dex; false when it isn't optimized yet and the check isn't skipped. */
    boolean loadDex(ClassLoader classLoader, File optimizedDir, File apk, boolean skipCheck);

    /** Adds the directories of the native library files. */
    void addLibraryPaths(ClassLoader classLoader, HashSet<File> libraries);
}
