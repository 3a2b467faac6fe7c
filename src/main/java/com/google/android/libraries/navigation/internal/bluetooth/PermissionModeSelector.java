package com.google.android.libraries.navigation.internal.bluetooth;

import android.os.Build;

/**
 * Selects the {@link PermissionMode} to use on this device.
 */
public final class PermissionModeSelector {
  public static int getPermissionMode() {
    // S is API 31, the level where the runtime Bluetooth permissions apply.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return PermissionMode.MODERN;
    } else {
      return PermissionMode.LEGACY;
    }
  }

  /** Returns the {@link ScanMode} to use. */
  public static int getScanModeValue() {
    // Always active; PASSIVE is never returned here.
    return ScanMode.ACTIVE;
  }
}
