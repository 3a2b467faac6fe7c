package com.google.android.libraries.navigation.internal.de;

import geometry.RotatedBounds;
import geometry.RotatedBoundsBuilder;

import com.google.android.libraries.geo.mapcore.api.model.GeoBounds;
import com.google.android.libraries.geo.mapcore.api.model.GeoRect;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aae.Preconditions;
import com.google.android.libraries.navigation.internal.routing3.RouteSegment;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.qz.MapPinState;

import java.util.List;

/** Computed viewport for a route. */
public final class RouteViewport {
  /** List of the {@link RouteSegment}s that correspond to this viewport. */
  public final List<RouteSegment> segments;

  /**
   * Computed bounding box for the given bounds and the included parts of the segments, or null if
   * nothing was included.
   */
  public final RotatedBounds bounds;

  /**
   * Bounding box rotated to the heading from the start to the end point of the first usable
   * polyline, or null if there is none.
   */
  public final RotatedBounds alignedBounds;

  public final List<MapPinState> overlays;

  /**
   * bounds is always computed at angle 0. alignedBounds is rotated to the heading from the first
   * to the last point of the first segment that has alignment points and a non-null polyline under
   * the same step selection.
   */
  private RouteViewport(
      List<RouteSegment> segments,
      List<MapPinState> alignedOverlays,
      List<GeoBounds> bounds,
      boolean showGreyLines,
      int pastStepCount,
      int visibleStepCount) {
    this.segments = segments;
    this.bounds = computeBounds(0.0f, bounds, segments, showGreyLines, pastStepCount, visibleStepCount);
    LatLng2 startPoint = null;
    LatLng2 endPoint = null;
    for (RouteSegment segment : segments) {
      if (!segment.hasAlignmentPoints()) {
        continue;
      }
      geometry.Polyline polylineMapData = polylineFor(segment,
                                                           showGreyLines,
                                                           pastStepCount,
                                                           visibleStepCount);
      if (polylineMapData == null) {
        continue;
      }
      startPoint = polylineMapData.getPoint(0);
      endPoint = polylineMapData.getLastPoint();
      break;
    }
    this.overlays = alignedOverlays;
    // When no segment qualifies, only the unrotated bounds exist.
    if (endPoint == null || startPoint == null) {
      Diagnostics.log("No usable PolylineMapData to get start and end points from.");
      alignedBounds = null;
    } else {
      alignedBounds =
          computeBounds(
              (float) LatLng2.heading(startPoint, endPoint),
              bounds,
              segments,
              showGreyLines,
              pastStepCount,
              visibleStepCount);
    }
  }

  public static RouteViewport create(List<RouteSegment> allSteps,
      List<MapPinState> overlay, List<GeoBounds> overlayCoords, boolean showGreyLines,
      int pastStepCount, int visibleStepCount) {
    return new RouteViewport(allSteps, overlay, overlayCoords, showGreyLines, pastStepCount, visibleStepCount);
  }

  /**
   * computeBounds repeats this same step selection. With grey lines the whole segment is used; a
   * visibleStepCount of -1 means everything from pastStepCount onward; otherwise a window of steps
   * is used.
   */
  private static geometry.Polyline polylineFor(
      RouteSegment segment, boolean showGreyLines, int pastStepCount, int visibleStepCount) {
    if (showGreyLines) {
      return segment.fullPolyline();
    } else if (visibleStepCount == -1) {
      return segment.polylineFrom(pastStepCount);
    } else {
      return segment.polylineBetween(pastStepCount, visibleStepCount);
    }
  }

  private static RotatedBounds computeBounds(
      float aroundAngleDegreesClockwiseFromNorth,
      List<GeoBounds> bounds,
      List<RouteSegment> steps,
      boolean showGreyLines,
      int pastStepCount,
      int visibleStepCount) {
    RotatedBoundsBuilder builder = new RotatedBoundsBuilder(aroundAngleDegreesClockwiseFromNorth);
    // Stays true only if no GeoBounds, corner or polyline point was added; steps with null bounds
    // or empty polylines do not count.
    boolean skippedAllSteps = true;
    for (GeoBounds mapPoint : bounds) {
      builder.include(mapPoint);
      skippedAllSteps = false;
    }
    // For angles that are multiples of 90 degrees, the segment bounds are enough; other angles
    // need the polyline points.
    for (RouteSegment step : steps) {
      if (!step.isIncludedInBounds()) {
        continue;
      }
      // At multiples of 90 degrees the box holding a rectangle's two corners also holds the whole
      // rectangle, so the corners are enough.
      if (aroundAngleDegreesClockwiseFromNorth % 90.0f == 0.0f) {
        GeoRect stepBounds;
        if (showGreyLines) {
          stepBounds = step.fullBounds();
        } else if (visibleStepCount == -1) {
          stepBounds = step.boundsFrom(pastStepCount);
        } else {
          stepBounds = step.boundsBetween(pastStepCount, visibleStepCount);
        }
        if (stepBounds == null) {
          continue;
        }
        builder.include(stepBounds.minCorner);
        builder.include(stepBounds.maxCorner);
        skippedAllSteps = false;
      } else {
        // If the angle is not aligned with one of the boundary points lat/lng, then we have to add
        // a lot of points from the polyline so we can determine where the boundary is.
        geometry.Polyline polylineMapData2 = polylineFor(step,
                                                             showGreyLines, pastStepCount,
                                                             visibleStepCount);
        if (polylineMapData2 != null) {
          // coordinates holds two values per point, so the point count is half its length.
          for (int i = 0; i < polylineMapData2.coordinates.length / 2; ++i) {
            builder.includePoint(polylineMapData2.getPoint(i));
            skippedAllSteps = false;
          }
        }
      }
    }
    if (skippedAllSteps) {
      return null;
    }
    // Reached only after something was included, so every extent must have moved off its initial
    // sentinel.
    Preconditions.b(builder.minX != Integer.MAX_VALUE, "No points included");
    Preconditions.b(builder.maxX != Integer.MIN_VALUE);
    Preconditions.b(builder.maxY != Integer.MIN_VALUE);
    Preconditions.b(builder.minY != Integer.MAX_VALUE);
    // The center is the midpoint in the rotated frame, using integer division, and is then rotated
    // back into map coordinates. Width and height stay in the rotated frame.
    LatLng2 center = new LatLng2((builder.minX + builder.maxX) / 2, (builder.minY + builder.maxY) / 2);
    center.rotate(-builder.angleRadians);
    return new RotatedBounds(
        center,
        builder.maxX - builder.minX,
        builder.maxY - builder.minY,
        (float) Math.toDegrees(builder.angleRadians));
  }
}
