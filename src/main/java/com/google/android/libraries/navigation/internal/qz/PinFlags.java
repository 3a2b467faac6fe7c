/*
 * Reports a pin's visible, selected and clickable flags, plus raw bytes.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinFlags {
  boolean isVisible();

  boolean isSelected();

  boolean isClickable();

  byte[] getBytes();
}
