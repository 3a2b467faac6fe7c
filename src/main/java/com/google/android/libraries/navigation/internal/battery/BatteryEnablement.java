/*
 * Three-state battery setting; fromBoolean maps a flag to an explicit state, never DEFAULT.
 */
package com.google.android.libraries.navigation.internal.battery;

public enum BatteryEnablement {
  DEFAULT,

  EXPLICITLY_DISABLED,

  EXPLICITLY_ENABLED;


  public static BatteryEnablement fromBoolean(boolean enabled) {
    return enabled ? EXPLICITLY_ENABLED : EXPLICITLY_DISABLED;
  }
}
