/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and does nothing when that call cannot be made.
 */
package com.google.android.libraries.navigation.internal.curvular;

import java.lang.reflect.Method;

public final class ThrowableUtil2 {
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    // Invoked reflectively; any failure is ignored.
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(throwable, suppressed);
    } catch (Exception e) {
    }
  }
}
