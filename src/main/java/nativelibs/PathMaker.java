/*
 * Abstracts how native library path elements are built from a path list and a list of directories.
 */
package nativelibs;

import java.io.File;
import java.util.List;

/**
 * Makes a DexPathList's native library path elements for directories.
 */
public interface PathMaker {
    Object[] makePathElements(Object pathList, List<File> directories);
}
