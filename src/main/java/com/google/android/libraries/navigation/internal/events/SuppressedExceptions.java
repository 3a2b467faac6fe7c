package com.google.android.libraries.navigation.internal.events;

import java.lang.reflect.Method;

/** Utility class to record suppressed exceptions. */
public final class SuppressedExceptions {
  /**
   * Record an exception that was suppressed.
   *
   * <p>The exception is not thrown, but added with {@link Throwable#addSuppressed(Throwable)} to
   * the {@code master} exception. If that call fails, the failure is silently ignored.
   */
  public static void addSuppressed(Throwable master, Throwable suppressed) {
    try {
      // Looked up by reflection so this class runs where addSuppressed is absent; any failure,
      // lookup or invocation, is swallowed and master is left as is.
      Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(master, suppressed);
    } catch (Exception e) {
      // Reflection failures are ignored.
    }
  }
}
