package com.google.android.libraries.navigation.internal.style2;

/** Utility class for Throwable operations. */
public final class ThrowableHelper {

  /** Adds suppressed throwable to the primary throwable, if the API is available. */
  public static void addSuppressed(Throwable primary, Throwable suppressed) {
    // Reflection means the call compiles and runs where addSuppressed may be absent; on any
    // failure the suppressed throwable is dropped without notice.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(primary, suppressed);
    } catch (Exception ignored) {
      // Ignore
    }
  }
}
