// Stand-in for an outside split-loading class: the Android 5 and 6 split-compat optimization check and native
// path-element maker.
package splitcompat;

import dexloading.OptimizationCheck;
import nativelibs.PathMaker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LegacySplitCompat implements OptimizationCheck, PathMaker {
    public LegacySplitCompat() {
    }

    /** Optimized when the optimized dex file, the apk's name ending in .dex, is in the directory. */
    @Override
    public boolean isOptimized(Object pathList, File apk, File optimizedDir) {
        String name = apk.getName();
        int dot = name.lastIndexOf('.');
        return new File(optimizedDir, (dot < 0 ? name : name.substring(0, dot)) + ".dex").exists();
    }

    @Override
    public Object[] makePathElements(Object pathList, List<File> directories) {
        ArrayList<IOException> errors = new ArrayList<>();
        Object[] elements = (Object[]) SplitCompatHelper.call(pathList, "makePathElements", new Class<?>[]{List.class, File.class, List.class}, directories, null, errors);
        if (!errors.isEmpty()) {
            throw new IllegalStateException("DexPathList.makePathElements failed", errors.get(0));
        }
        return elements;
    }
}
