package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.alignment.AlignmentProto.Alignment2;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.screen.FloatRect;
import com.google.android.libraries.navigation.internal.style2.BoundsTree;
import com.google.android.libraries.navigation.internal.styledline.Label;

import geometry.Feature;
import geometry.MutablePointF;
import geometry.Rectangle;
import geometry.VertexRange;

import java.util.ArrayList;
import java.util.List;

/** Penalizes callout placements that overlap or come close to the lines of features. */
public final class ObstructionPenalty implements CostFunction {
  /**
   * Scratch objects are reused by every call, so one instance must not compute costs from two
   * threads at once.
   */
  private final MutablePointF scratchPoint = new MutablePointF();
  private final float[] scratchCorners = new float[8];

  /** The feature this callout belongs to. */
  private final Feature feature;

  /** Features whose lines the callout should avoid. */
  private final List<Feature> features;

  /** Spatial indexes of `features`, in the same order. */
  private final List<BoundsTree> wrappedFeatures;

  /** Distance around the anchor within which a line counts as crossing. */
  private final float radius;

  /** Penalty for crossing any intersecting line. */
  private final float crossingPenalty;

  /** Screen bounds of the placed callout. */
  private final FloatRect viewBounds = new FloatRect(0, 0, 0, 0);

  // Scratch variables for geometry computations.
  private final MutablePointF[] corners = {
    new MutablePointF(), new MutablePointF(), new MutablePointF(), new MutablePointF()
  };
  private final Rectangle expandedBounds = new Rectangle(new LatLng2(), new LatLng2());

  private final MutablePointF prevPoint = new MutablePointF();
  private final MutablePointF currPoint = new MutablePointF();
  private final MutablePointF boundaryPoint = new MutablePointF();

  private final LatLng2 startVertex = new LatLng2();
  private final LatLng2 endVertex = new LatLng2();
  private final LatLng2 midVertex = new LatLng2();
  private final MutablePointF[] intersections = {new MutablePointF(), new MutablePointF()};

  private final MutablePointF scratchDir = new MutablePointF();
  private final MutablePointF scratchA = new MutablePointF();
  private final MutablePointF scratchB = new MutablePointF();
  private final MutablePointF scratchHit = new MutablePointF();

  private final CalloutPlacer geometry;

  /**
   * Returns how much of segment p0-p1 lies inside `bounds`, using `quad` as its four corners in
   * order. Crossing points are written into `inOut`.
   */
  private static float segmentClipLength(
      MutablePointF p0,
      MutablePointF p1,
      FloatRect bounds,
      MutablePointF[] quad,
      MutablePointF[] inOut) {
    if (bounds.contains(p0) && bounds.contains(p1)) {
      return MutablePointF.distance(p0, p1);
    }

    int hitCount = 0;
    // A segment can enter and leave a convex quad at most once each, so the loop stops at two
    // hits.
    for (int i = 0; i < 4 && hitCount < 2; i++) {
      MutablePointF quad0 = quad[i];
      MutablePointF quad1 = quad[(i + 1) % 4];
      MutablePointF out = inOut[hitCount];
      if (MutablePointF.intersectSegments(p0, p1, quad0, quad1, out)) {
        hitCount++;
      }
    }
    if (hitCount == 2) {
      return MutablePointF.distance(inOut[0], inOut[1]);
    } else if (hitCount == 1) {
      // With exactly one crossing, one endpoint is inside, and the clipped length runs from the
      // crossing to that endpoint.
      MutablePointF other = bounds.contains(p0) ? p0 : p1;
      return MutablePointF.distance(inOut[0], other);
    }
    // No crossing and not both endpoints inside means nothing is counted.
    return 0;
  }

  public ObstructionPenalty(
      Feature feature, List<Feature> features, float radius, float crossingPenalty) {
    this(feature, features, radius, crossingPenalty, new CalloutPlacer());
  }

