// Stand-in for Tink's FIPS utility (an obfuscated name): algorithms that aren't FIPS are allowed unless FIPS-only mode is on.
package x6;

public final class d_2 {
    /** FIPS-only mode; this machine has no FIPS module, so it is off unless set. */
    public static boolean fipsOnly;

    /** Whether an algorithm of the given FIPS compatibility (1: not FIPS) may be used. */
    public static boolean B(int compatibility) {
        return !fipsOnly;
    }
}
