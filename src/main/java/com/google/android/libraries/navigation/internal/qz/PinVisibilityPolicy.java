/*
 * Reports whether pins are enabled and animated; Visibility2 lists three visibility modes.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinVisibilityPolicy {
  public enum Visibility2 {
    ALWAYS_ON,
    ALWAYS_OFF,
    NONE
  }

  boolean isEnabled();

  boolean isAnimated();
}
