/*
 * Computes map cameras for navigation: a follow camera whose zoom comes from configured zoom
 * levels, and cameras that fit into the viewport a target with the current location, a distance
 * range of a route, a set of path intervals, leading route points, or a single step. Most fitting
 * paths reduce to a box, turn it into a zoom with zoomForBounds, then cap that zoom and position
 * on the box in buildCamera, with computeFocusPoint placing the focus point. Two fields carry
 * state between calls: bearing is written by the route-range and path-interval cameras and read by
 * the target and interval cameras, and zoom is written by the follow camera and caps the
 * route-range camera.
 */
package com.google.android.libraries.navigation.internal.fw;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.navconfig2.ci_2;
import com.google.android.libraries.navigation.internal.navconfig2.cj_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.ro.a_2;
import com.google.android.libraries.navigation.internal.ro.c_2;
import com.google.android.libraries.navigation.internal.ro.d;
import com.google.android.libraries.navigation.internal.ro.g_2;
import com.google.android.libraries.navigation.internal.ro.h_2;
import com.google.android.libraries.navigation.internal.ro.i_2;

/**
 * Camera policy for navigation: computes the follow camera and cameras that fit locations, route
 * ranges, route segments and single steps into the viewport.
 */
public final class p_2 implements com.google.android.libraries.navigation.internal.fy.c_2 {
  /**
   * Assigned as the padding of every follow camera, so all of them share this one instance.
   */
  private static final i_2 DEFAULT_PADDING = new i_2();

  private final com.google.android.libraries.navigation.internal.js.h_2 mapState;
  private final f_2 viewportSource;
  private final com.google.android.libraries.navigation.internal.ul.g_2 navigationMode;
  private final h_2 followMode;
  /**
   * Written by the route-range and path-interval cameras; the target and interval cameras read it
   * only when followMode is LOCATION_AND_BEARING, and it stays 0 until one of the writers runs.
   */
  private float bearing = 0f;
  /**
   * Multiplying a natural log by this gives a base-2 log, so each unit of zoom below stands for a
   * doubling of scale.
   */
  private static final float LOG2_INVERSE = (float) (1.f / Math.log(2.));
  // Zoom of the last follow camera update.
  private float zoom;

  public p_2(
      com.google.android.libraries.navigation.internal.js.h_2 mapState,
      f_2 viewport,
      com.google.android.libraries.navigation.internal.ul.g_2 navigationMode,
      h_2 followMode) {

    this.mapState = az.a(mapState);
    this.viewportSource = az.a(viewport);
    this.navigationMode = az.a(navigationMode);
    this.followMode = az.a(followMode);
    // Must run after all fields are assigned because getLevelZoom reads mapState and
    // viewportSource; it starts zoom at the NORMAL level so a GUIDED_NAV follow camera or a
    // route-range camera has a value before any follow camera has stored one.
    resetZoom();
  }

  // Given the bounds of a geographic area, calculate the zoom
  // for a camera to fill the center inner rect.
  private static float zoomForBounds(
      ac.l_2 bounds, Rect viewport, float screenMetricsScale, boolean offScreen) {
    // A point or flat box gets a fixed zoom of 21 instead of the formula, which for a point would
    // take the log of 0 and be infinite; callers still cap it with their maxZoom.
    if (bounds.o() == 0 || bounds.n() == 0) {
      return 21.0f;
    } else {
      // Fit the bounds into 80% of each viewport dimension. With offScreen set, bounds that are
      // wider than tall are fitted with their sides swapped.
      if (offScreen && bounds.o() > bounds.n()) {
        // Here n() is set against the viewport width and o() against the height; the only caller
        // passing true is buildCameraForBounds, and it does so when the heading is non-zero.
        return 30.0f
            - LOG2_INVERSE
                * (float)
                    Math.log(
                        (Math.max(
                                    256.f
                                        * screenMetricsScale
                                        * bounds.n()
                                        / viewport.width(),
                                    256.f
                                        * screenMetricsScale
                                        * bounds.o()
                                        / viewport.height())
                                / 0.8f));
      } else {
        // Zoom is 30 minus log2 of the larger size ratio divided by 0.8; for example o() of 2^20
        // in a 1024-pixel-wide viewport at scale 1 gives 256*2^20/1024 = 2^18, divided by 0.8 is
        // 327680, log2 about 18.32, so zoom about 11.68 if the height ratio is smaller.
        return 30.0f
            - LOG2_INVERSE
                * (float)
                    Math.log(
                        (Math.max(
                                    256.f
                                        * screenMetricsScale
                                        * bounds.o()
                                        / viewport.width(),
                                    256.f
                                        * screenMetricsScale
                                        * bounds.n()
                                        / viewport.height())
                                / 0.8f));
      }
    }
  }

