package com.google.android.libraries.navigation.internal.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.libraries.navigation.internal.permissions.PermissionChecker;

/** Some helpers for the new Bluetooth permission model. */
public final class BluetoothUtil {
  /** Gets the {@link BluetoothAdapter} or null if not present. */
  public static BluetoothAdapter getBluetoothAdapter(Context context) {
    // The cast holds because BLUETOOTH_SERVICE is documented to return a BluetoothManager; the
    // service can be absent on devices without Bluetooth.
    BluetoothManager bluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    // Null here means no Bluetooth service, so callers must null-check the result either way.
    return bluetoothManager == null ? null : bluetoothManager.getAdapter();
  }

  /** Returns whether all Bluetooth permissions are granted. */
  public static boolean hasBluetoothPermissions(PermissionChecker permissionChecker) {
    // The mode depends only on the OS level, so the answer is fixed for the life of the process.
    switch (PermissionModeSelector.getPermissionMode()) {
      case PermissionMode.LEGACY:
        // Both legacy permissions are required; holding only one reports false.
        return permissionChecker.hasPermission(Manifest.permission.BLUETOOTH)
            && permissionChecker.hasPermission(Manifest.permission.BLUETOOTH_ADMIN);
      // Only the scan permission is checked in this mode.
      case PermissionMode.MODERN:
        return permissionChecker.hasPermission(Manifest.permission.BLUETOOTH_SCAN);
    }
    // Reached only if getPermissionMode returns a value outside PermissionMode, which the selector
    // never does.
    throw new AssertionError();
  }

  /**
   * Returns whether this device supports BLE or not.
   */
  public static boolean hasBleFeature(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
  }
}
