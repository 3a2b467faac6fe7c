/*
 * Looks up Throwable.addSuppressed by reflection and invokes it on the outer throwable; if the
 * lookup or the call fails, the exception is caught and nothing happens.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import java.lang.reflect.Method;

public final class Throwables {
  /** Calls {@code addSuppressed} reflectively, ignoring any failure. */
  public static void addSuppressed(Throwable outer, Throwable suppressed) {
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      // A null outer makes invoke throw inside the try, and that exception is swallowed too.
      m.invoke(outer, suppressed);
    } catch (Exception ignored) {}
  }
}
