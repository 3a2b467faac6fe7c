/*
 * Helpers for stroke geometry: vertexCount and segmentCount size buffers from point counts and
 * measures, and the instance methods pass stroke data to StrokeRenderer's path or polyline
 * builders, which write into a StrokeSink.
 */
package render.stroke;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/** Utility class for building stroke geometry. */
public final class GeometryUtil {

  public static final float colorScale;

  public static GeometryLock LOCK;

  static {
    com.google.android.libraries.navigation.internal.aai.d.a(
        "com/google/android/libraries/geo/mapcore/internal/vector/gl/GeometryUtil");
    // sqrt(2) * 255, about 360.62.
    colorScale = (float) Math.sqrt(2.0) * 255.0F;
    LOCK = new GeometryLock();
  }

  public static final class GeometryLock {}

  public final boolean usesGpuTessellation() {
    return com.google.android.libraries.geo.mapcore.renderer.c_2.b().a();
  }

  public static int vertexCount(int pointCount, int joins, int caps) {
    // Each point after the first adds 8 vertices for join code 1, 6 for 0 and 24 for any other,
    // plus 2 per cap; for example 3 points, join 1 and 2 caps give 6 + 16 + 4 = 26, and 0 points
    // give 0.
    return pointCount == 0 ? 0 : 6 + ((pointCount - 1) * (joins == 1 ? 8 : joins == 0 ? 6 : 24)) +
        (2 * caps);
  }

  public final void addStroke(
      int[] verts,
      int[] indexOffsets,
      z_2 origin,
      float[] widths,
      StrokeSink builder,
      int lineStyle,
      int joinStyle,
      int capStyle,
      int[] colors,
      boolean isClosed,
      float[] r,
      float[] g,
      float[] b,
      boolean strokeFlag,
      float lineScale,
      float scale,
      int[] joins,
      int[] stops) {
    // Closed paths go through strokeIntPath, which receives none of widths, styles, colors, joins
    // or stops; open ones stroke the whole verts array from offset 0 with 0 in the slot where
    // addSimpleStroke passes its scaled miter.
    if (isClosed) {
      StrokeRenderer.strokeIntPath(
          verts,
          origin.u0,
          origin.v0,
          indexOffsets,
          r,
          g,
          b,
          lineScale,
          scale,
          builder);
    } else {
      StrokeRenderer.strokePolyline(
          verts.length,
          verts,
          0,
          origin.u0,
          origin.v0,
          widths,
          lineStyle,
          joinStyle,
          capStyle,
          0,
          colors, null,
          indexOffsets, strokeFlag, scale, joins, stops,
          builder);
    }
  }

  public final void addSimpleStroke(
      int[] verts,
      z_2 origin,
      float strokeWidth,
      StrokeSink builder,
      int lineStyle,
      int joinStyle,
      int capStyle,
      float miter,
      int color,
      boolean useR,
      float r,
      float g,
      float b,
      float lineScale,
      float scale) {
    // verts holds two ints per point, matching the doubled offsets below; an odd trailing value is
    // dropped.
    int pointCount = verts.length / 2;

    float[] widths = {strokeWidth};
    int[] indexOffsets = new int[1];
    int[] colors = {color};
    float[] r3 = {r};
    float[] g3 = {g};
    float[] b3 = {b};
    int start = 0;
    int section = 0;
    // A single section that covers every point.
    while (section <= 0) {
      if (section < 0) {
        throw new NullPointerException();
      }
      indexOffsets[0] = pointCount - start;
      if (useR) {
        StrokeRenderer.strokeIntPath(
            verts,
            origin.u0,
            origin.v0,
            null,
            r3,
            g3,
            b3,
            lineScale,
            scale,
            builder);
      } else {
        StrokeRenderer.strokePolyline(
            indexOffsets[0] * 2,
            verts,
            start * 2,
            origin.u0,
            origin.v0,
            widths,
            lineStyle,
            joinStyle,
            capStyle,
            (int) (miter * 4),
            colors,
            null,
            indexOffsets,
            false,
            scale,
            null,
            null,
            builder);
      }
      section++;
      start = pointCount;
    }
  }

  public static int segmentCount(float p, float p0, float p1) {
    // For example p = 10, p0 = 1, p1 = 2: 11 / 2 = 5.5 rounds up to 6, plus 1, times 6 gives 42; a
    // non-positive p1 always gives 25.
    if (p1 > 0f) {
      return (((int) Math.ceil(p * 1.1f / (p0 * p1))) + 1) * 6;
    } else {
      return 5 * 5;
    }
  }
}
