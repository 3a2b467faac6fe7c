package com.google.android.libraries.navigation.internal.tileprep;

import java.lang.reflect.Method;

public final class ThrowableSuppression {
  /**
   * Attempts to add the given {@code suppressed} throwable to the given {@code primary} throwable.
   */
  public static void addSuppressed(Throwable primary, Throwable suppressed) {
    try {
      // Looked up by reflection so the call is still made where addSuppressed cannot be bound
      // directly; any failure is swallowed and the suppressed throwable is simply dropped.
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(primary, suppressed);
    } catch (Exception ignored) {
    }
  }
}
