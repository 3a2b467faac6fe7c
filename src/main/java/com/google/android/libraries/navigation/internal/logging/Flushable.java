package com.google.android.libraries.navigation.internal.logging;

/** Something that can be flushed. */
public interface Flushable {
  /**
   * Implementations decide what flushing means.
   */
  void flush();
}