  private static a_2 buildRouteCamera(
      dq<z_2> points,
      int visibleSteps,
      ac.l_2 bounds,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      float maxZoom,
      boolean lockedCenter,
      float bearing) {
    // With points to show, the box is extended by the first visibleSteps points and the 2.0 zoom
    // floor of buildCameraFromPoints applies; otherwise the interval's box alone is fitted.
    if (visibleSteps > 0) {
      return buildCameraFromPoints(
          points,
          visibleSteps,
          bounds,
          viewport,
          width,
          height,
          screenMetricsScale,
          maxZoom,
          lockedCenter,
          bearing);
    }

    // LOCATION_ONLY makes computeFocusPoint use the viewport's exact centre whatever lockedCenter
    // is.
    float zoom = zoomForBounds(bounds, viewport, screenMetricsScale, false /*offScreen*/);
    return buildCamera(
        bounds,
        computeFocusPoint(viewport, width, height, h_2.LOCATION_ONLY, lockedCenter),
        zoom,
        maxZoom,
        bearing);
  }

  private final float getLevelZoom(cj_2.c_2 zoomMode) {
    // The three viewport values and the requested mode select a configured entry; the third value,
    // viewportSource.c(), is the same one the other methods pass as lockedCenter.
    ci_2 level =
        mapState
            .c()
            .a(
                viewportSource.a(),
                viewportSource.b(),
                viewportSource.c(),
                zoomMode)
            .d;
    // Fall back to the default level when none is configured.
    return (level == null ? ci_2.a : level).d;
  }

  private final float computeApproachZoom(
      com.google.android.libraries.navigation.internal.eo.g_2 routeState,
      z_2 target,
      int width,
      int height,
      float scale) {
    int smallerDimension = Math.min(width, height);

    // Fits routeState.g().l(target) into half the smaller viewport dimension: with a 1000 by 2000
    // viewport, scale 1 and a value of 2^20, 256*2^20/500 is about 536871, log2 about 19.03, so
    // fitZoom is about 10.97.
    float fitZoom =
        30.0f
            - LOG2_INVERSE
                * (float)
                    Math.log(
                        ((256.f * scale * routeState.g().l(target))
                            / (0.5f * smallerDimension)));

    // Levels are tried as APPROACH, NORMAL, FAR_VIEW_MODE, and the first one fitZoom reaches is
    // returned, so 10.97 gets the APPROACH level only if that level is 10.97 or less;
    // FAR_VIEW_MODE is returned even when fitZoom is below it, and each comparison looks the level
    // up again.
    if (fitZoom >= getLevelZoom(cj_2.c_2.APPROACH)) {
      return getLevelZoom(cj_2.c_2.APPROACH);
    } else if (fitZoom >= getLevelZoom(cj_2.c_2.NORMAL)) {
      return getLevelZoom(cj_2.c_2.NORMAL);
    } else {
      return getLevelZoom(cj_2.c_2.FAR_VIEW_MODE);
    }
  }

  // Builds a camera centered on the bounds, with the zoom capped at maxZoom and
  // the focus point set when one is given.
  private static a_2 buildCamera(
      ac.l_2 bounds, d center, float calculatedZoom, float maxZoom, float heading) {

    // The cap only lowers the zoom, so a single-point box, which gets 21, ends at maxZoom whenever
    // maxZoom is lower.
    float zoomLevel = Math.min(maxZoom, calculatedZoom);

    c_2 builder = a_2.c();
    z_2 centerPoint = new z_2();
    // The point bounds.l writes into centerPoint is what the builder is given, so the camera
    // position depends only on this box, not on the focus point.
    bounds.l(centerPoint);
    c_2 centeredBuilder = builder.a(centerPoint);
    centeredBuilder.c = zoomLevel;
    centeredBuilder.e = heading;
    // With no focus point the builder keeps its own default; buildCameraForBounds relies on this
    // when offScreen is false.
    if (center != null) {
      centeredBuilder.f = center;
    }
    return centeredBuilder.a();
  }

