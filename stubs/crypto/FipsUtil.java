// Stand-in for Tink's FIPS utility: algorithms that aren't FIPS are allowed unless FIPS-only mode is on.
package crypto;

public final class FipsUtil {
    /** FIPS-only mode; this machine has no FIPS module, so it is off unless set. */
    public static boolean fipsOnly;

    /** Whether an algorithm of the given FIPS compatibility (1: not FIPS) may be used. */
    public static boolean isCompatible(int compatibility) {
        return !fipsOnly;
    }
}
