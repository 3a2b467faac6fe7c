package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.components.h_2;

/** Component that provides the property helper. */
public interface PropertyComponent extends h_2 {
  /**
   * Returns the helper this component provides.
   */
  PropertyHelper getPropertyHelper();
}