  /**
   * Builds a camera for the given interval's bounds, extended with the first 'visibleSteps' points
   * when there are any.
   */
  public static a_2 a(
      dq<z_2> points,
      int visibleSteps,
      ac.p_2 interval,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      float maxZoom,
      boolean lockedCenter,
      float bearing) {
    return buildRouteCamera(
        points,
        visibleSteps,
        interval.d(),
        viewport,
        width,
        height,
        screenMetricsScale,
        maxZoom,
        lockedCenter,
        bearing);
  }

  /**
   * Builds a new camera that fits the route's first 'visibleSteps' points in the specified bounds
   * and whose focus point is set correctly. The camera bearing is always zero.
   */
  public static a_2 a(
      dq<z_2> points,
      int visibleSteps,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      float maxZoom,
      boolean lockedCenter,
      float bearing) {
    return buildCameraFromPoints(
        points,
        visibleSteps,
        null,
        viewport,
        width,
        height,
        screenMetricsScale,
        maxZoom,
        lockedCenter,
        0);
  }

  /**
   * Builds a new camera that fits the given points in the specified bounds and whose focus point is
   * set correctly. The camera bearing is based on given values.
   */
  private static a_2 buildCameraFromPoints(
      dq<z_2> points,
      int visibleSteps,
      ac.l_2 initialBounds,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      float maxZoom,
      boolean lockedCenter,
      float bearing) {
    // Compute bounds for the first 'visibleSteps' points.
    ac.l_2 pointsBounds = ac.l_2.i(points.subList(0, visibleSteps).toArray(new z_2[0]));

    // Combine them with the initial bounds, if provided.
    ac.l_2 bounds;
    // Without an initial box, bounds and pointsBounds are the same box, so the clamp below changes
    // only the zoom.
    if (initialBounds == null) {
      bounds = pointsBounds;
    } else {
      bounds = initialBounds.k(pointsBounds);
    }

    // Compute the zoom necessary to see all the combined bounds. If it is below the
    // minimum, clamp it and fit only the points.
    float stepsZoom = zoomForBounds(bounds, viewport, screenMetricsScale, false /*offScreen*/);
    // A combined zoom of 1.3, for example, becomes 2.0 positioned on the first visibleSteps points
    // alone and is then capped by maxZoom; at 2 or above the combined box is used for both zoom
    // and position.
    if (stepsZoom < 2.0f) {
      stepsZoom = 2.0f;
    } else {
      pointsBounds = bounds;
    }

    // Fit cameras pass LOCATION_ONLY here, so lockedCenter has no effect and the focus is the
    // viewport centre.
    d scale =
        computeFocusPoint(viewport, width, height, h_2.LOCATION_ONLY, lockedCenter);

    return buildCamera(
        pointsBounds, scale, stepsZoom, maxZoom, bearing);
  }

  private final a_2 buildCameraForBounds(
      ac.l_2 bounds,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      float heading,
      boolean offScreen) {
    // Only the off-screen case sets a focus point, taken from the real followMode; otherwise
    // buildCamera leaves it unset.
    d center = null;
    if (offScreen) {
      center = computeFocusPoint(viewport, width, height, this.followMode, viewportSource.c());
    }
    // The side swap inside zoomForBounds follows a non-zero heading rather than offScreen, and the
    // result is capped at the INSPECT_ROUTE level.
    float scale = zoomForBounds(bounds, viewport, screenMetricsScale, heading != 0);
    return buildCamera(bounds, center, scale, getLevelZoom(cj_2.c_2.INSPECT_ROUTE), heading);
  }

  @Override
  public final a_2 a(
      z_2 target,
      com.google.android.libraries.navigation.internal.eo.g_2 routeState,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale) {
    // The box starts as the single point routeState.g() and is extended with target so both are
    // fitted; the INSPECT_ROUTE level caps the zoom.
    z_2 location = routeState.g();
    return buildCameraFromPoints(
        dq.a(target),
        1,
        ac.l_2.h(location, location),
        viewport,
        width,
        height,
        screenMetricsScale,
        getLevelZoom(cj_2.c_2.INSPECT_ROUTE),
        viewportSource.c(),
        followMode == h_2.LOCATION_AND_BEARING ? bearing : 0);
  }

