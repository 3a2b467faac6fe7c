/*
 * Reads one base-128 varint with at most five value bytes: each byte gives seven bits, lowest
 * group first, and a set high bit means another byte follows. For bytes 0xAC 0x02 the result is
 * 0x2C | (2 << 7) = 300. A stream that ends mid-value makes readUnsignedByte throw EOFException.
 */
package com.google.android.libraries.navigation.internal.util;

import java.io.DataInput;
import java.io.IOException;

public final class VarintReader {
    public static int readVarint(DataInput dataInput) throws IOException {
        int unsignedByte = dataInput.readUnsignedByte();
        if (unsignedByte < 128) {
            return unsignedByte;
        }
        int unsignedByte2 = dataInput.readUnsignedByte();
        int i = (unsignedByte & 127) | ((unsignedByte2 & 127) << 7);
        if (unsignedByte2 < 128) {
            return i;
        }
        int unsignedByte3 = dataInput.readUnsignedByte();
        int i2 = i | ((unsignedByte3 & 127) << 14);
        if (unsignedByte3 < 128) {
            return i2;
        }
        int unsignedByte4 = dataInput.readUnsignedByte();
        int i3 = i2 | ((unsignedByte4 & 127) << 21);
        if (unsignedByte4 < 128) {
            return i3;
        }
        int unsignedByte5 = dataInput.readUnsignedByte();
        // Only the low four bits of the fifth byte fit in the int; its higher bits shift out and
        // are lost.
        int i4 = i3 | ((unsignedByte5 & 127) << 28);
        if (unsignedByte5 < 128) {
            return i4;
        }
        // Skip any remaining continuation bytes that do not fit into an int.
        while (unsignedByte5 >= 128) {
            unsignedByte5 = dataInput.readUnsignedByte();
        }
        return i4;
    }
}
