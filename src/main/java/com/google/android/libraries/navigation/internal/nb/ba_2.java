package com.google.android.libraries.navigation.internal.nb;

public final class ba_2 {
   // Calls addSuppressed reflectively; any failure is ignored.
   public static void a(Throwable error, Throwable suppressed) {
      try {
         Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, suppressed);
      } catch (Exception unused) {
      }
   }
}
