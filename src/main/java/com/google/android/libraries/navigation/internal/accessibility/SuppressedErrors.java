package com.google.android.libraries.navigation.internal.accessibility;

import java.lang.reflect.Method;

/** A helper class for manipulation of Throwable objects. */
public final class SuppressedErrors {

  /**
   * Adds a new suppressed exception to an existing throwable, but only if the runtime supports
   * suppressed exceptions.
   *
   * @param main exception the main exception.
   * @param e exception to be suppressed.
   */
  public static void addSuppressed(Throwable main, Throwable e) {
    try {
      // Reflection keeps this loadable where Throwable lacks addSuppressed; every failure,
      // including null or self-suppression, is ignored.
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(main, e);
    } catch (Exception suppressed) {
    }
  }
}
