/*
 * Wraps the raw bytes of a texture that start with a fixed four-byte signature and reads its width
 * and height from the header; any other input makes the constructor throw
 * IllegalArgumentException.
 */
package app.render;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class CompressedTexture {
    public final byte[] data;
    public final int height;
    public final int width;

    public CompressedTexture(byte[] bytes) {
        if (isPkm(bytes)) {
            this.data = bytes;
            ShortBuffer asShortBuffer = ByteBuffer.wrap(bytes).asShortBuffer();
            // Shorts 4 and 5 cover bytes 8 to 11, read big-endian, which is the ByteBuffer
            // default.
            this.width = asShortBuffer.get(4);
            this.height = asShortBuffer.get(5);
            return;
        }
        throw new IllegalArgumentException("Unrecognized compressed texture format");
    }

    public static boolean isPkm(byte[] bytes) {
        return bytes[0] == 80 && bytes[1] == 75 && bytes[2] == 77 && bytes[3] == 32;
    }
}
