package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.message.EncodedTrip;
import com.google.android.libraries.navigation.internal.primitives.IntSource;

/**
 * Decodes a contiguous stream of ints encoded in variable length.
 */
public final class VarintIntIterator implements IntSource {
  private final EncodedTrip.ByteIterator bytes;

  public VarintIntIterator(EncodedTrip data) {
    bytes = (EncodedTrip.ByteIterator) data.iterator();
  }

  /**
   * Reads an unsigned number encoded in one to five bytes; the high bits of the first byte give
   * the number of bytes that follow.
   */
  @Override
  public final int nextInt() {
    int b0 = readByte();
    // Values 0 to 127 take a single byte.
    if (b0 < 0x80) {
      return b0;
    }
    int a;
    int b;
    if (b0 < 0xC0) {
      // Second byte
      a = b0 & ((1 << 6) - 1);
      // Two bytes in all, e.g. 0x85 0x02 gives 5 | (2 << 6) = 133.
      b = readByte() << (6);
    } else if (b0 < 0xE0) {
      // Third byte
      b = readByte() | (readByte() << 8);
      a = b0 & ((1 << 5) - 1);
      b <<= 5;
    } else if (b0 < 0xF0) {
      // Fourth byte
      b = readByte() | (readByte() << 8) | (readByte() << 16);
      a = b0 & ((1 << 4) - 1);
      b <<= 4;
    } else {
      // Fifth byte
      a = readByte() | (readByte() << 8) | (readByte() << 16);
      b = readByte() << (24);
    }
    int i = a | b;
    return i;
  }

  /**
   * Reads a byte and converts it to a positive integer.
   */
  private final int readByte() {
    return 0xFF & bytes.nextByte();
  }

  private static Integer nextUnsupported() {
    throw new UnsupportedOperationException("Call nextInt() instead, it's faster.");
  }

  @Override
  public final boolean hasNext() {
    return bytes.hasNext();
  }

  @Override
  public final Object next() {
    return nextUnsupported();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
