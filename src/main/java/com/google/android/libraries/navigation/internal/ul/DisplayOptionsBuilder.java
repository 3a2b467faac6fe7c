/*
 * Fluent builder contract: set the destination-pin flag, then build() returns the DisplayOptions2
 * value.
 */
package com.google.android.libraries.navigation.internal.ul;

public abstract class DisplayOptionsBuilder {
  public abstract DisplayOptionsBuilder setHideDestinationPins(boolean hideDestinationPins);

  public abstract DisplayOptions2 build();
}
