/*
 * Enumerates the ten pin variants that MapPinState stores as its pinType.
 */
package com.google.android.libraries.navigation.internal.qz;

public enum PinType {
  NORMAL,
  AD,
  MINI,
  SANTA,
  NORTH_POLE,
  NORTH_POLE_SANTA,
  AD_PURPLE,
  CUSTOM_ICON,
  AD_GREEN,
  NAMED_STYLE,
}
