package com.google.android.libraries.navigation.internal.curvular;

import java.lang.reflect.Method;

/**
 * Util functions for throwable.
 */
public final class ThrowableUtil {

  /**
   * Attempts to call primary.addSuppressed(addMe), catching and ignoring all exceptions if the
   * {@link Throwable#addSuppressed(Throwable)} method does not exist.
   */
  public static void addSuppressed(final Throwable primary, final Throwable addMe) {
    try {
      // The method is looked up by reflection so this still runs where addSuppressed does not
      // exist; every failure is silently dropped.
      Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(primary, addMe);
    } catch (Exception e) {
      // Ignored.
    }
  }
}
