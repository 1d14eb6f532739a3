// Stand-in for Play services' Preconditions (an obfuscated name): not-null and not-empty checks.
package j4;

import clientbase.Checks;

public final class o_2 {
    public static <T> T i(T reference) {
        return Checks.checkNotNull(reference);
    }

    public static String f(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
