/*
 * Copies all of an input stream into an output stream in zlib-compressed form, using Deflater
 * level 9, the strongest setting, and moving up to 1024 compressed bytes at a time.
 */
package com.google.android.libraries.navigation.internal.profiling;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterInputStream;

public final class DeflaterStreams {
    public static void copyDeflated(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        DeflaterInputStream deflaterInputStream = new DeflaterInputStream(inputStream, new Deflater(9));
        try {
            for (int read = deflaterInputStream.read(buffer); read != -1; read = deflaterInputStream.read(buffer)) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                deflaterInputStream.close();
            } catch (Throwable th2) {
                SuppressedExceptions.suppress(th, th2);
            }
            throw th;
        }
        // Closes only the input side; the output stream stays open for the caller.
        deflaterInputStream.close();
    }
}
