package com.google.android.libraries.navigation.internal.guidednav3;

import java.lang.reflect.Method;

/** Utility and hacks for managing Throwables. */
public final class ThrowableUtil {

  /** Uses reflection to add a suppressed exception. */
  public static void addSuppressed(Throwable primary, Throwable suppressed) {
    // Looked up and invoked by reflection. Every failure, including an exception thrown by
    // addSuppressed itself, is caught below and dropped.
    try {
      Method addSuppressed
        = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(primary, suppressed);
    } catch (Exception addSuppressedFailed) {
      // Ignored: recording the suppressed exception is best effort.
    }
  }

}
