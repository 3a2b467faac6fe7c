package com.google.android.libraries.navigation.internal.routing3;

import java.lang.reflect.Method;

/** Throwable 工具 */
public final class ThrowableUtil {
  /** 在 {@code target} {@linkplain Throwable} 上添加一个 {@code suppressed} 异常。 */
  public static void addSuppressed(Throwable target, Throwable suppressed) {
    try {
      Method addSuppressedMethod =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressedMethod.invoke(target, suppressed);
    } catch (Exception e) {
    }
  }
}
