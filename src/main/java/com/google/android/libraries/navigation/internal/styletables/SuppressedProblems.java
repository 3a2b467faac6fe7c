package com.google.android.libraries.navigation.internal.styletables;

/** Adds suppressed throwables through reflection. */
public final class SuppressedProblems {

  /** Adds a suppressed throwable, if possible. */
  public static void addSuppressed(Throwable primary, Throwable suppressed) {
    // Reflective lookup tolerates runtimes without addSuppressed; any reflective failure leaves
    // primary unchanged.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", new Class<?>[] {Throwable.class})
          .invoke(primary, new Object[] {suppressed});
    } catch (Exception ignore) {
      // No side-effects.
    }
  }
}
