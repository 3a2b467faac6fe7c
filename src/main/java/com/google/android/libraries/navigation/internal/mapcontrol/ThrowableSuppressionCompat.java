package com.google.android.libraries.navigation.internal.mapcontrol;

/**
 * Adds suppressed throwables through reflection.
 *
 */
public final class ThrowableSuppressionCompat {
  /**
   * Adds {@code suppressed} to the suppressed list of {@code receiver} through reflection. Any
   * failure of the reflective call is ignored.
   */
  public static void addSuppressed(Throwable receiver, Throwable suppressed) {
    // Reflection failures of any kind are ignored, so the suppressed throwable may be silently
    // lost.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(receiver, suppressed);
      return;
    } catch (Exception e) {
      // Do nothing.
    }
  }
}
