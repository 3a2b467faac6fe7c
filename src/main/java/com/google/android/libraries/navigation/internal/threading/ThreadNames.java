package com.google.android.libraries.navigation.internal.threading;

import androidx.annotation.Nullable;

/** Utility functions for Thread Names */
final class ThreadNames {

  /**
   * Verifies that the threadName has a thread prefix of prefix or, without a prefix, is not more
   * than 15 characters (the systrace limit).
   *
   * @param threadName the name of the thread to verify.
   * @param prefixName the prefix of the thread to verify. can be null.
   * @return the threadName unchanged.
   * @throws IllegalArgumentException when prefixName is not null and the threadName is not prefixed
   *     by prefix, or when prefixName is null and threadName is longer than 15 characters.
   */
  public static String validateThreadName(String threadName, @Nullable String prefixName) {
    // With a prefix, only the prefix is checked and length is not limited. Without one,
    // "worker-thread-1" (15 characters) passes and "worker-thread-01" (16) throws.
    if (prefixName != null) {
      if (!threadName.startsWith(prefixName)) {
        throw new IllegalArgumentException(
          String.format(
              "Prefix '%s' required for thread name '%s'.", prefixName, threadName));
        }
      } else if (threadName.length() > 15) {
        throw new IllegalArgumentException(
          String.format(
              "Thread name %s can't be longer than the systrace limit of %d.",
              threadName, 15));
    }

    // Returned unchanged so the call can be used inline.
    return threadName;
  }
}
