package com.google.android.libraries.navigation.internal.bytes;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * View over a range of bytes that can be read and sliced into subranges.
 */
public interface ByteRange {
  /** The number of bytes contained within the range */
  long size();

  /**
   * Return a slice of bytes of a certain subrange.
   *
   * @param offset The offset to start slicing from
   * @param length The maximum number of elements read from the offset
   */
  ByteRange slice(long offset, long length);

  /**
   * Returns a ByteBuffer holding length bytes of this range, starting at offset.
   */
  ByteBuffer readBuffer(long offset, int length) throws IOException;

  /**
   * Writes length bytes of this range, starting at offset, to the target sink.
   */
  void writeTo(long offset, long length, ByteSink byteSink) throws IOException;
}
