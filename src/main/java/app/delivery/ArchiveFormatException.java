/*
 * Extends IOException, so callers that already handle stream errors catch it too.
 */
package app.delivery;

import java.io.IOException;

/** A ZIP stream that this reader does not support. */
public final class ArchiveFormatException extends IOException {

    public ArchiveFormatException(String message) {
        super(message);
    }
}
