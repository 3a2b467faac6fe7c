package com.google.android.libraries.navigation.internal.oblique;

import java.lang.reflect.Method;

/** Utility method for adding suppressed exceptions. */
public final class m_2 {
  /**
   * Adds a suppressed throwable through reflection, doing nothing when that is not possible.
   */
  public static void a(Throwable targetThro, Throwable suppressedThro) {
    try {
      // Reflective lookup and invocation exceptions are caught below and are never seen by
      // callers; Errors still propagate.
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(targetThro, suppressedThro);
    } catch (Exception e) {
      // The suppressed throwable is dropped when it cannot be added.
    }
  }
}
