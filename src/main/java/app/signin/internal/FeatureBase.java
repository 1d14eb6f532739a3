/*
 * Base for call types: each instance carries a fixed integer kind, set once at construction, which
 * is what distinguishes one call type from another.
 */
package app.signin.internal;

/**
 * Base of a call type; kind tells the call types apart.
 */
public abstract class FeatureBase {
    public final int kind;

    public FeatureBase(int kind) {
        this.kind = kind;
    }
}