  private ObstructionPenalty(
      Feature feature,
      List<Feature> features,
      float radius,
      float crossingPenalty,
      CalloutPlacer geometry) {
    this.geometry = geometry;
    this.feature = feature;
    this.features = features;
    this.wrappedFeatures = new ArrayList<>(features.size());
    for (Feature f : features) {
      this.wrappedFeatures.add(new BoundsTree(f));
    }
    this.radius = radius;
    this.crossingPenalty = crossingPenalty;
  }

  /** Is `point` within (<=) `radius` of the line `start --> end`? */
  private final boolean isWithinRadius(
      MutablePointF start, MutablePointF end, MutablePointF point, float radius) {
    // Compares squared distances to avoid a square root. Only `end` gets this endpoint test.
    if (((point.x - end.x) * (point.x - end.x)) + ((point.y - end.y) * (point.y - end.y))
        <= radius * radius) {
      // We're within radius of the endpoint, so we must be within radius of the segment.
      return true;
    }
    // Builds a probe of length 2 * radius through `point`, perpendicular to the segment. It hits
    // the segment only when the perpendicular foot lies on the segment and is within `radius`.
    // `normal` aliases `scratchDir`.
    MutablePointF normal = scratchDir;
    normal.x = start.y - end.y;
    normal.y = end.x - start.x;
    MutablePointF.normalize(normal, normal);
    MutablePointF.scale(normal, radius, normal);
    MutablePointF.add(point, scratchDir, scratchA);
    MutablePointF.subtract(point, scratchDir, scratchB);

    return MutablePointF.intersectSegments(start, end, scratchA, scratchB, scratchHit);
  }

  /**
   * Both arguments are changed in place. The result is the shared `boundaryPoint` field, so
   * callers copy it before the next call.
   */
  private final MutablePointF findBoundaryPoint(
      Candidate candidate, LatLng2 valid, LatLng2 invalid) {
    // Take seven bisection steps toward the boundary between the projectable and the
    // unprojectable end of the segment.
    for (int i = 0; i < 7; i++) {
      midVertex.set(valid.lerp(invalid, 0.5f));
      MatrixUtils.projectInto(candidate.mapModel, midVertex, boundaryPoint, scratchCorners);
      if (Float.isNaN(boundaryPoint.x) || Float.isNaN(boundaryPoint.y)) {
        invalid.set(midVertex);
      } else /* valid */ {
        valid.set(midVertex);
      }
    }

    // If the last midpoint failed, `boundaryPoint` is still NaN. The projection of `valid` is used
    // instead.
    if (Float.isNaN(boundaryPoint.x) || Float.isNaN(boundaryPoint.y)) {
      // The last midpoint could not be projected, so fall back to the projectable end.
      MatrixUtils.projectInto(candidate.mapModel, valid, boundaryPoint, scratchCorners);
    }

    return boundaryPoint;
  }

