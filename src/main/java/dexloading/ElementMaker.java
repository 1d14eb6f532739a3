/*
 * Builds dex element arrays by reflection on a DexPathList. The kind chooses the method signature,
 * and on kind 10 the SDK level picks between two methods. I/O failures are collected into the
 * given errors list instead of being thrown.
 */
package dexloading;

import android.os.Build;

import splitcompat.SplitCompatHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a DexPathList's dex elements for files: kind 10 for Android 5 and 6, any other kind for
 * Android 7 on.
 */
public final class ElementMaker {
    private final int kind;

    public ElementMaker(int kind) {
        this.kind = kind;
    }

    public Object[] make(Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> errors) {
        // Any kind other than 10 calls the four-argument makeDexElements. The fourth argument is
        // the path list's own definingContext field, read by reflection.
        if (kind != 10) {
            return (Object[]) SplitCompatHelper.call(pathList, "makeDexElements", new Class<?>[]{List.class, File.class, List.class, ClassLoader.class},
                    files, optimizedDir, errors, SplitCompatHelper.get(pathList, "definingContext"));
        }
        // Android 6 renamed makeDexElements and widened its lists.
        boolean renamed = Build.VERSION.SDK_INT >= 23;
        // On SDK 23 and up, kind 10 calls makePathElements(List, File, List). Below 23 it calls
        // makeDexElements(ArrayList, File, ArrayList). For example, kind 10 on SDK 22 uses the
        // ArrayList form.
        Class<?> list = renamed ? List.class : ArrayList.class;
        return (Object[]) SplitCompatHelper.call(pathList, renamed ? "makePathElements" : "makeDexElements", new Class<?>[]{list, File.class, list}, files, optimizedDir, errors);
    }
}
