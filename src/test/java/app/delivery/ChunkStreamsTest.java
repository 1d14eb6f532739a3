/*
 * Tests that FileChainInputStream reads a list of chunk files as one stream, empty chunks
 * included. Also tests that ZipEntryInputStream walks stored zip local file headers across chunk
 * boundaries. Helpers write chunk files at chosen cut offsets and build stored entries by hand.
 * The tests cover header fields, entry data, truncated headers and oversized sizes.
 */
package app.delivery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChunkStreamsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Writes data as chunk files cut at the given offsets and chains them. */
    private FileChainInputStream chain(byte[] data, int... cuts) throws IOException {
        List<File> files = new ArrayList<>();
        int from = 0;
        // Loops cuts.length + 1 times so the last piece runs to the end of the data. Equal or zero
        // cuts make empty files; for example, cuts 0,2,2 on "abcde" give "", "ab", "", then the
        // rest.
        for (int i = 0; i <= cuts.length; i++) {
            int to = i < cuts.length ? cuts[i] : data.length;
            // newFile creates a fresh empty file each time, and the list order is the chunk order.
            files.add(Files.write(dir.newFile().toPath(), Arrays.copyOfRange(data, from, to)).toFile());
            from = to;
        }
        return new FileChainInputStream(Collections.enumeration(files));
    }

    /** A stored local file header with its data. */
    private static byte[] entry(String name, String data, int size) {
        // The header is 30 fixed bytes: signature, version 10, flags and method 0 (stored),
        // time/date, CRC, the same size twice, the name length and an extra length of 0. Lengths
        // are char counts, so names and data must be single-byte characters.
        return ByteBuffer.allocate(30 + name.length() + data.length()).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(0x04034b50).putShort((short) 10).putInt(0).putInt(0).putInt(0)
                .putInt(size).putInt(size).putShort((short) name.length()).putShort((short) 0)
                .put(name.getBytes(StandardCharsets.UTF_8)).put(data.getBytes(StandardCharsets.UTF_8)).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private static String rest(ZipEntryInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads byte by byte until -1, which checks that the entry stream ends exactly at the
        // entry's size.
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void chainsChunkFilesEmptyOnesAmongThem() throws IOException {
        // Cuts 0,2,2,4,5 give six chunks: "", "ab", "", "cd", "e", "".
        FileChainInputStream in = chain("abcde".getBytes(StandardCharsets.UTF_8), 0, 2, 2, 4, 5);
        assertEquals('a', in.read());
        assertEquals("bcde", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        // After readAllBytes the chain stays at end of stream.
        assertEquals(-1, in.read());
    }

    @Test
    public void walksStoredEntriesOverChunks() throws IOException {
        // The empty-named entry's header is complete at 30 bytes; a central directory record follows the last entry.
        // Entries are read byte by byte up to -1, the one over 8 KiB with readAllBytes.
        String big = "0123456789".repeat(2000);
        // Entry lengths: a.txt is 30+5+5 = 40 bytes, the empty-named entry 30+0+3 = 33 (ending at
        // 73), big 30+3+20000, and b 30+1+6. A 30-byte central directory record closes the data.
        byte[] zip = concat(entry("a.txt", "hello", 5), entry("", "xyz", 3), entry("big", big, big.length()),
                entry("b", "world!", 6), ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).putInt(0x02014b50).array());
        // The cuts fall inside the first header (12, twice, which adds an empty chunk), at the
        // second entry's start (40), inside the third header (75) and inside the big data (5000).
        ZipEntryInputStream in = new ZipEntryInputStream(chain(zip, 12, 12, 40, 75, 5000));
        String[][] expected = {{"a.txt", "hello"}, {"", "xyz"}, {"big", big}, {"b", "world!"}};
        for (String[] e : expected) {
            ZipEntryHeader h = in.readEntry();
            assertFalse(h.incomplete);
            assertEquals(e[0], h.name);
            // compressedSize equals the data length because stored entries are written with equal
            // sizes.
            assertEquals(e[1].length(), h.compressedSize);
            // The 20000-byte entry is read with readAllBytes and the others byte by byte, so both
            // read paths must stop at the entry's end.
            assertEquals(e[1], h.name.equals("big") ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : rest(in));
        }
        // The central directory signature after the last entry is reported through the header flag
        // rather than as an exception.
        assertTrue(in.readEntry().invalidSignature);
    }

    @Test
    public void truncatedHeaderKeepsEveryByteRead() throws IOException {
        // The first 60 bytes keep the whole first entry (40 bytes) and 20 bytes of the second
        // header, short of its 30.
        byte[] zip = Arrays.copyOf(concat(entry("a.txt", "hello", 5), entry("b", "world!", 6)), 60);
        // Cuts at 40 and 50 split the partial header over two chunks, so its bytes must be
        // gathered across them.
        ZipEntryInputStream in = new ZipEntryInputStream(chain(zip, 40, 50));
        assertEquals("a.txt", in.readEntry().name);
        ZipEntryHeader h = in.readEntry();
        assertTrue(h.incomplete);
        // headerBytes holds exactly the 20 bytes that were read, offsets 40 to 60.
        assertArrayEquals(Arrays.copyOfRange(zip, 40, 60), h.headerBytes);
    }

    @Test
    public void refusesZip64Sizes() throws IOException {
        // Size -1 is written as 0xFFFFFFFF in both size fields, the standard ZIP64 marker. The
        // data is empty, so the entry is 33 bytes.
        ZipEntryInputStream in = new ZipEntryInputStream(chain(entry("big", "", -1)));
        assertEquals("Files bigger than 4GiB are not supported.", assertThrows(ArchiveFormatException.class, in::readEntry).getMessage());
    }
}
