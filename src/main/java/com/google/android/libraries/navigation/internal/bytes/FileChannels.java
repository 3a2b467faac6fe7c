package com.google.android.libraries.navigation.internal.bytes;

import com.google.android.libraries.navigation.internal.channels.FileChannelByteRange;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Objects;

/**
 * Utilities for interfacing with file system data
 */
public class FileChannels {

  /**
   * Opens a byte range of the given length over the file's channel.
   *
   * <p>The range starts at the given offset into the file.
   */
  public static ByteRange open(RandomAccessFile randomAccessFile, long offset, long length) {
    return openChannel(randomAccessFile.getChannel(), offset, length);
  }

  private static ByteRange openChannel(FileChannel fileChannel, long offset, long length) {
    // Throws NullPointerException here, so a range is never built without a channel.
    Objects.requireNonNull(fileChannel);
    return new FileChannelByteRange(fileChannel, offset, length);
  }
}
