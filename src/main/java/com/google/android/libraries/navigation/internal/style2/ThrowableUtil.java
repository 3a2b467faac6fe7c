package com.google.android.libraries.navigation.internal.style2;

/**
 * Utility for invoking the {@link Throwable#addSuppressed(Throwable)} API through reflection.
 */
public final class ThrowableUtil {
  /**
   * Calls {@link Throwable#addSuppressed(Throwable)} on {@code throwable} with {@code suppressed}.
   *
   * No-op where the underlying API is not available.
   */
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    // Looked up by reflection so this still loads where the method is absent. Any failure, whether
    // lookup or invoke, is ignored.
    try {
      // This will only find the method where present.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
    } catch (Exception ignored) {
    }
  }
}
