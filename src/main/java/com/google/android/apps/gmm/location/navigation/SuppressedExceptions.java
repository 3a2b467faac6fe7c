/*
 * Reflectively invokes Throwable.addSuppressed on the first argument. Any exception from the
 * lookup or the call is caught and ignored.
 */
package com.google.android.apps.gmm.location.navigation;

import java.lang.reflect.Method;

/**
 * Uses reflection to invoke {@link Throwable#addSuppressed(Throwable)}.
 */
public final class SuppressedExceptions {
  public static void addSuppressed(Throwable throwable, Throwable exceptions) {
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(throwable, exceptions);
    } catch (Exception ignored) {}
  }
}
