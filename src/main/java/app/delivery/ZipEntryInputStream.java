/*
 * Reads ZIP local file entries one after another from a plain stream, without the central
 * directory. readEntry skips what is left of the current entry, parses the next local header
 * through a ZipLocalHeaderReader and sets remaining to the compressed size. The read methods then
 * return only those bytes and give -1 at the entry's end. eof marks that the underlying stream ran
 * short; finished marks that a record other than a local header was met.
 */
package app.delivery;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipEntryInputStream extends FilterInputStream {
    /**
     * Scratch space for header bytes. It starts at 4096 and is doubled when a name plus extra
     * field is longer.
     */
    public byte[] buffer;
    /**
     * Bytes of the current entry's data not yet read. It is zero until the first readEntry, so
     * reads return -1 before that.
     */
    public long remaining;
    public final ZipLocalHeaderReader header;
    public boolean eof;
    public boolean finished;
    private final byte[] single = new byte[1];

    public ZipEntryInputStream(InputStream in) {
        super(in);
        this.header = new ZipLocalHeaderReader();
        this.buffer = new byte[4096];
        this.eof = false;
        this.finished = false;
    }

    /**
     * Reads the next ZIP entry header from the stream, skipping any unread content
     * of the previous entry.
     *
     * @return the parsed entry, or an EOF entry if the end of the archive is reached
     */
    public ZipEntryHeader readEntry() throws IOException {
        // Draining goes through this class's read, so it stops exactly at the end of the previous
        // entry's data and the next header starts at the current position.
        if (this.remaining > 0) {
            byte[] buffer;
            do {
                buffer = this.buffer;
            } while (read(buffer, 0, buffer.length) != -1);
        }

        if (this.eof || this.finished) {
            return new ZipEntryHeader(null, -1L, -1, false, false, null);
        }

        boolean hasData = ensureBuffered(ZipEntry.LOCHDR); // Local file header is 30 bytes.

        if (!hasData) {
            this.eof = true;
            return this.header.toEntry();
        }

        ZipEntryHeader initialEntry = this.header.toEntry();

        // Stop at the first record that is not a local file header.
        if (initialEntry.invalidSignature) {
            this.finished = true;
            return initialEntry;
        }

        // 0xffffffff in the 32-bit size field is the ZIP64 marker.
        if (initialEntry.compressedSize == 0xffffffffL) {
            throw new ArchiveFormatException("Files bigger than 4GiB are not supported.");
        }

        // With no name and no extra field the header is already complete, and toEntry has reset.
        if (!initialEntry.incomplete) {
            this.remaining = initialEntry.compressedSize;
            return initialEntry;
        }

        // Length of the name plus the extra field. For example, an 8-byte name and a 4-byte extra
        // field give headerEnd 42 and 12 more bytes to read.
        int extensionLength = this.header.headerEnd - ZipEntry.LOCHDR;

        byte[] buffer = this.buffer;
        if (extensionLength > buffer.length) {
            // Doubling from 4096 covers the largest possible extension, 65535 + 65535 = 131070, at
            // 131072.
            int newBufferLength = buffer.length;
            do {
                newBufferLength += newBufferLength;
            } while (newBufferLength < extensionLength);
            this.buffer = Arrays.copyOf(this.buffer, newBufferLength);
        }

        hasData = ensureBuffered(extensionLength);

        if (!hasData) {
            this.eof = true;
            return this.header.toEntry();
        }

        ZipEntryHeader entry = this.header.toEntry();
        this.remaining = entry.compressedSize;
        return entry;
    }

    /**
     * Reads supposedLength bytes in at most two reads straight from the underlying stream,
     * bypassing the remaining limit. It feeds what it got to the header reader and returns false
     * on a shortfall.
     */
    public boolean ensureBuffered(int supposedLength) throws IOException {
        int actualLength = super.read(this.buffer, 0, supposedLength);
        actualLength = Math.max(0, actualLength);

        if (actualLength != supposedLength) {
            int n = supposedLength - actualLength;
            int readCount = super.read(this.buffer, actualLength, n);
            readCount = Math.max(0, readCount);

            if (readCount != n) {
                this.header.readInto(this.buffer, 0, actualLength + readCount);
                return false;
            }
        }

        this.header.readInto(this.buffer, 0, supposedLength);

        return true;
    }

    @Override
    public final int read() throws IOException {
        return read(single, 0, 1) == 1 ? single[0] & 0xff : -1;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Capped at remaining, so skipping never runs into the next entry's header.
        long skipped = super.skip(Math.min(n, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (this.remaining > 0 && !this.eof) {
            long max = byteCount;
            byteCount = super.read(buffer, byteOffset, (int) Math.min(this.remaining, max));
            byteCount = Math.max(0, byteCount);
            this.remaining -= byteCount;

            // A zero-byte read of a non-empty request is the end of the underlying stream.
            if (byteCount == 0 && max > 0) {
                this.eof = true;
            }
        } else {
            byteCount = -1;
        }

        return byteCount;
    }
}
