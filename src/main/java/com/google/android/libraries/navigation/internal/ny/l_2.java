package com.google.android.libraries.navigation.internal.ny;

public final class l_2 {
   /**
    * Attaches suppressed through reflection, so a missing addSuppressed method is swallowed like
    * any other failure.
    */
   public static void a(Throwable primary, Throwable suppressed) {
      try {
         Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
      } catch (Exception ignored) {
         // Failures to attach the suppressed exception are ignored.
      }
   }
}
