/*
 * Parses a ZIP local file header from input that may arrive in small chunks. parseHeader copies
 * bytes into an internal buffer, first the fixed 30-byte part and then the name and extra field,
 * and returns -1 until the whole header is buffered. build() then packages the name, compressed
 * size, method and raw header bytes, and resets the parser for the next entry once the header is
 * complete.
 */
package app.assetpack;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipEntryParser {
    /**
     * Header bytes copied into buffer so far for the current entry.
     */
    public int bytesBuffered;
    /**
     * -1 until the first 30 bytes are in, so the signature is decoded only once per entry.
     */
    public long signature;
    public boolean invalidSignature;
    /**
     * Total header length: 30 until the name and extra lengths are known, and it stays 30 when the
     * signature is invalid.
     */
    public int dataStart;
    public long compressedSize;
    public int compressionMethod;
    @Nullable public String entryName;
    public byte[] buffer;
    public int nameLength;

    public ZipEntryParser() {
        buffer = new byte[4096];
        reset();
    }

    /**
     * Returns -1 if target is still not reached after taking all length bytes, otherwise the bytes
     * copied, which is 0 when target was already reached.
     */
    public final int readInto(int target, byte[] source, int offset, int length) {
        if (bytesBuffered < target) {
            int size = Math.min(length, target - bytesBuffered);
            System.arraycopy(source, offset, buffer, bytesBuffered, size);
            if ((bytesBuffered += size) < target) {
                return -1;
            }

            return size;
        } else {
            return 0;
        }
    }

    public final ZipEntryInfo build() {
        // A partial header leaves the parser state intact so more input can follow; the fourth
        // argument is true here and false below.
        if (bytesBuffered < dataStart) {
            String name = entryName;
            long size = compressedSize;
            int method = compressionMethod;
            byte[] header = Arrays.copyOf(buffer, bytesBuffered);
            boolean invalid = invalidSignature;
            return new ZipEntryInfo(name, size, method, true, invalid, header);
        } else {
            String name = entryName;
            long size = compressedSize;
            int method = compressionMethod;
            byte[] header = Arrays.copyOf(buffer, dataStart);
            boolean invalid = invalidSignature;
            ZipEntryInfo info = new ZipEntryInfo(name, size, method, false, invalid, header);
            reset();
            return info;
        }
    }

    public final int parseHeader(byte[] source, int offset, int length) {
        int count = readInto(30, source, offset, length);
        if (count == -1) {
            return -1;
        } else {
            // From here on offset holds the input left after the fixed header and length the bytes consumed.
            int nextOffset = offset + count;
            offset = length - count;
            length = count;
            if (signature == -1L) {
                signature = PackUtils.readUint32(buffer, 0);
                // Local file header signature "PK\3\4".
                if (signature == 67324752L) {
                    invalidSignature = false;
                    compressedSize = PackUtils.readUint32(buffer, 18);
                    compressionMethod = PackUtils.readUint16(buffer, 8);
                    nameLength = PackUtils.readUint16(buffer, 26);
                    int size = PackUtils.readUint16(buffer, 28);
                    // Per the local header layout, a 10-byte name and no extra field give
                    // dataStart 40.
                    dataStart = nameLength + 30 + size;
                    // Grow the buffer until the whole header fits.
                    size = buffer.length;
                    count = dataStart;
                    if (size < count) {
                        do {
                            // Doubling from 4096, a dataStart of 5000 grows the buffer to 8192.
                            size += size;
                        } while(size < count);

                        buffer = Arrays.copyOf(buffer, size);
                    }
                } else {
                    invalidSignature = true;
                }
            }

            // Takes the name and extra bytes after the fixed part; with an invalid signature
            // dataStart is 30, so nothing more is copied.
            offset = readInto(dataStart, source, nextOffset, offset);
            if (offset == -1) {
                return -1;
            } else {
                length += offset;
                if (!invalidSignature && entryName == null) {
                    // The name is decoded with the platform default charset, once per entry.
                    entryName = new String(buffer, 30, nameLength);
                }

                // Returns bytes consumed in this call: with dataStart 40 and 25 bytes buffered, a
                // 100-byte chunk returns 15. A -1 means every given byte was buffered and more
                // input is needed.
                return length;
            }
        }
    }

    public final void reset() {
        bytesBuffered = 0;
        nameLength = -1;
        signature = -1L;
        invalidSignature = false;
        dataStart = 30;
        compressedSize = -1L;
        compressionMethod = -1;
        entryName = null;
    }
}
