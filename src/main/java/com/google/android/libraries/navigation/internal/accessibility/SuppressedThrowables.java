package com.google.android.libraries.navigation.internal.accessibility;

import java.lang.reflect.Method;

/**
 * A helper class for manipulation of Throwable objects.
 */
public final class SuppressedThrowables {

  /**
   * Adds a new suppressed exception to an existing throwable, but only
   * if the runtime supports suppressed exceptions.
   *
   * @param main exception the main exception.
   * @param e exception to be suppressed.
   */
  public static void addSuppressed(Throwable main, Throwable e) {
    try {
      // Looked up by reflection so this class still loads where Throwable has no addSuppressed
      // method.
      Method addSuppressed = Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class);
      // Any failure is swallowed, including a null or self-suppression, leaving main unchanged.
      addSuppressed.invoke(main, e);
    } catch (Exception suppressed) {
      // No op.
    }
  }
}
