package com.google.android.libraries.navigation.internal.clearcut;

public final class ThrowableUtil {
  /** Call Throwable.addSuppressed(Throwable) on `e` if it is accessible. */
  public static void addSuppressedQuietly(Throwable e, Throwable suppressed) {
    // Looked up reflectively so platforms without addSuppressed do not fail; any failure is
    // swallowed and the suppressed throwable is dropped.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(e, suppressed);
    } catch (Exception ignored) {
    }
  }
}
