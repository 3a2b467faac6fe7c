/*
 * Reports whether destination pins are hidden; builder() presets that flag to false, so build()
 * succeeds without setting it.
 */
package com.google.android.libraries.navigation.internal.ul;

public abstract class DisplayOptions2 {
  public abstract boolean getHideDestinationPins();

  public static DisplayOptionsBuilder builder() {
    return new DisplayOptionsBuilderImpl().setHideDestinationPins(false);
  }
}
