package com.google.android.libraries.navigation.internal.guidednav2;

import java.lang.reflect.Method;

/**
 * Attaches a suppressed exception to another one through reflection, ignoring any failure.
 */
public final class SuppressedExceptions {

  /**
   * Attaches t2 to t1 as suppressed. Any failure here is swallowed so that t1 is never replaced.
   */
  public static void addSuppressed(Throwable t1, Throwable t2) {
    try {
      Method addSuppressed =
              Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(t1, t2);
    } catch (Exception e) {
      // Failures are ignored.
    }
  }
}
