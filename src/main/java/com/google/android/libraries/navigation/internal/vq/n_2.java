package com.google.android.libraries.navigation.internal.vq;

import java.lang.reflect.Method;

/**
 * Helper used by the trace-closing paths to attach a close failure to the primary one.
 */
public final class n_2 {
   // Attaches the second throwable to the first as suppressed; any reflection failure is ignored.
   public static void a(Throwable primary, Throwable suppressed) {
      try {
         Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
         method.invoke(primary, suppressed);
      } catch (Exception ignored) {
      }
   }
}
