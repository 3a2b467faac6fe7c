package com.google.android.libraries.navigation.internal.camera;

import java.lang.reflect.Method;

/**
* Static utility methods to provide a consistent API for using Throwable.addSuppressed() if it's available and have a no-op otherwise.
*/
public final class ThrowableUtil {
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    // Any failure, whether the method is missing, access is refused or the invocation throws, is
    // swallowed and the call has no effect.
    try {
      // Called via reflection so that a missing method is silently ignored.
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(t, new Object[]{suppressed});
    } catch (Exception ignored) {
    }
  }

}
