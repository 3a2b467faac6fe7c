/*
 * Immutable value holding a dark and a light icon URL, exposed through IconPair as primary and
 * secondary; either may be null.
 */
package com.google.android.libraries.navigation.internal.incidents;

final class IconUrls extends IconPair {
  private final String dark;
  private final String light;

  public IconUrls(
      String dark,
      String light) {
    this.dark = dark;
    this.light = light;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any IconPair, not just IconUrls, by comparing primary and secondary; two nulls count
    // as equal.
    if (o instanceof IconPair) {
      IconPair that = (IconPair) o;
      return ((this.dark == null) ? (that.getPrimary() == null) : this.dark.equals(that.getPrimary()))
           && ((this.light == null) ? (that.getSecondary() == null) : this.light.equals(that.getSecondary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes with the multiplier 1000003, so swapping dark and light usually changes
    // the hash; a null counts as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (dark == null) ? 0 : dark.hashCode();
    h$ *= 1000003;
    h$ ^= (light == null) ? 0 : light.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "IconUrls{"
        + "dark=" + dark + ", "
        + "light=" + light
        + "}";
  }

  @Override
  public String getPrimary() {
    return dark;
  }

  @Override
  public String getSecondary() {
    return light;
  }

}
