/*
 * Immutable value pairing a stroke width in dp with a zoom level, built by
 * StrokeWidthZoomLevel.create.
 */
package com.google.android.libraries.navigation.internal.incidents;

final class StrokeWidthAtZoomLevel extends StrokeWidthZoomLevel {
  private final int strokeWidthDp;
  private final int zoom;

  public StrokeWidthAtZoomLevel(
      int strokeWidthDp,
      int zoom) {
    this.strokeWidthDp = strokeWidthDp;
    this.zoom = zoom;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any StrokeWidthZoomLevel with the same width and zoom, whatever its concrete class.
    if (o instanceof StrokeWidthZoomLevel) {
      StrokeWidthZoomLevel that = (StrokeWidthZoomLevel) o;
      return this.strokeWidthDp == that.strokeWidthDp()
           && this.zoom == that.zoom();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the two ints with the multiplier 1000003; for example, width 2 at zoom 0 gives
    // (1000003 ^ 2) * 1000003 = 1000001 * 1000003, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= strokeWidthDp;
    h$ *= 1000003;
    h$ ^= zoom;
    return h$;
  }

  @Override
  public String toString() {
    return "StrokeWidthAtZoomLevel{"
        + "strokeWidthDp=" + strokeWidthDp + ", "
        + "zoom=" + zoom
        + "}";
  }

  @Override
  public int strokeWidthDp() {
    return strokeWidthDp;
  }

  @Override
  public int zoom() {
    return zoom;
  }

}
