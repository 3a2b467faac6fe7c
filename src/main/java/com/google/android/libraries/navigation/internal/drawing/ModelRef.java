package com.google.android.libraries.navigation.internal.drawing;

/**
 * Provides an integer value.
 */
public interface ModelRef extends Marker {
  /**
   * Supplies an integer without needing a context.
   */
  int getValue();
}
