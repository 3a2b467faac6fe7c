/*
 * Records src as a suppressed exception of dest via Throwable.addSuppressed, leaving dest
 * unchanged if that call cannot be made.
 */
package com.google.android.libraries.navigation.internal.dd;

import java.lang.reflect.Method;

public final class v_2 {
  public static void a(Throwable dest, Throwable src) {
    // Looked up reflectively; failures are ignored.
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(dest, src);
    } catch (Exception ignore) {
    }
  }
}
