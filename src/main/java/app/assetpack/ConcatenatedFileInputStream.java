/*
 * Presents an enumeration of files as one continuous byte stream. One file is open at a time:
 * advance() closes the current one and opens the next, and a null currentStream marks the end.
 * Both read methods call advance() when a file runs dry, so callers do not see the boundaries
 * between files.
 */
package app.assetpack;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration<File> files;
    @Nullable public FileInputStream currentStream;

    public ConcatenatedFileInputStream(Enumeration<File> files) throws IOException {
        this.files = files;
        // Opening the first file here means a missing first file makes the constructor throw.
        advance();
    }

    public final void advance() throws IOException {
        FileInputStream stream = currentStream;
        if (stream != null) {
            stream.close();
        }

        // An empty enumeration leaves currentStream null, so every later read returns -1 at once.
        currentStream = files.hasMoreElements() ? new FileInputStream(files.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        FileInputStream stream = currentStream;
        if (stream != null) {
            stream.close();
            currentStream = null;
        }

    }

    @Override
    public final int read() throws IOException {
        while (true) {
            FileInputStream stream = currentStream;
            if (stream == null) {
                return -1;
            }

            int value = stream.read();
            if (value != -1) {
                return value;
            }

            // A -1 from one file only means that file is done; the loop moves on, skipping empty
            // files.
            advance();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (currentStream == null) {
            return -1;
        } else {
            Objects.requireNonNull(buffer);
            if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
                if (length != 0) {
                    int count;
                    do {
                        count = currentStream.read(buffer, offset, length);
                        // With files of 3 and 2 bytes and a 10-byte request, the first call
                        // returns 3, the next 2 and the third -1, since one call never spans two
                        // files.
                        if (count > 0) {
                            return count;
                        }

                        this.advance();
                    } while(currentStream != null);

                    return -1;
                } else {
                    return 0;
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
