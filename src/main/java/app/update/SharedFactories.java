package app.update;

public final class SharedFactories {
    public static final app.core.ObjectFactory NATIVE_ERROR = new app.core.InputsFactory();
}
