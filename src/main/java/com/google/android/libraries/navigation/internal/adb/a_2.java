/*
 * Reads a little-endian binary stream through the DataInput interface, supporting only
 * whole-buffer reads, unsigned bytes, unsigned 16-bit values and 32-bit floats; every other
 * DataInput method throws UnsupportedOperationException. Multi-byte values are assembled from
 * single readUnsignedByte calls, while readFully goes through a separate DataInputStream built on
 * the constructor argument.
 */
package com.google.android.libraries.navigation.internal.adb;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.ack.r_2;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a provided {@link InputStream} and reads operands requiring multiple bytes in
 * little-endian order. Only the reads needed by the depth and pano map decoder are supported.
 */
public final class a_2 extends FilterInputStream implements DataInput {

  /** {@link DataInputStream} over the same stream, used to fill whole buffers. */
  @NonNull private final DataInputStream a;

  public a_2(@NonNull InputStream inputStream) {
    super(r_2.a(inputStream, "InputStream"));
    a = new DataInputStream(inputStream);
  }

  @Override
  public void readFully(@NonNull byte[] b) throws IOException {
    r_2.a(b, "buffer");
    // DataInputStream.readFully keeps reading until the buffer is full and throws EOFException if
    // the stream ends first.
    a.readFully(b);
  }

  @Override
  public void readFully(@NonNull byte[] b, int off, int len) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int skipBytes(int n) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean readBoolean() {
    throw new UnsupportedOperationException();
  }

  @Override
  public byte readByte() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int readUnsignedByte() throws IOException {
    int ch = read();
    // read() returns -1 at end of stream, so a short stream surfaces as EOFException rather than a
    // negative value.
    if (ch < 0) {
      throw new EOFException();
    }
    return ch;
  }

  @Override
  public short readShort() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int readUnsignedShort() throws IOException {
    // Java evaluates operands left to right, so the first byte is the low byte: bytes 0x34, 0x12
    // give 0x1234 (4660).
    return readUnsignedByte() | (readUnsignedByte() << 8);
  }

  @Override
  public char readChar() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int readInt() {
    throw new UnsupportedOperationException();
  }

  /** Reads four bytes as a little-endian int. */
  private int a() throws IOException {
    // The first byte read is least significant, and all 32 bits are kept even when the top bit
    // sets the sign.
    return (readUnsignedByte() |
        (readUnsignedByte() << 8) |
        (readUnsignedByte() << 16) |
        (readUnsignedByte() << 24));
  }

  @Override
  public long readLong() {
    throw new UnsupportedOperationException();
  }

  @Override
  public float readFloat() throws IOException {
    // Reinterprets the raw bits: bytes 00 00 80 3F form 0x3F800000, which is 1.0f.
    return Float.intBitsToFloat(a());
  }

  @Override
  public double readDouble() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String readLine() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String readUTF() {
    throw new UnsupportedOperationException();
  }
}
