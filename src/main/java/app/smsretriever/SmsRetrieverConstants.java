/*
 * Defines a zero-valued flag constant, assigned in a static initializer.
 */
package app.smsretriever;

public final class SmsRetrieverConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        SmsRetrieverConstants.class.getClassLoader();
    }
}
