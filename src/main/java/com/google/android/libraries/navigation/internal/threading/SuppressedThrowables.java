package com.google.android.libraries.navigation.internal.threading;

/** Provides a single method to add a suppressed Throwable via reflection. */
public final class SuppressedThrowables {

  /**
   * Adds the second throwable as a suppressed exception on the first throwable. Ensures that the
   * second throwable does not mask the first throwable.
   */
  public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
    // Looked up reflectively, and every exception is swallowed, so a missing addSuppressed never
    // replaces the original throwable.
    try {
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(throwable, suppressed);
      return;
    } catch (Exception exception) {
    }
    return;
  }
}
