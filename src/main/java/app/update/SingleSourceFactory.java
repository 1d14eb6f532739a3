/*
 * InputsFactory with a single source factory and an integer kind. Subclasses read kind to decide
 * what to build.
 */
package app.update;

import app.core.ObjectFactory;

public class SingleSourceFactory extends app.core.InputsFactory {
    public final int kind;

    public SingleSourceFactory(ObjectFactory source, int kind) {
        super(source);
        this.kind = kind;
    }
}
