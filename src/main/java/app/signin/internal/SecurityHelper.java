/*
 * Implements a supplier, a dex-loading strategy, a native-library path strategy and a crypto
 * engine factory in one class, with the variant fixed at construction choosing each method's
 * behavior. The loaders delegate to SplitCompatHelper with variant-specific element makers, the
 * factory returns KeyAgreement or MessageDigest instances, and runOnThread moves work off the main
 * thread.
 */
package app.signin.internal;

import com.onesignal.BackgroundTask;
import com.onesignal.OSUtils;

import dexloading.ElementMaker;
import engines.EngineFactory;
import engines.LoadStrategy;
import nativelibs.PathEntryMaker;
import splitcompat.LegacySplitCompat;
import splitcompat.SplitCompatHelper;
import suppliers.SuppliedInstance;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashSet;
import java.util.function.Supplier;

import javax.crypto.KeyAgreement;

public class SecurityHelper implements Supplier<Object>, LoadStrategy, EngineFactory {

    public final int variant;

    public static SecurityHelper instance;

    public SecurityHelper(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        // Ignores the variant and returns a new SuppliedInstance on every call.
        return new SuppliedInstance();
    }

    @Override
    public final boolean loadDex(ClassLoader classLoader, File optimizedDir, File apk, boolean skipCheck) {
        // Variant 11 and the default both use addDexElements with different element makers and the
        // label "zip" or "path"; 12 uses addDexPath.
        switch (this.variant) {
            case 11:
                return SplitCompatHelper.addDexElements(classLoader, optimizedDir, apk, skipCheck, new ElementMaker(10), "zip", new LegacySplitCompat());
            case 12:
                return SplitCompatHelper.addDexPath(classLoader, optimizedDir, apk, skipCheck);
            default:
                return SplitCompatHelper.addDexElements(classLoader, optimizedDir, apk, skipCheck, new ElementMaker(11), "path", new SplitCompatHelper(10));
        }
    }

    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (this.variant) {
            case 6:
                // Variant 6 creates a KeyAgreement and every other variant creates a
                // MessageDigest. A null provider lets the standard JCA lookup pick the first
                // provider that supports the algorithm, and an unsupported algorithm throws
                // NoSuchAlgorithmException.
                return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(str);
                }
                return MessageDigest.getInstance(str, provider);
        }
    }

    @Override
    public final void addLibraryPaths(ClassLoader classLoader, HashSet libraries) {
        // Variant 11 adds native library directories, while 12 and the default both add path
        // elements with different element makers, following the same variant split that loadDex
        // uses.
        switch (this.variant) {
            case 11:
                SplitCompatHelper.addNativeLibraryDirectories(classLoader, libraries);
                return;
            case 12:
                SplitCompatHelper.addNativeLibraryPathElements(classLoader, libraries, new PathEntryMaker());
                return;
            default:
                SplitCompatHelper.addNativeLibraryPathElements(classLoader, libraries, new LegacySplitCompat());
                return;
        }
    }

    // The second argument is not used.
    public SecurityHelper(int i, int i1) {
        this.variant = i;
    }

    /**
     * A caller on the main thread gets control back before the task runs; on any other thread an
     * exception from the task reaches the caller.
     */
    public static void runOnThread(BackgroundTask runnable, String threadName) {
        // On the main thread the runnable gets its own named thread; otherwise it runs on the
        // caller's thread before this returns.
        if (OSUtils.isRunningOnMainThread()) {
            new Thread(runnable, threadName).start();
        } else {
            runnable.run();
        }
    }
}
