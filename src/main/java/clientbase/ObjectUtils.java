/*
 * Null-safe equality that delegates to Objects.equals.
 */
package clientbase;

public final class ObjectUtils {
    /** Equal when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
