package com.google.android.libraries.navigation.internal.threading;

/** Provides a single method to add a suppressed Throwable via reflection. */
public final class ThrowableSuppressor {

  /**
   * Adds the second throwable as a suppressed exception on the first throwable. Ensures that the
   * second throwable does not mask the first throwable.
   */
  public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
    // Reflection avoids a compile-time link to addSuppressed. Any failure, including the method
    // being absent, is swallowed so the first throwable is left intact.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(throwable, suppressed);
      return;
    } catch (Exception exception) {
    }
  }
}
