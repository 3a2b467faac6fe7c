package com.google.android.libraries.navigation.internal.bytes;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Destination that bytes can be written to.
 */
public interface ByteSink {

  /**
   * Writes the contents of a byte buffer into this sink.
   */
  void writeBuffer(ByteBuffer byteBuffer) throws IOException;

  /** Writes length bytes from an array, starting at offset, into the sink. */
  void writeBytes(byte[] bytes, int offset, int length) throws IOException;
}
