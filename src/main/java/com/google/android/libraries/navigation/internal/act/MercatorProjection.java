/*
 * Static Mercator math: latitude to y and back, zoom to scale, zoom levels that fit LatLngBounds
 * or cover a screen, and the center of bounds. Zoom levels come from zoomFromSpan, which compares
 * a span in units where 0x40000000 is the wrap period against a screen side measured in
 * 256·density units.
 */
package com.google.android.libraries.navigation.internal.act;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.exp;
import static java.lang.Math.log;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.tan;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.ack.aj_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.acp.b_2;
import com.google.android.libraries.navigation.internal.acp.c_2;

/** Contains mercator projection math. */
public class MercatorProjection {

  // 1.0 / ln(2)
  private static final double INV_LN2 = 1 / Math.log(2);

  public static final MercatorProjection INSTANCE = new MercatorProjection();

  private MercatorProjection() {}

  /** Computes the extent of the given view at the given rotation angle in degrees. */
  public static double getRotatedViewExtent(@NonNull aj_2 view, float degrees) {
    r_2.a(view, "view");
    r_2.a(
        view.getWidth() > 0 && view.getHeight() > 0, "Illegal view size: %s", view);
    final double cosine = abs(cos(toRadians(degrees)));
    final double sine = abs(sin(toRadians(degrees)));

    // Checked first to avoid dividing by a near-zero cosine; the formula below tends to the width
    // there anyway.
    if (cosine < 1.0e-6) {
      // The angle is close to 90 or 270 degrees.
      return view.getWidth();
    }
    if (sine < 1.0e-6) {
      // The angle is close to 0 or 180 degrees.
      return view.getHeight();
    }
    // At 45° on a view 100 wide and 200 high, both divisors are 0.7071, giving min(282.8, 141.4) =
    // 141.4.
    double extent =
        min(view.getHeight() / cosine, view.getWidth() / sine);
    return extent;
  }

  public static double yToLatitude(double y) {
    // Inverse of latitudeToMercatorY: y = 0 gives 0°, and y = 1 gives about 85.05°.
    return toDegrees(2 * (atan(exp(y * Math.PI)) - Math.PI / 4));
  }

  private static int getWrappedDeltaX(b_2 wp1, b_2 wp2) {
    // Adds 0x40000000 when the first a is smaller, so a span across the wrap stays positive; 10
    // against 0x3FFFFFF0 gives 26.
    return (wp1.a < wp2.a) ? 0x40000000 - wp2.a + wp1.a : wp1.a - wp2.a;
  }

  public static double zoomToScale(float zoom) {
    r_2.a(zoom >= 0 && zoom < 50, "Unsupported zoom level: %s", zoom);
    return 256 * pow(2, zoom);
  }

  /**
   * Returns the minimum zoom level required for the resulting map image to completely cover the
   * specified screen dimensions.
   */
  public static double getMinZoomForScreen(double width, double height, double density) {
    r_2.b(width, "screenWidthPx is 0");
    r_2.b(height, "screenHeightPx is 0");
    r_2.b(density, "screenDensity is 0");

    // length of screen diagonal
    int diagonalPx = (int) Math.ceil(Math.hypot(width, height));

    // Lower bound for world size
    int minWorldSize = (int) (256 * density + diagonalPx);

    // Equals log2(minWorldSize / (256·density)). A 1080×1920 screen at density 2.625 has a
    // diagonal of 2203 and a size of 2875, so the ratio is about 4.28 and the zoom about 2.10,
    // which rounds up to 3.
    double minZoom = zoomFromSpan(0x40000000, minWorldSize, density);

    // Round up to a whole zoom level.
    return Math.ceil(minZoom);
  }

  public static double getZoomToFitBounds(
      @NonNull LatLngBounds bounds, double screenWidthPx, double screenHeightPx, double screenDensity) {
    r_2.a(bounds, "LatLngBounds");
    r_2.b(screenWidthPx, "screenWidthPx is 0");
    r_2.b(screenHeightPx, "screenHeightPx is 0");
    r_2.b(screenDensity, "screenDensity is 0");

    b_2 worldWest = new b_2(bounds.v0);
    b_2 worldEast = new b_2(bounds.u0);
    int spanX = getWrappedDeltaX(worldEast, worldWest);
    int spanY = getWrappedDeltaY(worldWest, worldEast);
    double zoomX = zoomFromSpan(spanX, screenWidthPx, screenDensity);
    double zoomY = zoomFromSpan(spanY, screenHeightPx, screenDensity);
    // Taking the smaller of the two zooms makes the bounds fit along both axes.
    return min(zoomX, zoomY);
  }

  private static int getWrappedDeltaY(b_2 wp1, b_2 wp2) {
    return wp1.b - wp2.b;
  }

  public static double latitudeToMercatorY(double latitude) {
    r_2.a(latitude > -90 && latitude < 90, "Invalid latitude from [-90, 90]: %s", latitude);

    // The open range keeps tan off π/2 and log off zero.
    return log(tan((Math.PI / 4) + toRadians(latitude) * 0.5)) / Math.PI;
  }

  private static double zoomFromSpan(int spanPx, double sideLength, double density) {
    // Computes log2 of (sideLength / (256·density)) · (0x40000000 / spanPx). Halving the span adds
    // 1, and a full 0x40000000 span on a side of exactly 256·density gives 0.
    return INV_LN2 * log(sideLength / (density * 256) / spanPx * 0x40000000);
  }

  @NonNull
  public static b_2 getCenterWorldPoint(@NonNull LatLngBounds bounds) {
    r_2.a(bounds, "LatLngBounds");
    LatLng sw = bounds.v0;
    b_2 worldSw = new b_2(sw);
    LatLng ne = bounds.u0;
    b_2 worldNe = new b_2(ne);

    int deltaX = getWrappedDeltaX(worldNe, worldSw);
    int deltaY = getWrappedDeltaY(worldSw, worldNe);
    // x adds half the delta to the SW corner and y adds it to the NE corner; integer division
    // drops an odd half unit.
    return new b_2(c_2.c(worldSw.a + deltaX / 2), worldNe.b + deltaY / 2);
  }
}
