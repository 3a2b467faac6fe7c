/*
 * Lets a ByteBuffer be read again from its start: the Factory wraps the given data, and each
 * rewindAndGet sets the position to zero and returns that same buffer.
 */
package app.io.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Hands out a ByteBuffer rewound to its start, so it can be read again. */
public final class ByteBufferRewinder implements DataRewinder {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only the position moves; the limit stays where it was. Calling through Buffer binds to
   * Buffer.position(int), not to a ByteBuffer override that some runtimes lack.
   */
  @NonNull
  @Override
  public Object rewindAndGet() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
  }

  public static final class Factory implements DataRewinder.Factory {
    @NonNull
    @Override
    public DataRewinder build(@NonNull Object data) {
      ByteBuffer buffer = (ByteBuffer) data;
      return new ByteBufferRewinder(buffer);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
