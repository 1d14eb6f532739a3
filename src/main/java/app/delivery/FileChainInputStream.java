/*
 * Presents the files of an Enumeration as one continuous InputStream, opening them in order and
 * closing each one as the next is opened. currentFile holds the open file; null means every file
 * has been read or the stream was closed.
 */
package app.delivery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class FileChainInputStream extends InputStream {

    public final Enumeration allFiles;
    public FileInputStream currentFile;

    /**
     * Opens the first file at once, so a missing file fails the constructor. An empty enumeration
     * leaves currentFile null, and reads then return -1.
     */
    public FileChainInputStream(Enumeration files) throws IOException {
        this.allFiles = files;
        openNextFile();
    }

    public final void openNextFile() throws IOException {
        InputStream previous = this.currentFile;
        if (previous != null)
            previous.close();
        Enumeration e = this.allFiles;
        if (e.hasMoreElements()) {
            this.currentFile = new FileInputStream((File) e.nextElement());
            return;
        }
        this.currentFile = null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream currentFile = this.currentFile;
        if (currentFile != null) {
            currentFile.close();
            this.currentFile = null;
        }
    }

    @Override
    public final int read() throws IOException {
        // Loops rather than recursing, so a run of empty files is passed over until a byte arrives
        // or the last file ends.
        while (this.currentFile != null) {
            int read = this.currentFile.read();
            if (read != -1) {
                return read;
            }
            openNextFile();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        if (this.currentFile == null) {
            return -1;
        }
        // Throws NullPointerException on a null buffer, but only after the exhausted check above.
        buffer.getClass();
        if (off < 0 || len < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        do {
            int read = this.currentFile.read(buffer, off, len);
            if (read > 0) {
                return read;
            }
            openNextFile();
        } while (this.currentFile != null);
        return -1;
    }
}
