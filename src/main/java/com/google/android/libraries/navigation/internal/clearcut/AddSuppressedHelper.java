package com.google.android.libraries.navigation.internal.clearcut;

import java.lang.reflect.Method;

/**
 * Adds a suppressed throwable through reflection, ignoring any failure.
 */
public final class AddSuppressedHelper {

  /**
   * Reflective call; every exception is swallowed, so a missing method or null receiver is a
   * no-op.
   */
  public static void addSuppressed(Throwable addTo, Throwable toSuppress) {
    try {
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(addTo, toSuppress);
    } catch (Exception e) {
      // Not really anything to do if we can't call Throwable.addSuppressed.
    }
  }
}
