/*
 * Stores the LazyValue as given, so building a ConsentManager loads nothing.
 */
package app.delivery;

/** Holds a lazy handle to the ad loader, made only when first used. */
public final class ConsentManager {
    public final app.core.LazyValue adLoader;

    public ConsentManager(app.core.LazyValue adLoader) {
        this.adLoader = adLoader;
    }
}
