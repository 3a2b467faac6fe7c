package com.google.android.apps.gmm.location.navigation;

/**
 * Utility static reflection-based method to access Throwable.addSuppressed()
 * method if available.
 */
public final class SuppressedExceptions2 {
  /**
   * Any reflection failure is swallowed, so the suppressed exception is lost instead of raised.
   */
  public static void addSuppressed(Throwable thrown, Throwable suppressed) {
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(thrown, suppressed);
    } catch (Exception e) {
      // Suppressed exception will be discarded.
    }
  }
}
