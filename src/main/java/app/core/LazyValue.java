/*
 * Providers.Once implements this, making its value under a lock on the first get().
 */
package app.core;

/** A value made on its first get() and kept after. */
public interface LazyValue {
    Object get();
}
