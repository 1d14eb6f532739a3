/*
 * SingleSourceFactory for context-based objects, with its one source and its kind.
 */
package app.update;

import app.core.ObjectFactory;

public final class ContextSourceFactory extends SingleSourceFactory {

    public ContextSourceFactory(ObjectFactory source, int kind) {
        super(source, kind);
    }
}
