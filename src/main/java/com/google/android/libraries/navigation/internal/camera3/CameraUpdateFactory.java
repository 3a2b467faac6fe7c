/*
 * Declares seven factory methods that turn a target (a location, route leg, point list or route
 * segments) plus screen paddings and the map's pixel width and height into a camera result. All of
 * them except newAnimatedCamera return CameraSettings. Most also take a zoom adjustment or a zoom
 * cap. The interface holds no state, so callers must pass the current map size on each call.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aag.dq;
import geometry.RouteSegment;
import com.google.android.libraries.navigation.internal.location3.Location;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.render.CameraSettings;
import com.google.android.libraries.navigation.internal.render.Overlay;
import com.google.android.libraries.navigation.internal.ui.Anchor;

import android.graphics.Rect;

/**
 * Creates camera updates for the given targets, paddings and map size.
 */
public interface CameraUpdateFactory {

  /**
   * Unlike the other six methods, this one returns an Overlay, and it takes maxZoom as a boxed
   * Float where newPointsCamera and newRouteOverviewCamera take a primitive float.
   */
  Overlay newAnimatedCamera(Location startLocation,
      RouteLeg2 targetLocation,
      Anchor geometry,
      Rect paddings,
      Float maxZoom,
      int mapWidth, int mapHeight,
      float zoomAdjust);

  CameraSettings newBoundsCamera(RouteLeg2 target,
      Rect paddings,
      int mapWidth, int mapHeight);

  CameraSettings newCenterZoomCamera(RouteLeg target, float centerX, float centerY,
      Rect paddingsMetric, int mapWidth, int mapHeight, float zoomAdjust);

  CameraSettings newPointsCamera(dq<LatLng2> points,
      int trueZoom,
      Rect paddings,
      int mapWidth, int mapHeight,
      float maxZoom);

  CameraSettings newRouteCamera(dq<LatLng2> points,
      int index,
      RouteSegment currentLeg, 
      Rect paddings,
      int mapWidth, int mapHeight, float zoomAdjust);

  CameraSettings newRouteOverviewCamera(Location start,
      RouteSegment[] legs,
      Rect paddings,
      int mapWidth, int mapHeight, float maxZoom, boolean useMerged);

  CameraSettings newTargetCamera(LatLng2 target,
      Location startLocation,
      Rect paddings,
      int mapWidth, int mapHeight, float zoomAdjust);
}
