/*
 * A CodedException that also keeps an extra code, a timestamp and a detail string, set once in the
 * constructor and exposed as final fields.
 */
package app.delivery;

public final class SliceTransferException extends app.model.CodedException {
    public final int extraCode;
    public final long timestamp;
    public final String detail;

    public SliceTransferException(int code, String message, int extraCode, long timestamp, String detail) {
        super(code, message);
        this.extraCode = extraCode;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