  @Override
  public final a_2 a(
      an_2 route,
      float distanceMeters,
      float distanceMetersEnd,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale) {
    // An unresolvable start gives no camera, while an unresolvable end falls back to the last
    // point of route.i.
    z_2 next = route.f(distanceMeters);
    z_2 last = route.f(distanceMeters + distanceMetersEnd);
    if (next == null) {
      return null;
    } else if (last == null) {
      // Just use the last point as the last valid point if the last is outside the path length.
      last = route.i.j();
    }

    // With route.c giving 4 and 9, startIndex is 5 and endIndex 10, and the loop below reads
    // entries 5 through 9 of route.i.
    int startIndex = route.c(distanceMeters) + 1;
    int endIndex = route.c(distanceMeters + distanceMetersEnd) + 1;

    ac.l_2 bounds = ac.l_2.h(next, last);

    // When endIndex does not exceed startIndex the box stays the one spanned by next and last.
    if (endIndex > startIndex) {
      // Compute the bounds using all the points.
      ac.e points = route.i;
      z_2 p = points.m(startIndex);
      int minX = p.u0;
      int maxX = minX;
      int minY = p.v0;
      int maxY = minY;

      // p is handed to points.h for every later index before its u0 and v0 are read, so one object
      // serves the whole loop.
      for (int i = startIndex + 1; i < endIndex; i++) {
        points.h(i, p);
        if (p.u0 < minX) {
          minX = p.u0;
        }
        if (p.u0 > maxX) {
          maxX = p.u0;
        }
        if (p.v0 < minY) {
          minY = p.v0;
        }
        if (p.v0 > maxY) {
          maxY = p.v0;
        }
      }

      // p is reused as the min corner only after the loop has finished with it.
      p.d(minX, minY);
      ac.l_2 checkedBounds =
          new ac.l_2(
              p /* min */,
              new z_2(maxX, maxY) /* max */);
      bounds = bounds.k(checkedBounds);
    }

    // center2 carries the combined box's o() and n() values, not a position inside it.
    z_2 center2 = new z_2(bounds.o(), bounds.n());

    // boundsTop depends only on next and those two values, so the range's other points shape the
    // camera through its size alone, and the zoom is fitted to boundsTop.
    ac.l_2 boundsTop = new ac.l_2(next.g0(center2), next.a0(center2));

    // The value a0.b_2.s0 gives for next and last is stored even when followMode ignores it, so
    // later target and interval cameras pick it up.
    bearing = a0.b_2.s0(next, last);
    d mapScale =
        computeFocusPoint(viewport, width, height, followMode, viewportSource.c());

    // The cap is the last follow camera's zoom, so this camera never gets a higher zoom than the
    // follow view.
    return buildCamera(
        boundsTop,
        mapScale,
        zoomForBounds(boundsTop, viewport, screenMetricsScale, false /*offscreen*/),
        zoom,
        followMode == h_2.LOCATION_AND_BEARING ? bearing : 0);
  }

  @Override
  public final a_2 a(
      dq<z_2> points,
      int visibleSteps,
      ac.p_2 interval,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale) {
    return a(
        points,
        visibleSteps,
        interval,
        viewport,
        width,
        height,
        screenMetricsScale,
        getLevelZoom(cj_2.c_2.INSPECT_ROUTE),
        viewportSource.c(),
        followMode == h_2.LOCATION_AND_BEARING ? bearing : 0);
  }

  @Override
  public final a_2 a(
      dq<z_2> points,
      int visibleSteps,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale) {
    if (visibleSteps <= 0) {
      return null;
    }

    return a(
        points,
        visibleSteps,
        viewport,
        width,
        height,
        screenMetricsScale,
        getLevelZoom(cj_2.c_2.INSPECT_ROUTE),
        viewportSource.c(),
        0 /* bearing */);
  }

