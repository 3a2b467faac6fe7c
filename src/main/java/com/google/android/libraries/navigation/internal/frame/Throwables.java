package com.google.android.libraries.navigation.internal.frame;

/** Adds a suppressed exception through reflection, ignoring any failure. */
public final class Throwables {

  /**
   * Failures of the reflective call are swallowed, so t2 may silently not be attached.
   */
  public static void addSuppressed(Throwable t1, Throwable t2) {
    try {
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t1, t2);
    } catch (Exception throwable) {
      // Ignored
    }
  }
}
