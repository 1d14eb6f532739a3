/*
 * Collects the bytes of one ZIP local file header across any number of readInto calls and parses
 * them as they arrive. Once the 30-byte fixed part is in, it checks the signature, reads the size,
 * method, name length and extra length, and sets headerEnd. It then fills up to headerEnd and
 * decodes the name. toEntry snapshots the bytes; when the header is complete, it resets every
 * field so the same reader can take the next entry.
 */
package app.delivery;

import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipLocalHeaderReader {
    public byte[] data;
    /**
     * Bytes copied into data for the current header; fillTo advances it.
     */
    public int filled;
    public int nameLength;
    public long signature;
    public boolean invalid;
    /**
     * 30 until the fixed part is parsed, then 30 plus the name length plus the extra length.
     */
    public int headerEnd;
    public long compressedSize;
    public int method;
    public String name;

    public ZipLocalHeaderReader() {
        this.data = new byte[4096];
        this.filled = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.invalid = false;
        this.headerEnd = ZipEntry.LOCHDR; // Local file header is (at least) 30 bytes.
        this.compressedSize = -1;
        this.method = -1;
        this.name = null;
    }

    /**
     * Copies bytes from the given buffer into the local file header.
     *
     * Returns the number of bytes taken from the buffer, or -1 if the header is not complete yet.
     *
     * Marks the header invalid if it does not start with the local file header signature.
     */
    public int readInto(byte[] buffer, int readStart, int readLength) {
        int progressFromHeader = fillTo(ZipEntry.LOCHDR, buffer, readStart, readLength);
        if (progressFromHeader != -1) {
            if (this.signature == -1) {
                this.signature = app.util.DebugLogger.readUInt16(0, this.data) | (app.util.DebugLogger.readUInt16(2, this.data) << 16);
                // Masking keeps the combined halves within unsigned 32 bits so the value compares
                // with LOCSIG; the size below is masked the same way.
                this.signature = this.signature & 0xffffffffL;
                if (this.signature == ZipEntry.LOCSIG) {
                    this.invalid = false;
                    this.compressedSize = app.util.DebugLogger.readUInt16(ZipEntry.LOCSIZ, this.data) | (app.util.DebugLogger.readUInt16(ZipEntry.LOCSIZ + 2, this.data) << 16);
                    this.compressedSize = this.compressedSize & 0xffffffffL;
                    this.method = app.util.DebugLogger.readUInt16(ZipEntry.LOCHOW, this.data);
                    this.nameLength = app.util.DebugLogger.readUInt16(ZipEntry.LOCNAM, this.data);
                    // For example, a 10-byte name and 6 bytes of extra field give headerEnd 30 +
                    // 10 + 6 = 46.
                    int extraStart = ZipEntry.LOCHDR + this.nameLength;
                    int extraLength = app.util.DebugLogger.readUInt16(ZipEntry.LOCEXT, this.data);
                    this.headerEnd = extraStart + extraLength;

                    if (this.data.length < this.headerEnd) {
                        int newCapacity = this.data.length;
                        do {
                            newCapacity += newCapacity;
                        } while (newCapacity < this.headerEnd);

                        this.data = Arrays.copyOf(this.data, newCapacity);
                    }
                } else {
                    // An invalid header keeps headerEnd at 30, so the second fillTo adds nothing
                    // and no name is decoded.
                    this.invalid = true;
                }
            }

            int extraReadStart = readStart + progressFromHeader;
            int extraReadLength = readLength - progressFromHeader;

            int progressFromExtra = fillTo(this.headerEnd, buffer, extraReadStart, extraReadLength);
            // The bytes were still copied, and a later call resumes from filled.
            if (progressFromExtra == -1) {
                return -1;
            }

            int progressTotal = progressFromHeader + progressFromExtra;

            if (!this.invalid && this.name == null) {
                // Decoded with the platform default charset.
                this.name = new String(this.data, ZipEntry.LOCHDR, this.nameLength);
            }

            return progressTotal;
        }

        return -1;
    }

    public ZipEntryHeader toEntry() {
        // Incomplete header: this takes a snapshot only, with no reset, so further bytes can still
        // be added.
        if (this.filled < this.headerEnd) {
            return new ZipEntryHeader(
                    this.name,
                    this.compressedSize,
                    this.method,
                    true,
                    this.invalid,
                    Arrays.copyOf(this.data, this.filled));
        }

        ZipEntryHeader entry = new ZipEntryHeader(
                this.name,
                this.compressedSize,
                this.method,
                false,
                this.invalid,
                Arrays.copyOf(this.data, this.headerEnd));

        this.filled = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.invalid = false;
        this.headerEnd = ZipEntry.LOCHDR;
        this.compressedSize = -1;
        this.method = -1;
        this.name = null;

        return entry;
    }

    /**
     * Copies up to fillTo minus filled bytes. It returns the count copied once the target is
     * reached, -1 while still short, and 0 if already there. For example, with filled 20 and
     * target 30, 50 bytes on offer copy 10 and return 10, while 4 bytes copy 4, leave filled at 24
     * and return -1.
     */
    public int fillTo(int fillTo, byte[] buffer, int readStart, int maxReadLength) {
        int filledTotal = this.filled;

        if (filledTotal < fillTo) {
            int min = Math.min(maxReadLength, fillTo - filledTotal);
            System.arraycopy(buffer, readStart, this.data, this.filled, min);
            filledTotal = this.filled + min;
            this.filled = filledTotal;
            if (filledTotal < fillTo) {
                return -1;
            }
            return min;
        }

        return 0;
    }
}
