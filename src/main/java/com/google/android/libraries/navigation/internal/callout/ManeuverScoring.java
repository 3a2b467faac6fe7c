package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.callout2.CalloutPlacer;
import com.google.android.libraries.navigation.internal.callout2.CalloutScorer;
import com.google.android.libraries.navigation.internal.callout2.PlacementCandidate;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import geometry.MutablePointF;
import com.google.android.libraries.navigation.internal.geometry.Polyline;
import geometry.RoutePosition;
import com.google.android.libraries.navigation.internal.guidance.ManeuverType;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.screen.ScreenBox;
import com.google.android.libraries.navigation.internal.styledline.Label;

import java.util.List;

/**
 * Scorers for callout candidate placements along the route path according to different criteria.
 * The scores range from 0 to 1.
 */
public class ManeuverScoring {
  /**
   * Tag passed to the logger; it is used as given.
   */
  public static final Logger2 logger =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/dh/ac");

  /**
   * Scores a candidate by how well its anchor direction lines up with the bisector of the two
   * route segments that meet at the maneuver.
   */
  public static class AnchorScorer implements CalloutScorer {
    /**
     * Unit direction for each alignment in screen space, where y grows downward, so BOTTOM is (0,
     * 1) and TOP is (0, -1). CENTER has no entry.
     */
    private static final ImmutableIntMap<Alignment2, MutablePointF> anchors;

    static {
      IndexMapBuilder<Alignment2, MutablePointF> bottom =
          new IndexMapBuilder<Alignment2, MutablePointF>()
              .put(Alignment2.BOTTOM, new MutablePointF(0, 1));
      // Diagonals are normalized so every entry has length 1. That keeps the dot product in score
      // within -1 .. 1.
      MutablePointF bottomLeft = new MutablePointF(-1, 1);
      MutablePointF.normalize(bottomLeft, bottomLeft);
      IndexMapBuilder<Alignment2, MutablePointF> withBottomLeft =
          bottom.put(Alignment2.BOTTOM_LEFT, bottomLeft);
      MutablePointF bottomRight = new MutablePointF(1, 1);
      MutablePointF.normalize(bottomRight, bottomRight);
      IndexMapBuilder<Alignment2, MutablePointF> withTop =
          withBottomLeft
              .put(Alignment2.BOTTOM_RIGHT, bottomRight)
              .put(Alignment2.TOP, new MutablePointF(0, -1));
      MutablePointF topLeft = new MutablePointF(-1, -1);
      MutablePointF.normalize(topLeft, topLeft);
      IndexMapBuilder<Alignment2, MutablePointF> withTopLeft =
          withTop.put(Alignment2.TOP_LEFT, topLeft);
      MutablePointF topRight = new MutablePointF(1, -1);
      MutablePointF.normalize(topRight, topRight);
      anchors =
          withTopLeft
              .put(Alignment2.TOP_RIGHT, topRight)
              .put(Alignment2.LEFT, new MutablePointF(-1, 0))
              .put(Alignment2.RIGHT, new MutablePointF(1, 0))
              .build();
    }

    // working memory
    private final MutablePointF tmpA = new MutablePointF();
    /**
     * Scratch values reused on every call, so a single instance must not score from more than one
     * thread at a time.
     */
    private final MutablePointF tmpB = new MutablePointF();
    private final MutablePointF tmpC = new MutablePointF();
    private final MutablePointF tmpD = new MutablePointF();
    private final float[] buffer = new float[8];

    // immutable state
    private final Polyline path;
    private final RouteLeg2 maneuver;

    public AnchorScorer(RouteLeg2 maneuver, Polyline path) {
      this.maneuver = maneuver;
      this.path = path;
    }

