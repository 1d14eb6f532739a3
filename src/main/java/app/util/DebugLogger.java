/*
 * Error logging under a fixed tag, plus a static reader for 16-bit little-endian fields.
 */
package app.util;

import android.util.Log;

import java.util.Locale;

/** The delivery client's error log, and the little-endian reader of ZIP header fields. */
public final class DebugLogger {
    public final String tag;

    public DebugLogger(String tag) {
        this.tag = tag;
    }

    /** The unsigned little-endian 16-bit value at offset. */
    public static int readUInt16(int offset, byte[] data) {
        // Masking with 0xff stops sign extension. Bytes 0x34, 0xFF read as 0xFF34, not a negative
        // number. offset + 1 must be inside data.
        return (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8);
    }

    public void errorFormat(String format, Object... args) {
        // Locale.US keeps number formatting the same whatever the device's locale is.
        Log.e(tag, String.format(Locale.US, format, args));
    }

    public void errorWithCause(String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
