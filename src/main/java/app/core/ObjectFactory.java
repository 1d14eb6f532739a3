/*
 * A plain factory may make a new object per call; Providers.singleton wraps one so repeat calls
 * share a product.
 */
package app.core;

/** Makes one object of the dependency graph. */
public interface ObjectFactory {
    Object create();
}
