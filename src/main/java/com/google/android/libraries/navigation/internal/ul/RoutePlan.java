/*
 * Wraps one route picked from a routing request: create chooses a route index, loads that route's
 * directions storage and waypoints, and checks that waypoints and trips line up one to one. The
 * getters then read the storage, either splitting it into per-destination segments or flattening
 * it into points. Each getter first passes directionsStorage to az.a, and EMPTY holds null there.
 * forContext either returns EMPTY or rebuilds a plan from a request derived by dv.b_2.a.
 */
package com.google.android.libraries.navigation.internal.ul;

import ac.p_2;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.routing2.cd_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.ar;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.routing3.u_2;
import com.google.android.libraries.navigation.internal.routing3.w_2;

import java.util.ArrayList;
import java.util.List;

public final class RoutePlan {

  /**
   * Plan with no destinations and null request and storage, so hasDestinations returns false and
   * getFirstDestination has no element to return.
   */
  public static final RoutePlan EMPTY =
      new RoutePlan(
          ar.a,
          dq.h(),
          /* routeRequest = */ null,
          /* directionsStorage = */ null);
  private final dq<bm_2> destinations;
  public final w_2 routeRequest;
  public final an_2 directionsStorage;
  public final ar routeKey;

  private RoutePlan(
      ar routeKey,
      dq<bm_2> destinations,
      w_2 routeRequest,
      an_2 directionsStorage) {
    this.destinations = destinations;
    this.routeRequest = routeRequest;
    this.directionsStorage = directionsStorage;
    this.routeKey = routeKey;
  }

  /**
   * count is polyline.c minus polyline.b; e.g. c=7 and b=2 read indices 0 to 4, each point
   * converted through a(i).d0().
   */
  private static List<s_2> toLatLngs(p_2 polyline) {
    int count = polyline.c - polyline.b;
    ArrayList<s_2> latLngs = new ArrayList<s_2>(count);
    for (int i = 0; i < count; i++) {
      latLngs.add(polyline.a(i).d0());
    }
    return latLngs;
  }

  public final RouteSegment2 getFirstSegment() {
    az.a(directionsStorage);
    List<p_2> polylines = directionsStorage.z();
    // Pairs the first destination with the first sub-polyline, so both lists need at least one
    // entry.
    return new RouteSegment2(destinations.get(0), toLatLngs(polylines.get(0)));
  }

  public final l_2 getFirstLatLng() {
    az.a(directionsStorage);
    // Takes index 0 of the coordinate arrays read at 0.0; the delay level comes from u(), not from
    // the per-point list that getPoints uses.
    int[] lats = directionsStorage.j(0.0);
    cd_2.a_2 delayLevel = directionsStorage.u();
    int[] lngs = directionsStorage.i(0.0);
    return new l_2(lats[0], lngs[0], delayLevel.e);
  }

  public final List<RouteSegment2> getSegments() {
    az.a(directionsStorage);
    List<p_2> subPolylines = directionsStorage.z();
    final int size = destinations.size();
    // Segment i pairs destination i with sub-polyline i, so the counts must match; e.g. three
    // destinations need three sub-polylines.
    az.b(
        subPolylines.size() == size,
        "The number of subPolylines does not match the number of destinations.");

    ArrayList<RouteSegment2> segments = new ArrayList<RouteSegment2>(size);
    for (int i = 0; i < size; i++) {
      segments.add(new RouteSegment2(destinations.get(i), toLatLngs(subPolylines.get(i))));
    }

    return segments;
  }

  public final List<l_2> getPoints() {
    az.a(directionsStorage);
    int[] lats = directionsStorage.j(0.0);
    int[] lngs = directionsStorage.i(0.0);
    // The loop indexes lngs and delays in step with lats, so both need at least lats.length
    // entries.
    List delays = directionsStorage.x;
    ArrayList<l_2> result = new ArrayList<l_2>(lats.length);
    for (int i = 0; i < lats.length; i++) {
      result.add(new l_2(lats[i], lngs[i], ((cd_2.a_2) delays.get(i)).e));
    }

    return result;
  }

  /**
   * Uses tripInfo.b() when it is zero or more and falls back to tripInfo.c() when it is negative;
   * e.g. b()=-1 and c()=2 picks route 2.
   */
  private static int pickRouteIndex(w_2 routeRequest) {
    u_2 tripInfo = routeRequest.a;
    int routeIndex = tripInfo.b();
    return routeIndex >= 0 ? routeIndex : tripInfo.c();
  }

  public final bm_2 getFirstDestination() {
    return this.destinations.get(0);
  }

  public static RoutePlan create(w_2 routeRequest, Context context) {
    final int routeIndex = pickRouteIndex(routeRequest);
    // The same index selects the storage and, together with the context-derived value from the
    // request, builds the route key.
    an_2 directionsStorage = routeRequest.a(routeIndex, context);
    az.a(directionsStorage);
    ar routeKey = ar.a(routeIndex, routeRequest.a(context));

    List<bm_2> waypoints = directionsStorage.q();
    dq<bm_2> immutableWaypoints = dq.a(waypoints);

    // Requires at least one waypoint and exactly one per entry of directionsStorage.c.b.
    az.a(!immutableWaypoints.isEmpty());
    az.a(
        immutableWaypoints.size() == directionsStorage.c.b.length,
        "Number of Waypoints given is not equal to the number of trips in directionsStorage");

    return new RoutePlan(routeKey, immutableWaypoints, routeRequest, directionsStorage);
  }

  public final RoutePlan forContext(Context context) {
    // EMPTY holds a null request, so this call sits ahead of any use of it.
    az.a(routeRequest);
    // A single-destination plan yields EMPTY; otherwise the request returned by dv.b_2.a goes
    // through create with the new context.
    if (destinations.size() == 1) {
      return EMPTY;
    }
    return create(com.google.android.libraries.navigation.internal.dv.b_2.a(routeRequest), context);
  }

  public final boolean hasDestinations() {
    return !destinations.isEmpty();
  }

  public final boolean hasMultipleDestinations() {
    return destinations.size() > 1;
  }
}
