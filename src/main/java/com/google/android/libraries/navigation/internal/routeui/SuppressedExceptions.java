package com.google.android.libraries.navigation.internal.routeui;

import java.lang.reflect.Method;

/** Adds suppressed exceptions reflectively, where Throwable#addSuppressed may be missing. */
public final class SuppressedExceptions {

  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      Method method = Throwable.class.getDeclaredMethod(
          "addSuppressed",
          new Class[] {Throwable.class});

      // Any failure, including an exception thrown by the call itself, is swallowed and nothing is
      // added.
      method.invoke(throwable, suppressed);
    }
    catch(Exception e) {
      // Ignored when the method is unavailable.
    }
  }
}
