/*
 * Wraps a byte array, rejected if null, as an engine Resource whose size is the array length in
 * bytes; get returns the stored array itself, so callers share it and can change it.
 */
package app.io.buffer;

import androidx.annotation.NonNull;

import engine.Resource;

import java.util.Objects;

/** A resource wrapping a byte array. */
public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(@NonNull byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
  }
}