  @Override
  public final float computeCost(
      Label label, Candidate candidate, LatLng2 position, Alignment2 preferredAlignment2) {
    float penalty = 0.0f;
    // Radius is scaled by the map scale before being compared with screen distances.
    float strictRadius = radius * candidate.mapModel.getScale();

    // The neutral cost 0.5 is used when the anchor cannot be projected or the callout cannot be
    // placed.
    if (!MatrixUtils.projectInto(candidate.mapModel, position, scratchPoint, scratchCorners)
        || !geometry.tryPlace(
            candidate.mapModel, label, position, preferredAlignment2, candidate.options, viewBounds)) {
      return 0.5f;
    }
    for (int i = 0; i < 4; i++) {
      viewBounds.getCorner(i, corners[i]);
    }

    // The world-space query box is padded by the loosened radius, so nearby lines are found as
    // well as overlapping ones.
    float loosenedRadius = strictRadius * MatrixUtils.scaleForCurrentZoom(candidate.mapModel);
    computeScreenBounds(candidate.mapModel, corners, loosenedRadius, expandedBounds, scratchCorners);
    boolean anyIntersect = false;
    float linesAndCallouts = 0;
    // Go over each intersecting feature...
    for (int feature = 0; feature < features.size(); feature++) {
      // Go over each intersecting path intersecting the callout's local bounds...
      for (VertexRange path : wrappedFeatures.get(feature).rangesIntersecting(expandedBounds)) {
        // The first vertex is projected before the loop. Each step shifts the current point to
        // `prevPoint` and the previous vertex to `endVertex`.
        path.readVertex(0, startVertex);
        MatrixUtils.projectInto(candidate.mapModel, startVertex, currPoint, scratchCorners);
        // Go over each line segment in the feature...
        for (int u = 1; u < path.end - path.start; u++) {
          endVertex.set(startVertex);
          prevPoint.set(currPoint);
          path.readVertex(u, startVertex);
          MatrixUtils.projectInto(candidate.mapModel, startVertex, currPoint, scratchCorners);

          boolean prevInvalid = Float.isNaN(prevPoint.x) || Float.isNaN(prevPoint.y);
          boolean nextInvalid = Float.isNaN(currPoint.x) || Float.isNaN(currPoint.y);
          // Segments with both ends unprojectable are skipped. A segment with one bad end is cut
          // at the projection boundary.
          if (!prevInvalid || !nextInvalid) {
            if (prevInvalid) {
              prevPoint.set(findBoundaryPoint(candidate, startVertex, endVertex));
            }
            if (nextInvalid) {
              currPoint.set(findBoundaryPoint(candidate, endVertex, startVertex));
            }
            // The callout's own feature never counts as an obstruction.
            if (strictRadius > 0
                && !features.get(feature).equals(this.feature)
                && isWithinRadius(prevPoint, currPoint, scratchPoint, strictRadius)) {
              anyIntersect = true;
              // Lines of features listed before this one may not be crossed. If this feature is
              // absent, indexOf is -1 and this never returns.
              if (features.indexOf(this.feature) > feature) {
                // If any line is too close AND we're not allowed to cross it, take the
                // high score.
                return 1f;
              }
            }
            linesAndCallouts += segmentClipLength(prevPoint, currPoint, viewBounds, corners, intersections);
            if (nextInvalid) {
              // The clipped end stays marked unprojectable for the next segment.
              currPoint.x = Float.NaN;
            }
          }
        }
      }
    }
    // Normalize by the diagonal of the callout...
    float diagonal = MutablePointF.distance(corners[0], corners[2]);
    // A zero diagonal would divide by zero, so the length term is skipped.
    if (diagonal > 0) {
      penalty += linesAndCallouts / diagonal;
    }
    // ...and don't let the penalty be greater than or equal to 1 unless we actually hit a line
    penalty = Math.min(0.99f, penalty + (anyIntersect ? crossingPenalty : 0));
    return penalty;
  }

  /**
   * Given a quad in screen coordinates, computes the minimum axis-aligned bounding rectangle in
   * world coordinates, padded by `padding` on each side.
   */
  private static void computeScreenBounds(
      MapModel projection,
      MutablePointF[] screenCorners,
      float padding,
      Rectangle outWorldBounds,
      float[] outWorldCorners) {
    // Extent of the unprojected corners in each axis.
    LatLng2 worldCorner = new LatLng2();

    int minX = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (int i = 0; i < 4; i++) {
      MatrixUtils.unprojectToWorld(
          projection, screenCorners[i].x, screenCorners[i].y, worldCorner, outWorldCorners);
      minX = Math.min(minX, worldCorner.screenX);
      maxX = Math.max(maxX, worldCorner.screenX);
      minY = Math.min(minY, worldCorner.screenY);
      maxY = Math.max(maxY, worldCorner.screenY);
    }
    // Padding is applied before rounding, so with minX 100 and padding 2.4 the left edge is
    // round(97.6) = 98.
    outWorldBounds.setCorners(
        Math.round(minX - padding),
        Math.round(minY - padding),
        Math.round(maxX + padding),
        Math.round(maxY + padding));
  }
}
