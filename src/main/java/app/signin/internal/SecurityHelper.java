package app.signin.internal;

import com.google.android.gms.internal.firebase_auth_api.n_2;
import com.google.android.gms.internal.firebase_auth_api.wg;
import com.onesignal.y2_2;

import dexloading.ElementMaker;
import engines.EngineFactory;
import engines.LoadStrategy;
import nativelibs.PathEntryMaker;
import suppliers.SuppliedInstance;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashSet;

import javax.crypto.KeyAgreement;

/**
 * Behaviour is picked by variant; each interface method switches on it, so a variant only matters
 * to the methods that test it.
 */
public class SecurityHelper implements wg, LoadStrategy, EngineFactory {

    public final int variant;

    public static SecurityHelper instance;

    public SecurityHelper(int i) {
        this.variant = i;
    }

    @Override
    public final Object zza_2() {
        return new SuppliedInstance();
    }

    @Override
    public final boolean loadDex(ClassLoader classLoader, File file, File file2, boolean z) {
        // Variant 11 and the default both use n_2.k with different element makers and the label
        // "zip" or "path"; 12 uses n_2.j.
        switch (this.variant) {
            case 11:
                return n_2.k(classLoader, file, file2, z, new ElementMaker(10), "zip", new kotlinx.coroutines.internal.h_2());
            case 12:
                return n_2.j(classLoader, file, file2, z);
            default:
                return n_2.k(classLoader, file, file2, z, new ElementMaker(11), "path", new n_2(10));
        }
    }

    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // Variant 6 builds a KeyAgreement; every other variant builds a MessageDigest. A null
        // provider uses the default provider lookup.
        switch (this.variant) {
            case 6:
                return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(str);
                }
                return MessageDigest.getInstance(str, provider);
        }
    }

    @Override
    public final void addLibraryPaths(ClassLoader classLoader, HashSet hashSet) {
        switch (this.variant) {
            case 11:
                n_2.i(classLoader, hashSet);
                return;
            case 12:
                n_2.h(classLoader, hashSet, new PathEntryMaker());
                return;
            default:
                n_2.h(classLoader, hashSet, new kotlinx.coroutines.internal.h_2());
                return;
        }
    }

    // The second argument is not used.
    public SecurityHelper(int i, int i1) {
        this.variant = i;
    }

    public static void runOnThread(com.onesignal.f_2 runnable, String threadName) {
        // When y2_2.p() is true the runnable gets its own named thread; otherwise it runs on the
        // caller's thread before this returns.
        if (y2_2.p()) {
            new Thread(runnable, threadName).start();
        } else {
            runnable.run();
        }
    }
}
