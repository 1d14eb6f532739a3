/*
 * Four shared factories, each an InputsFactory with no inputs. They are created once when the
 * class loads and are used by every caller.
 */
package app.update;

public final class SharedFactories {
    public static final app.core.ObjectFactory NATIVE_ERROR = new app.core.InputsFactory();
    public static final app.core.ObjectFactory LOGGER = new app.core.InputsFactory();
    public static final app.core.ObjectFactory WRAPPER_SETTINGS_STORAGE = new app.core.InputsFactory();
    public static final app.core.ObjectFactory DEPENDENT_FIELD = new app.core.InputsFactory();
}
