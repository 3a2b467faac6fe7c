/*
 * Fills a buffer with an exact number of bytes from a stream, failing if the stream ends early.
 */
package com.google.android.libraries.navigation.internal.lw;

import com.google.android.libraries.navigation.internal.aai.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class StreamReader {
    private static final Logger2 logger;

    /**
     * Loops because one read may return fewer bytes than asked, and buffer must hold at least
     * length bytes. For example, with length 10 and a first read of 6, length drops to 4; if the
     * next read gives -1, the message reads "Read 6 bytes from name; expected 4 more".
     */
    public static void readFully(String name, InputStream in, int length, byte[] buffer) throws IOException {
        int consumed = 0;
        while (length > 0) {
            int read = in.read(buffer, consumed, length);
            if (read == -1) {
                throw new IOException(String.format(Locale.US, "Read %d bytes from %s; expected %d more", consumed, name, length));
            } else {
                consumed += read;
                length -= read;
            }
        }
    }

    static {
        logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/lw/d");
    }
}
