package com.google.android.libraries.navigation.internal.fw;

import java.lang.reflect.Method;

/** Adds suppressed exceptions through reflection. */
public final class q_2 {
  /** Calls {@code addSuppressed} reflectively, ignoring any failure. */
  public static void a(Throwable t, Throwable suppressed) {
    Method supMethod;
    try {
      // Looked up by reflection so the class has no direct dependency on Throwable.addSuppressed;
      // any lookup or invoke failure is dropped.
      supMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      supMethod.invoke(t, suppressed);
    } catch (Exception e) {
      // Best effort; errors are ignored.
    }
  }
}
