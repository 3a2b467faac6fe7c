/*
 * Attaches one Throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, ignoring any exception raised by the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.events;

import java.lang.reflect.Method;

public final class ExceptionHelper {
  public static void addSuppressed(Throwable owner, Throwable suppressor) {
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(owner, suppressor);
    } catch (Exception e) {
      // Best effort: failures are ignored.
    }
  }
}
