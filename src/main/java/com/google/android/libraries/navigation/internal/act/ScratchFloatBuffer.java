package com.google.android.libraries.navigation.internal.act;

/** Per-thread scratch array of eight floats. */
final class ScratchFloatBuffer extends ThreadLocal<float[]> {

  /**
   * Each thread gets its own array, so no locking is needed while the values are being worked on.
   */
  public ScratchFloatBuffer() {}

  @Override
  public final float[] initialValue() {
    return new float[8];
  }
}
