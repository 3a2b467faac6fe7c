/*
 * Holds one boolean and defines equality against any DisplayOptions2 by that flag, with hashCode
 * and toString derived from the same flag.
 */
package com.google.android.libraries.navigation.internal.ul;

final class DisplayOptionsImpl extends DisplayOptions2 {
  private final boolean hideDestinationPins;

  public DisplayOptionsImpl(boolean hideDestinationPins) {
    this.hideDestinationPins = hideDestinationPins;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares through the getter, so a different DisplayOptions2 subclass with the same flag also
    // counts as equal.
    if (obj instanceof DisplayOptions2) {
      DisplayOptions2 displayOptions = (DisplayOptions2) obj;
      if (this.hideDestinationPins == displayOptions.getHideDestinationPins()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean getHideDestinationPins() {
    return this.hideDestinationPins;
  }

  public final int hashCode() {
    // Uses the Boolean hash values 1231 for true and 1237 for false, XORed with 1000003, so equal
    // flags give equal hashes.
    return (this.hideDestinationPins ? 1231 : 1237) ^ 1000003;
  }

  public final String toString() {
    boolean z = this.hideDestinationPins;
    // Produces e.g. DisplayOptions{hideDestinationPins=true}; 48 is only the initial capacity.
    StringBuilder sb = new StringBuilder(48);
    sb.append("DisplayOptions{hideDestinationPins=");
    sb.append(z);
    sb.append("}");
    return sb.toString();
  }
}