    /**
     * Returns 0 when the maneuver is at either end of the path. Returns a neutral 0.5 when there
     * is no direction to compare. Otherwise returns a value in 0 .. 1.
     */
    @Override
    public float score(
        Label label,
        PlacementCandidate candidate,
        LatLng2 anchor,
        Alignment2 align) {
      LatLng2 location = maneuver.position;
      if (!anchor.equals(location)) {
        location = maneuver.position;
      }

      List<LatLng2> points = path.getPoints();

      // the first and last vertex of the path are not scored
      int idx = maneuver.pointIndex;
      // Both neighbours idx - 1 and idx + 1 must exist, so a path with fewer than three points
      // always scores 0.
      if (idx <= 0 || idx >= points.size() - 1) {
        return 0;
      }

      if (align == Alignment2.CENTER) {
        return 0.5f; // center alignment has no direction
      }

      // look up the direction vector of the anchor
      MutablePointF direction = anchors.get(align);
      if (direction == null) {
        return 0.5f;
      }

      // project the maneuver point and its neighbours
      MapModel map = candidate.camera;
      if (!MatrixUtils.projectInto(map, points.get(idx), tmpA, buffer)
          || !MatrixUtils.projectInto(map, points.get(idx - 1), tmpB, buffer)
          || !MatrixUtils.projectInto(map, points.get(idx + 1), tmpC, buffer)) {
        // neutral score if a point can't be projected
        return 0.5f;
      }

      // bisector of the two unit segment directions leaving the maneuver point
      MutablePointF.subtract(tmpB, tmpA, tmpB);
      MutablePointF.normalize(tmpB, tmpB);
      MutablePointF.subtract(tmpC, tmpA, tmpC);
      MutablePointF.normalize(tmpC, tmpC);
      MutablePointF.add(tmpB, tmpC, tmpD);
      MutablePointF.normalize(tmpD, tmpD);

      // map the dot product with the anchor direction from -1 .. 1 to 0 .. 1
      return (tmpD.dot(direction) + 1) / 2;
    }
  }

  /**
   * Scores a candidate by the fraction of waypoints whose marker box, of the given rect's size and
   * standing on the projected waypoint, overlaps the candidate's bounds.
   */
  public static final class OverlapScorer implements CalloutScorer {
    // working memory
    private final ScreenBox boundsA = new ScreenBox(0, 0, 0, 0);
    /**
     * Scratch values reused on every call, so one instance must not score concurrently.
     */
    private final ScreenBox boundsB = new ScreenBox(0, 0, 0, 0);
    private final MutablePointF tmpPoint = new MutablePointF();
    private final float[] buffer = new float[8];

    // immutable state
    private final Rect viewport;
    private final List<Waypoint2> markers;
    private final CalloutPlacer checker;

    public OverlapScorer(
        Rect viewport,
        List<Waypoint2> waypoints) {
      this(new CalloutPlacer(), viewport, waypoints);
    }

    private OverlapScorer(
        CalloutPlacer checker,
        Rect viewport,
        List<Waypoint2> markers) {
      this.checker = checker;
      this.viewport = viewport;
      this.markers = markers;
    }

    /**
     * Returns 0.5 when the callout cannot be placed. Otherwise returns the share of all waypoints,
     * including skipped ones, whose box overlaps the callout.
     */
    @Override
    public float score(
        Label label,
        PlacementCandidate candidate,
        LatLng2 anchor,
        Alignment2 align) {
      // On success, boundsA holds the callout's screen bounds.
      if (!checker.tryPlace(candidate.camera, label, anchor, align, candidate.offset, boundsA)) {
        return 0.5f;
      }
      int matches = 0;
      for (Waypoint2 waypoint : markers) {
        GeoPoint point = waypoint.point;
        // waypoints without a map point are skipped
        if (point == null) {
          continue;
        }
        if (!MatrixUtils.projectInto(candidate.camera, LatLng2.fromGeoPoint(point), tmpPoint, buffer)) {
          continue;
        }
        // box horizontally centered on the projected point, extending upwards from it
        boundsB.set(
            tmpPoint.x - (float) viewport.width() / 2,
            tmpPoint.y - viewport.height(),
            tmpPoint.x + (float) viewport.width() / 2,
            tmpPoint.y);
        if (boundsA.intersects(boundsB)) {
          matches++;
        }
      }
      // An empty list would divide by zero, so it scores 0.
      if (markers.isEmpty()) {
        return 0;
      }
      return (float) matches / markers.size();
    }
  }

