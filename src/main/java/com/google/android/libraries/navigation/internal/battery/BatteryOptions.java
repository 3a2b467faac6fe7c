/*
 * Interface exposing a battery option's integer value and enabled flag.
 */
package com.google.android.libraries.navigation.internal.battery;

public interface BatteryOptions {
  int getValue();

  boolean isEnabled();
}
