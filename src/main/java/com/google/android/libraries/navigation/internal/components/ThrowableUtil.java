package com.google.android.libraries.navigation.internal.components;

import java.lang.reflect.Method;

public final class ThrowableUtil {

  /**
   * Attempt to add {@code suppressed} to {@code t} using the addSuppressed method.
   */
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    try {
      // The method is looked up by reflection, so this also runs where addSuppressed is missing;
      // any lookup or invoke failure is swallowed.
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(t, suppressed);
    } catch (Exception e) {
      // Not supported on this platform.
    }
  }
}
