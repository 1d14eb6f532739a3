/*
 * Builds native library path elements by reflectively calling the path list's
 * makePathElements(List) method with the directories.
 */
package nativelibs;

import splitcompat.SplitCompatHelper;

import java.io.File;
import java.util.List;

/**
 * Native library path elements as Android 8 on makes them.
 */
public final class PathEntryMaker implements PathMaker {
    @Override
    public Object[] makePathElements(Object pathList, List<File> directories) {
        // The result of the reflective call is cast to an object array.
        return (Object[]) SplitCompatHelper.call(pathList, "makePathElements", new Class<?>[]{List.class}, directories);
    }
}
