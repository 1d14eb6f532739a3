// Stand-in for a split-compat helper of Play Core (not served): adds a split's dex and native library directories to a BaseDexClassLoader's path list by reflection.
package splitcompat;

import android.util.Log;

import dalvik.system.DexFile;
import dexloading.ElementMaker;
import dexloading.OptimizationCheck;
import nativelibs.PathMaker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SplitCompatHelper implements OptimizationCheck {
    /** The merged variant; only the optimization check (10) is used. */
    public SplitCompatHelper(int variant) {
    }

    /** Android 7 on: the platform says whether the dex still needs optimizing. */
    @Override
    public boolean isOptimized(Object pathList, File apk, File optimizedDir) {
        try {
            return !DexFile.isDexOptNeeded(apk.getPath());
        } catch (IOException e) {
            return false;
        }
    }

    /** Adds the apk to the dex elements, made by maker or, without one, by the platform's addDexPath. */
    public static boolean addDexElements(ClassLoader loader, File optimizedDir, File apk, boolean skipCheck, ElementMaker maker, String fileField, OptimizationCheck check) {
        Object pathList = get(loader, "pathList");
        Object[] elements = (Object[]) get(pathList, "dexElements");
        for (Object element : elements) {
            if (apk.equals(get(element, fileField))) {
                return true;
            }
        }
        if (!skipCheck && !check.isOptimized(pathList, apk, optimizedDir)) {
            Log.w("SplitCompat", "Should be optimized " + apk.getPath());
            return false;
        }
        if (maker == null) {
            call(pathList, "addDexPath", new Class<?>[]{String.class, File.class}, apk.getPath(), optimizedDir);
            return true;
        }
        ArrayList<IOException> errors = new ArrayList<>();
        Object[] added = maker.make(pathList, new ArrayList<>(Collections.singletonList(apk)), optimizedDir, errors);
        if (!errors.isEmpty()) {
            throw new IllegalStateException("DexPathList.makeDexElement failed", errors.get(0));
        }
        set(pathList, "dexElements", append(elements, added));
        return true;
    }

    /** Android 8 on. */
    public static boolean addDexPath(ClassLoader loader, File optimizedDir, File apk, boolean skipCheck) {
        return addDexElements(loader, optimizedDir, apk, skipCheck, null, "path", new SplitCompatHelper(10));
    }

    /** Android 6 on: the directories join the directory list, and their elements the path elements. */
    public static void addNativeLibraryPathElements(ClassLoader loader, Set<File> libraries, PathMaker maker) {
        Object pathList = get(loader, "pathList");
        @SuppressWarnings("unchecked")
        List<File> directories = (List<File>) get(pathList, "nativeLibraryDirectories");
        List<File> added = new ArrayList<>();
        for (File library : libraries) {
            File directory = library.getParentFile();
            if (!directories.contains(directory) && !added.contains(directory)) {
                added.add(directory);
            }
        }
        directories.addAll(added);
        Object[] elements = (Object[]) get(pathList, "nativeLibraryPathElements");
        set(pathList, "nativeLibraryPathElements", append(elements, maker.makePathElements(pathList, added)));
    }

    /** Android 5: the directories join the directory array. */
    public static void addNativeLibraryDirectories(ClassLoader loader, Set<File> libraries) {
        Object pathList = get(loader, "pathList");
        File[] directories = (File[]) get(pathList, "nativeLibraryDirectories");
        List<File> all = new ArrayList<>(List.of(directories));
        for (File library : libraries) {
            if (!all.contains(library.getParentFile())) {
                all.add(library.getParentFile());
            }
        }
        set(pathList, "nativeLibraryDirectories", all.toArray(new File[0]));
    }

    private static Object[] append(Object[] first, Object[] second) {
        Object[] all = (Object[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A field's value, from the owner's class or a superclass. */
    public static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a method of the owner's class. */
    public static Object call(Object owner, String name, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getClass().getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
