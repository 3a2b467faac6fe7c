/*
 * Attaches a suppressed exception to a throwable through a reflective lookup of addSuppressed. Any
 * failure, in the lookup or the call, is swallowed.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import java.lang.reflect.Method;

/**
 * Adds a suppressed exception to a throwable through reflection.
 */
public final class ThrowableHelper {

  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    Method addSuppressedMethod;
    try {
      // The lookup repeats on every call. If it fails, the method returns without doing anything.
      addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
    } catch (Exception e) {
      addSuppressedMethod = null;
    }
    if (addSuppressedMethod == null) {
      return;
    }
    try {
      // Exceptions from the reflective call, including any thrown by addSuppressed itself, are
      // discarded.
      addSuppressedMethod.invoke(throwable, suppressed);
    } catch (Exception e) {
      // Swallowed
    }
  }
}
