/*
 * Collects the destination-pin flag and records in initBits whether it was set, so build() can
 * refuse a builder with required properties still unset.
 */
package com.google.android.libraries.navigation.internal.ul;

final class DisplayOptionsBuilderImpl extends DisplayOptionsBuilder {
  private boolean hideDestinationPins;
  private byte initBits;

  public DisplayOptionsBuilderImpl() {}

  @Override
  public final DisplayOptionsBuilder setHideDestinationPins(boolean value) {
    this.hideDestinationPins = value;
    // Bit 1 marks the flag as set; a later call overwrites the value while the bit stays on.
    this.initBits = (byte) (this.initBits | 1);
    return this;
  }

  @Override
  public final DisplayOptions2 build() {
    // initBits equal to 1 means the one required property is set; otherwise the exception message
    // reads "Missing required properties: hideDestinationPins".
    if (this.initBits == 1) {
      return new DisplayOptionsImpl(this.hideDestinationPins);
    }
    StringBuilder sb = new StringBuilder();
    if ((this.initBits & 1) == 0) {
      sb.append(" hideDestinationPins");
    }
    String valueOf = String.valueOf(sb);
    StringBuilder sb2 = new StringBuilder(valueOf.length() + 25);
    sb2.append("Missing required properties:");
    sb2.append(valueOf);
    throw new IllegalStateException(sb2.toString());
  }
}
