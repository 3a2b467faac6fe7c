/*
 * Adds one throwable to another's suppressed list through Throwable.addSuppressed.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.lang.reflect.Method;

public final class ThrowableSuppression {
  // Looked up reflectively; failures are ignored.
  public static void addSuppressedThrowable(Throwable target, Throwable suppressed) {
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      // An error raised by addSuppressed itself, such as when target equals suppressed, arrives
      // wrapped and is swallowed as well.
      m.invoke(target, suppressed);
    } catch (Exception ignored) {
    }
  }
}
