/*
 * Lists five provider states numbered 0 to 4, in declaration order, and maps numbers back to
 * constants through a(int). b() hands out bt.a, which accepts a number exactly when a(int) finds a
 * constant.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum br implements aw {
  LOCATION_PROVIDER_STATE_UNKNOWN(0),
  HARDWARE_MISSING(1),
  ENABLED(2),
  DISABLED_BY_DEVICE_SETTING(3),
  DISABLED_BY_PERMISSION_SETTING(4);

  public final int f;

  br(int f) {
    this.f = f;
  }

  @Override
  public final int a() {
    return f;
  }

  @Override
  public final String toString() {
    return "<" + br.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) +
        " number=" + f + " name=" + name() + ">";
  }

  /** Returns the constant with the given number, or null if there is none. */
  public static br a(int value) {
    // For example, a(2) gives ENABLED, while a(5) or a(-1) gives null.
    switch (value) {
      case 0:
        return LOCATION_PROVIDER_STATE_UNKNOWN;
      case 1:
        return HARDWARE_MISSING;
      case 2:
        return ENABLED;
      case 3:
        return DISABLED_BY_DEVICE_SETTING;
      case 4:
        return DISABLED_BY_PERMISSION_SETTING;
      default: return null;
    }
  }

  public static ay b() {
    return bt.a;
  }
}
