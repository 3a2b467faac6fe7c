package app.assetpack;

import java.util.Arrays;

/**
 * Character builder that borrows its array from a shared size-limited pool and returns it through
 * release.
 */
public final class PooledCharBuffer implements ValueSupplier {

  /**
   * Backing array used to store accumulated UTF-16 characters.
   */
  public Object buffer;

  /**
   * Logical length of the valid character data stored in {@link #buffer}.
   */
  public int length;

  public PooledCharBuffer() {
    char[] pooledArray;

    synchronized (un.b_2.a) {
      hk.h_2 buffers = un.b_2.b;

      char[] recycledBuffer;
      if (buffers.isEmpty()) {
        recycledBuffer = null;
      } else {
        // Attempt to retrieve a recycled character buffer from the pool
        recycledBuffer = (char[]) buffers.removeLast();
      }

      if (recycledBuffer != null) {
        // The pool tracks total pooled characters, so taking an array subtracts its length.
        un.b_2.c -= recycledBuffer.length;
        pooledArray = recycledBuffer;
      } else {
        pooledArray = null;
      }
    }

    // Allocate a default 128-char array if the pool was empty
    if (pooledArray == null) {
      pooledArray = new char[128];
    }

    buffer = pooledArray;
  }

  @Override
  public final Object get() {
    // Treats the buffer as that holder type, although the constructor stores a char array there.
    com.google.android.play.core.assetpacks.i_2 holder =
        (com.google.android.play.core.assetpacks.i_2) buffer;
    holder.e(length).c.c = 5;
    return null;
  }

  /**
   * Appends a string representation of a long value to the buffer.
   */
  public final void appendLong(long value) {
    String stringValue = String.valueOf(value);
    append(stringValue);
  }

  /**
   * Appends a raw string to the buffer, expanding capacity if necessary.
   */
  public final void append(String string) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
    int requiredSpace = string.length();
    reserve(requiredSpace);

    char[] internalChars = (char[]) buffer;
    int currentLength = length;

    // Copies after the current length; reserve has already ensured the array fits.
    string.getChars(0, string.length(), internalChars, currentLength);
    length += requiredSpace;
  }

  /**
   * Ensures the internal buffer has the capacity to hold the specified number of additional characters.
   */
  public final void reserve(int additional) {
    int requiredSize = length + additional;
    ensureCapacity(requiredSize);
  }

  /**
   * Ensures the internal buffer capacity is at least the specified minimum.
   */
  public final void ensureCapacity(int minimumCapacity) {
    Object currentBufferObj = buffer;
    // Uses <= so the array always stays strictly larger than the requested size.
    if (((char[]) currentBufferObj).length <= minimumCapacity) {
      char[] currentBuffer = (char[]) currentBufferObj;

      // Grow by roughly doubling the current length
      int growthCandidate = length * 2;
      // Takes the larger of doubling and the request: length 100 needing 250 gives 250, needing
      // 150 gives 200.
      int newCapacity = minimumCapacity < growthCandidate ? growthCandidate : minimumCapacity;

      char[] newBuffer = Arrays.copyOf(currentBuffer, newCapacity);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newBuffer, "java.util.Arrays.copyOf(this, newSize)");
      buffer = newBuffer;
    }
  }

  /**
   * Returns the underlying character array to the shared buffer pool for reuse.
   */
  public final void release() {
    un.b_2 pool = un.b_2.a;
    char[] bufferToRelease = (char[]) buffer;
    // The buffer must not be used after release, since the array may be handed to another
    // instance.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bufferToRelease, "array");

    synchronized (pool) {
      // Check if adding this buffer exceeds the size of the pool
      if (un.b_2.c + bufferToRelease.length < un.b_2.d) {
        int currentPoolSize = un.b_2.c;
        un.b_2.c = currentPoolSize + bufferToRelease.length;
        un.b_2.b.addLast(bufferToRelease);
      }
    }
  }

  /**
   * Converts the accumulated character data into a standard {@link String}.
   */
  @Override
  public final String toString() {
    char[] internalChars = (char[]) buffer;
    int validLength = length;
    return new String(internalChars, 0, validLength);
  }
}
