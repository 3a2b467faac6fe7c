package com.google.android.libraries.navigation.internal.mapcontrol;

/**
 * Adds suppressed throwables through reflection.
 *
 */
public final class ThrowableSuppression {
  /**
   * Adds {@code suppressed} to the suppressed list of {@code receiver} through reflection. Any
   * failure of the reflective call is ignored.
   */
  public static void addSuppressed(Throwable receiver, Throwable suppressed) {
    try {
      // Any exception from the reflective lookup or call is swallowed, so the suppressed throwable
      // may be silently dropped.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(receiver, suppressed);
    } catch (Exception e) {
      // Ignored.
    }
  }
}
