/*
 * Attaches one throwable to another as suppressed, through a reflective call.
 */
package com.google.android.libraries.navigation.internal.routetiles;

public final class ThrowableUtils {
   // Calls Throwable.addSuppressed reflectively and ignores any failure.
   public static void addSuppressed(Throwable primary, Throwable suppressed) {
      try {
         // The method lookup repeats on every call; a null primary's NullPointerException from
         // invoke is swallowed too.
         Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
      } catch (Exception ignored) {
      }
   }
}
