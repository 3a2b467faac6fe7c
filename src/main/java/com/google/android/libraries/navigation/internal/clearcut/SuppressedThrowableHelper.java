/*
 * Records toSuppress on addTo through a reflective addSuppressed call; any Exception, whether the
 * method is missing or rejects its argument, leaves addTo unchanged.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import java.lang.reflect.Method;

/**
 * Adds a suppressed throwable through reflection, ignoring any failure.
 */
public final class SuppressedThrowableHelper {

  public static void addSuppressed(Throwable addTo, Throwable toSuppress) {
    try {
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(addTo, toSuppress);
    } catch (Exception ignored) {
    }
  }
}