  @Override
  public final a_2 a(
      com.google.android.libraries.navigation.internal.eo.g_2 routeState,
      ac.p_2[] paths,
      Rect viewport,
      int width,
      int height,
      float screenMetricsScale,
      boolean usingHeading) {
    // Two slots per path hold its interval's a and b values, and with a routeState one extra last
    // slot holds routeState.g(), so three paths give 6 or 7 points.
    z_2[] points;
    if (routeState == null) {
      points = new z_2[paths.length * 2];
    } else {
      points = new z_2[paths.length * 2 + 1];
      points[points.length - 1] = routeState.g();
    }

    for (int i = 0; i < paths.length; i++) {
      ac.l_2 interval = paths[i].d();
      points[2 * i] = interval.a;
      points[2 * i + 1] = interval.b;
    }

    ac.l_2 bounds = ac.l_2.i(points);

    // With no paths the stored bearing is left as it was; otherwise it is recomputed toward the
    // entry of paths[0] at index c - b - 1, or set to 0 when heading is off or routeState is null.
    if (paths.length > 0) {
      ac.p_2 path0 = paths[0];
      z_2 p2 = path0.a(path0.c - path0.b - 1);
      bearing =
          (usingHeading && routeState != null) ? a0.b_2.s0(routeState.e, p2) : 0.0f;
    }

    // Using heading passes the bearing and leaves the focus point unset; not using heading passes
    // 0 and sets the focus point from followMode.
    return buildCameraForBounds(
        bounds,
        viewport,
        width,
        height,
        screenMetricsScale,
        usingHeading ? bearing : 0 /*heading*/,
        !usingHeading /*offscreen*/);
  }

  @Override
  public final a_2 a(
      com.google.android.libraries.navigation.internal.dd.az step, Rect viewport, int width, int height) {
    z_2 stepPoint = step.c;
    // The step's v0 and u0 go through z_2.j and z_2.z, in that order, to form the position.
    s_2 position = new s_2(
            z_2.j(stepPoint.v0), z_2.z(stepPoint.u0));
    // LOCATION_ONLY gives heading 0; other modes take the step's o value.
    float heading = followMode == h_2.LOCATION_ONLY ? 0 : step.o;

    c_2 builder = a_2.c().a(position);
    builder.e = heading;
    // The INSPECT_STEP level is used as is, with no fitting or cap.
    builder.c = getLevelZoom(cj_2.c_2.INSPECT_STEP);
    builder.d_3 = 0.0F;
    builder.f = computeFocusPoint(viewport, width, height, followMode, viewportSource.c());
    return builder.a();
  }

  private static d computeFocusPoint(
      Rect viewport, int width, int height, h_2 followMode, boolean lockedCenter) {
    float centerX = viewport.exactCenterX();
    float centerY;
    // In a viewport from top 0 to bottom 1000, this case gives centerY 800 instead of 500.
    if (followMode == h_2.LOCATION_AND_BEARING && !lockedCenter) {
      // Put the focus point 20% of the viewport height above its bottom edge.
      centerY = viewport.bottom - 0.2f * (viewport.bottom - viewport.top);
    } else {
      centerY = viewport.exactCenterY();
    }
    return d.a(centerX, centerY, width, height);
  }

  @Override
  public final g_2 a(
      com.google.android.libraries.navigation.internal.eo.g_2 routeState,
      com.google.android.libraries.navigation.internal.dd.az step,
      com.google.android.libraries.navigation.internal.ui.a_2 state,
      Rect viewport,
      Float initialZoom,
      int width,
      int height,
      float screenMetricsScale) {
    // An explicit initialZoom wins, then an approach zoom for a step (routeState must then be
    // non-null, since computeApproachZoom reads it), then the kept zoom in GUIDED_NAV, then the
    // NORMAL level.
    float zoomLevel;
    if (initialZoom != null) {
      zoomLevel = (float) initialZoom;
    } else if (step != null) {
      zoomLevel = computeApproachZoom(routeState, step.c, width, height, screenMetricsScale);
    } else if (navigationMode == com.google.android.libraries.navigation.internal.ul.g_2.GUIDED_NAV) {
      zoomLevel = zoom;
    } else {
      zoomLevel = getLevelZoom(cj_2.c_2.NORMAL);
    }
    // Stored so the next GUIDED_NAV follow camera keeps it and the route-range camera uses it as
    // its cap.
    zoom = zoomLevel;

    com.google.android.libraries.navigation.internal.ro.f_2 builder = g_2.a();

    builder.a = DEFAULT_PADDING;
    h_2 mode = followMode;
    builder.f = mode;
    builder.b = zoomLevel;

    builder.e =
        computeFocusPoint(viewport, width, height, mode, viewportSource.c());
    return builder.a();
  }

  private final void resetZoom() {
    // Called only from the constructor.
    zoom = getLevelZoom(cj_2.c_2.NORMAL);
  }
}
