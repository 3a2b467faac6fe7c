package com.google.android.libraries.navigation.internal.incidents;

/** A stroke width at a particular zoom level. */
public abstract class StrokeWidthZoomLevel {
  public abstract int strokeWidthDp();
  public abstract int zoom();

  /**
   * Values are stored as given, with no range or sign checks.
   */
  public static StrokeWidthZoomLevel create(int strokeWidthDp, int zoom) {
    return new StrokeWidthAtZoomLevel(strokeWidthDp, zoom);
  }
}
