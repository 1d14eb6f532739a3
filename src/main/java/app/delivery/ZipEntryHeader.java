/*
 * An immutable record of one local header; the two flags tell a reader whether to stop before
 * reading the entry's data.
 */
package app.delivery;

/**
 * One ZIP local file header as read. incomplete: the stream ended inside it; invalidSignature: the
 * record is not a local file header (the central directory follows the last entry).
 */
public final class ZipEntryHeader {
    public final String name;
    /**
     * Size of the entry's data as stored in the archive, as read from the header.
     */
    public final long compressedSize;
    /**
     * The ZIP compression method code as read from the header.
     */
    public final int method;
    public final boolean incomplete;
    public final boolean invalidSignature;
    /**
     * The header's raw bytes as read; the array is kept as given, not copied.
     */
    public final byte[] headerBytes;

    public ZipEntryHeader(String name, long compressedSize, int method, boolean incomplete, boolean invalidSignature, byte[] headerBytes) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.method = method;
        this.incomplete = incomplete;
        this.invalidSignature = invalidSignature;
        this.headerBytes = headerBytes;
    }
}
