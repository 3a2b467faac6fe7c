/*
 * Static helpers that turn internal routing data into public navigation types and back. List
 * converters build a new ArrayList in input order. The night-mode mapper falls back to automatic
 * for unknown codes. The waypoint converter chooses among coordinates, an internal rebuild or a
 * place id, depending on which fields are present.
 */
package com.google.android.libraries.navigation.internal.compass;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.DisplayOptions;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.base.StringUtil;
import com.google.android.libraries.navigation.internal.ul.DisplayOptions2;
import com.google.android.libraries.navigation.internal.routes.RouteLeg;
import com.google.android.libraries.navigation.internal.ul.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversion routines between internal data structures and public data structures.
 */
public final class RouteConverters {

  /**
   * Converts {@link RouteSegment2} to {@link RouteSegment}.
   */
  public static List<RouteSegment> toRouteSegments(List<RouteSegment2> routeBuilders) {
    // Each internal segment is wrapped in an adapter rather than copied field by field. An empty
    // input gives an empty list, and a null input throws NullPointerException from the loop.
    List<RouteSegment> routeSegments = new ArrayList<>();
    for (RouteSegment2 routeBundle: routeBuilders) {
      routeSegments.add(new RouteSegmentAdapter(routeBundle));
    }
    return routeSegments;
  }

  /** Converts {@link RouteLeg} to {@link TimeAndDistance}. */
  public static List<TimeAndDistance> toTimeAndDistances(List<RouteLeg> datas) {
    // Each leg becomes one TimeAndDistance in the same order, so index i of the result describes
    // leg i.
    List<TimeAndDistance> routeLegs = new ArrayList<>();
    for (RouteLeg data : datas) {
      routeLegs.add(new TimeAndDistance(data));
    }
    return routeLegs;
  }

  /**
   * Converts a number to
   * {@link com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting}.
   */
  public static com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting toDayNightMode(int nightMode) {
    // Only codes 1 and 2 force a mode. For example, 0, 3 or -1 all fall through to AUTO.
    switch (nightMode) {
      case 1:
        return com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting.FORCE_DAY;
      case 2:
        return com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting.FORCE_NIGHT;
      default:
        return com.google.android.libraries.navigation.internal.nightmode2.NightModeSetting.AUTO;
    }
  }

  /**
   * Converts {@link DisplayOptions} to {@link DisplayOptions2}.
   */
  public static DisplayOptions2 toRouteOptions(DisplayOptions routeOptions) {
    // Only the hide-destination-markers setting is carried over; no other option is read from the
    // public object.
    return DisplayOptions2.builder().setHideDestinationMarkers(routeOptions.getHideDestinationMarkers()).build();
  }

  /** Converts {@link Waypoint2} to {@link Waypoint}. */
  @Nullable
  public static Waypoint toWaypoint(Waypoint2 waypoint) {
    // Three outcomes: a location without a place id becomes a lat/lng waypoint, a location with a
    // place id is rebuilt internally, and a place id alone is resolved by id.
    if (waypoint.hasLocation()) {
      // A place id that is null or empty counts as absent, so only the coordinates and title are
      // used.
      if (StringUtil.isNullOrEmpty(waypoint.placeId)) {
        GeoPoint l = waypoint.location;
        return Waypoint.createFromLatLng(l.latitude, l.longitude, waypoint.title);
      }

      Waypoint2.Builder builder = new Waypoint2.Builder();
      builder.location = waypoint.location;
      builder.placeId = waypoint.placeId;
      // The title is copied into the builder and kept in a local, so the same value decides the
      // entity type below.
      String string = builder.title = waypoint.title;
      builder.hasLocation = true;
      // A non-empty title marks the waypoint as a nickname entity; with an empty or null title the
      // entity type is left unset.
      if (!StringUtil.isNullOrEmpty(string)) {
        builder.entityType = SearchRequest2.EntityType.ENTITY_TYPE_NICKNAME;
      }

      return new Waypoint(builder.build());
    }

    // Without a location, an empty but non-null place id still reaches this path, unlike the
    // null-or-empty check above.
    if (waypoint.placeId != null) {
      try {
        // An unsupported place id is caught and ignored, so control falls through to return null
        // instead of throwing.
        return Waypoint.createFromPlaceId(waypoint.placeId, waypoint.title);
      } catch (Waypoint.UnsupportedPlaceIdException ignored) {
      }
    }

    // Null means neither a location nor a usable place id was available, so callers must handle a
    // missing waypoint.
    return null;
  }

  public static List<LatLng> toLatLngs(List<GeoPoint> points) {
    // Points are copied into LatLng objects in order, keeping only latitude and longitude.
    List<LatLng> path = new ArrayList<>();
    for (GeoPoint l : points) {
      path.add(new LatLng(l.latitude, l.longitude));
    }
    return path;
  }

}
