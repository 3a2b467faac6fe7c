package com.google.android.libraries.navigation.internal.startup2;

import java.lang.reflect.Method;

/**
 * Helper for attaching a suppressed exception to a Throwable through reflection.
 */
public final class ThrowableUtil {

  public static void addSuppressed(Throwable t1, Throwable t2) {
    try {
      // Looked up by reflection, so where addSuppressed is absent the second throwable is dropped
      // instead of the call failing.
      Method addSuppressed = Throwable.class.getDeclaredMethod(
          "addSuppressed", Throwable.class);
      addSuppressed.invoke(t1, t2);
    } catch (Exception e) {
      // Do nothing, we'll lose the suppressed exception.
    }
  }
}
