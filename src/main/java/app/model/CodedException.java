/*
 * Unchecked, so code may throw it without declaring it; DeliveryCallback builds one for each
 * service error.
 */
package app.model;

/** An error with the numeric code that the delivery service gave for it. */
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
