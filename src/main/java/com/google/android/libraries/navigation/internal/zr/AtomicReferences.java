package com.google.android.libraries.navigation.internal.zr;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferences {
  /**
   * Clears {@code target} if it holds {@code expected}, retrying while a failed {@link
   * AtomicReference#compareAndSet} still sees {@code expected}. Returns whether it was cleared.
   */
  public static boolean clearIfEquals(AtomicReference target, Object expected, Object value) {
    for (; ; ) {
      boolean result = target.compareAndSet(expected, null);
      if (result) {
        return true;
      }
      if (target.get() != expected) {
        return false;
      }
    }
  }
}
