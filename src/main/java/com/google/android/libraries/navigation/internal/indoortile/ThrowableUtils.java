/*
 * Attaches one throwable to another as suppressed, used when closing a trace section fails after
 * an earlier error.
 */
package com.google.android.libraries.navigation.internal.indoortile;

public final class ThrowableUtils {
   // Calls Throwable.addSuppressed reflectively; any failure is ignored.
   public static void addSuppressed(Throwable t1, Throwable t2) {
      try {
         Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t1, t2);
      } catch (Exception e) {
      }
   }
}