  /**
   * Scores a candidate by the number of other maneuvers whose projected position falls inside the
   * candidate's bounds, divided by the total number of maneuvers.
   */
  public static final class SiblingDensityScorer implements CalloutScorer {
    // working memory
    private final ScreenBox bounds = new ScreenBox(0, 0, 0, 0);
    private final MutablePointF tmpPoint = new MutablePointF();
    private final float[] buffer = new float[8];

    // immutable state
    private final RouteLeg2 maneuver;
    private final ImmutableList<RouteLeg2> maneuvers;
    private final CalloutPlacer checker;

    public SiblingDensityScorer(
        ImmutableList<RouteLeg2> maneuvers,
        RouteLeg2 maneuver) {
      this(new CalloutPlacer(), maneuvers, maneuver);
    }

    private SiblingDensityScorer(
        CalloutPlacer checker,
        ImmutableList<RouteLeg2> maneuvers,
        RouteLeg2 maneuver) {
      this.checker = checker;
      this.maneuvers = maneuvers;
      this.maneuver = maneuver;
    }

    /**
     * Returns 0.5 when the callout cannot be placed. Otherwise returns hits divided by the full
     * list size. That size counts the maneuver itself, so one hit among 4 maneuvers scores 0.25.
     */
    @Override
    public float score(
        Label label,
        PlacementCandidate candidate,
        LatLng2 anchor,
        Alignment2 align) {
      // On success, bounds holds the callout's screen bounds.
      if (!checker.tryPlace(candidate.camera, label, anchor, align, candidate.offset, bounds)) {
        return 0.5f;
      }
      int hits = 0;
      for (RouteLeg2 sibling : maneuvers) {
        LatLng2 position = sibling.position;
        if (sibling.equals(maneuver)) {
          continue; // exclude self
        }
        if (MatrixUtils.projectInto(candidate.camera, position, tmpPoint, buffer)) {
          if (sibling.type == ManeuverType.MANEUVER_UNKNOWN &&
              sibling.text.toString().trim().length() == 0) {
            continue; // ignore unknown maneuvers without text
          }
          if (bounds.contains(tmpPoint)) {
            hits++;
          }
        }
      }
      // An empty list would divide by zero, so it scores 0.
      if (maneuvers.isEmpty()) {
        return 0;
      }
      return (float) hits / maneuvers.size();
    }
  }

  /**
   * Scores 1 when the candidate's position snaps to the route at or after the maneuver's point,
   * and 0 otherwise.
   */
  public static final class ArrivalScorer implements CalloutScorer {
    private final RouteLeg leg;
    private final RouteLeg2 maneuver;

    public ArrivalScorer(
        RouteLeg leg,
        RouteLeg2 maneuver) {
      this.leg = leg;
      this.maneuver = maneuver;
    }

    /**
     * Returns 0.5 when the target has no position or does not snap to the leg. Otherwise returns 1
     * or 0.
     */
    @Override
    public float score(
        Label label,
        PlacementCandidate candidate,
        LatLng2 anchor,
        Alignment2 align) {
      LatLng2 position = candidate.target.position;
      if (position == null) {
        return 0.5f;
      }

      // The snap radius is 50 meters, converted into world units at the position's latitude,
      // because that unit scale changes with latitude.
      RoutePosition snap =
          leg
              .snap(
                  position, LatLng2.unitsPerMeter(LatLng2.latitudeFromY(position.y)) * 50.0);
      if (snap == null) {
        // not near this route
        return 0.5f;
      }

      // A snap onto the maneuver's own point index counts as at or after it and scores 1.
      if (maneuver.pointIndex <= snap.index) {
        return 1;
      }

      return 0;
    }
  }
}
