/*
 * Calls Throwable.addSuppressed by reflection; any exception from the lookup or the call is caught
 * and ignored, and the main throwable is then left without the suppressed one.
 */
package com.google.android.libraries.navigation.internal.clearcut;

public final class ThrowableUtil2 {
  public static void addSuppressed(Throwable mainThrowable, Throwable suppressedThrowable) {
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(mainThrowable, suppressedThrowable);
    } catch (Exception e) {
      // Ignored
    }
  }
}
