package com.google.android.libraries.navigation.internal.uv;

import java.lang.reflect.Method;

public final class Throwables {

  /**
   * Adds <b>suppressed</b> to <b>t</b> through reflection; failures are ignored.
   *
   * @param t the throwable to which suppressed is added.
   * @param suppressed the suppressed throwable.
   */
  public static void addSuppressedSafely(Throwable t, Throwable suppressed) {
    try {
      // Looked up reflectively so this still runs where addSuppressed is absent; any lookup or
      // invoke failure is swallowed.
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(t, suppressed);
    } catch (Exception e) {
      // Fine, not able to add suppressed to the existing throwable.
    }
  }
}
