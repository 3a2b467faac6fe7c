package com.google.android.libraries.navigation.internal.vectortile;

import java.lang.reflect.Method;

/**
 * Utility methods for throwables.
 */
public final class ThrowableUtil {

  /**
   * Adds a suppressed Throwable to another through reflection.
   */
  public static void addSuppressed(Throwable target, Throwable toBeSuppressed) {
    // Any failure, including a missing method, is swallowed. The target is then left without the
    // suppressed throwable and nothing is reported.
    try {
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(target, toBeSuppressed);
    } catch (Exception ignore) {
      // Ignored. This is a best effort suppressed addition.
    }
  }
}
