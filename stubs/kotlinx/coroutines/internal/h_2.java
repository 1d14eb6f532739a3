// Stand-in for an obfuscated kotlinx.coroutines internal class: for the delivery graph it holds the factories of
// three leaf objects (x_3 logger, w settings storage, y dependent field) whose products no line uses.
package kotlinx.coroutines.internal;

import app.core.InputsFactory;
import app.core.ObjectFactory;

public final class h_2 {
    public static final ObjectFactory x_3 = new InputsFactory();
    public static final ObjectFactory w = new InputsFactory();
    public static final ObjectFactory y = new InputsFactory();

    public h_2() {
    }
}
