/*
 * Assembles a directions request message from a route-options object plus caller-supplied extras.
 * The ten-argument builder loads the options' trip into a builder, applies the step roles to it,
 * and then fills a route message field by field, setting a presence bit in its bitfield b next to
 * most values. It also appends per-mode detail levels, search requests and via points, using the
 * private helper for each via point. The finished route is wrapped in an outer request, which also
 * receives step groups, the user location, a response mode chosen from the travel mode, and an
 * optional group and trim flag. Each write first calls r() when B() is false, then reads b and
 * writes into it.
 */
package com.google.android.libraries.navigation.internal.cw;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.places.ae_2;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.places.bc_2;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.bg_2;
import com.google.android.libraries.navigation.internal.routing2.cz;
import com.google.android.libraries.navigation.internal.routing2.de_2;
import com.google.android.libraries.navigation.internal.aey.t_2;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.navconfig2.fd_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.routing3.bn_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds the directions request proto from a set of route options.
 */
public final class n_2 {

  // Converts a via point into its proto form: index plus coordinates.
  private static cz a(bn_2 waypoint) {
    // The via point's index goes to field c with bit 1; its coordinates are built as a separate
    // location message and attached as field d with bit 2.
    ap_2.b_2 waypointBuilder = (cz.a_2) cz.a.q();
    int index = waypoint.a();
    if (!waypointBuilder.b.B()) {
      waypointBuilder.r();
    }
    cz waypointProto = (cz) waypointBuilder.b;
    waypointProto.b |= 1;
    waypointProto.c = index;
    ap_2.b_2 locationBuilder = (ae_2.a_2) ae_2.a.q();
    // The u0 and v0 coordinates of waypoint.c() go to location fields c and d, with presence bits
    // 1 and 2.
    double u0 = waypoint.c().u0;
    if (!locationBuilder.b.B()) {
      locationBuilder.r();
    }
    ae_2 locationProto = (ae_2) locationBuilder.b;
    locationProto.b |= 1;
    locationProto.c = u0;
    double v0 = waypoint.c().v0;
    if (!locationBuilder.b.B()) {
      locationBuilder.r();
    }
    locationProto = (ae_2) locationBuilder.b;
    locationProto.b |= 2;
    locationProto.d = v0;
    if (!waypointBuilder.b.B()) {
      waypointBuilder.r();
    }
    waypointProto = (cz) waypointBuilder.b;
    // If p() returns null, requireNonNull throws NullPointerException before anything is stored in
    // the via point.
    ae_2 location = (ae_2) (ap_2) locationBuilder.p();
    Objects.requireNonNull(location);
    waypointProto.d = location;
    waypointProto.b |= 2;
    return (cz) (ap_2) waypointBuilder.p();
  }

  /**
   * Builds a request from the options and the given preferences, step groups, step roles and
   * group.
   */
  public static ff_2.j_2 a(
      com.google.android.libraries.navigation.internal.dj.a_2 options, ff_2.m_2 preferences,
      List<fd_2> stepGroups, List<Integer> stepRoles, ff_2.h_2 group) {
    // The parking message and logging params are null, the extension list is empty and both
    // flags are false.
    return a(options, preferences, stepGroups, stepRoles, group, null,
        null, dq.h(), false, false);
  }

  /**
   * Returns a directions request containing a route built from the given route options and
   * the optional extras.
   */
  public static ff_2.j_2 a(com.google.android.libraries.navigation.internal.dj.a_2 routeOptions,
      ff_2.m_2 preferences, List<fd_2> stepGroups, List<Integer> stepRoles, ff_2.h_2 group,
      bc_2 parkingEmptyMessage, com.google.android.libraries.navigation.internal.aes.o_2 loggingParams,
      List<ff_2.e> extensions, boolean skipTrim, boolean limitSearch) {
    // The options' trip is loaded into a new builder and passed with stepRoles to dn.l_2.a; the
    // result is built later and stored in route field i.
    ff_2.g_2 baseTrip = routeOptions.a;
    ff_2.g_2.b_2 tripBuilder = (ff_2.g_2.b_2) ff_2.g_2.a.a(baseTrip);
    com.google.android.libraries.navigation.internal.dn.l_2.a(tripBuilder, stepRoles);
    ff_2.c_2.b_2 route = (ff_2.c_2.b_2) ff_2.c_2.a.q();
    ff_2.c_2 routeProto;

    // Uses az.a on routeOptions.u when that is present and falls back to TURN_BY_TURN otherwise;
    // the level's e value is written to field g with bit 2.
    bg_2.b_2 detailLevel;
    if (routeOptions.u != null) {
      detailLevel = az.a(routeOptions.u);
    } else {
      detailLevel = bg_2.b_2.TURN_BY_TURN;
    }

    if (!route.b.B()) {
      route.r();
    }
    routeProto = (ff_2.c_2) route.b;
    routeProto.g = detailLevel.e;
    routeProto.b |= 2;

    com.google.android.libraries.navigation.internal.aey.c_2 details = routeOptions.c;
    if (!route.b.B()) {
      route.r();
    }
    routeProto = (ff_2.c_2) route.b;
    // If routeOptions.c is null, this throws NullPointerException, so callers must always supply
    // it.
    Objects.requireNonNull(details);
    routeProto.y = details;
    routeProto.b |= 0x200000;

    // The trip is built only after the step roles have been applied, so field i carries them.
    ff_2.g_2 trip = (ff_2.g_2) (ap_2) tripBuilder.p();
    if (!route.b.B()) {
      route.r();
    }
    routeProto = (ff_2.c_2) route.b;
    Objects.requireNonNull(trip);
    routeProto.i = trip;
    routeProto.b |= 4;

    // Each map entry becomes one entry message, with the mode's k in c (bit 1) and the level's e
    // in d (bit 2), added in the map's iteration order.
    for (Map.Entry<u_2, bg_2.b_2> entry : routeOptions.v.entrySet()) {
      bg_2.e.a_2 entryBuilder = (bg_2.e.a_2) bg_2.e.a.q();
      u_2 mode = entry.getKey();
      if (!entryBuilder.b.B()) {
        entryBuilder.r();
      }
      bg_2.e entryProto = (bg_2.e) entryBuilder.b;
      entryProto.c = mode.k;
      entryProto.b |= 1;
      bg_2.b_2 level = entry.getValue();
      if (!entryBuilder.b.B()) {
        entryBuilder.r();
      }
      entryProto = (bg_2.e) entryBuilder.b;
      entryProto.d = level.e;
      entryProto.b |= 2;
      route.a(entryBuilder);
    }

    if (routeOptions.l != null) {
      for (int i = 0; i < routeOptions.l.size(); ++i) {
        // This is true only when limitSearch is set and the index is above 10. For example, with
        // 13 searches, i = 11 and 12 get true and i = 0 to 10 get false. A null result is skipped,
        // so the route can hold fewer searches than l.
        boolean tolerateSearchFailure = (i > 10) && limitSearch;
        de_2 searchRequest = routeOptions.l.get(i).a(tolerateSearchFailure);
        if (searchRequest != null) {
          route.a(searchRequest);
        }
      }
    }

    // Unlike l, routeOptions.m is iterated with no null check.
    for (bn_2 viaPoint : routeOptions.m) {
      route.a(a(viaPoint));
    }

    com.google.android.libraries.navigation.internal.adg.a_2 inputCamera = routeOptions.n;
    if (inputCamera != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.f = inputCamera;
      routeProto.b |= 1;
    }

    ab_2.a_2 transitPatternOptions = routeOptions.d;
    if (transitPatternOptions != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.j = transitPatternOptions.e;
      routeProto.b |= 0x10;
    }

    // The next three blocks all write the same pair c and d, with c set to 13, 26 or 28. When more
    // than one of e, f and g is non-null, the later write replaces the earlier one, so g wins over
    // f and f wins over e.
    String preferredTransitPattern = routeOptions.e;
    if (preferredTransitPattern != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.c = 13;
      routeProto.d = preferredTransitPattern;
    }

    q_2 preferredTransitPatternToken = routeOptions.f;
    if (preferredTransitPatternToken != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.c = 26;
      routeProto.d = preferredTransitPatternToken;
    }

    ff_2.c_2.a_2 unspecifiedTransitPattern = routeOptions.g;
    if (unspecifiedTransitPattern != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.d = unspecifiedTransitPattern.a;
      routeProto.c = 28;
    }

    t_2 transitPatternMatchingMode = routeOptions.h;
    if (transitPatternMatchingMode != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.l = transitPatternMatchingMode.a;
      routeProto.b |= 0x100;
    }

    String savedTripId = routeOptions.i;
    if (savedTripId != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.b |= 0x200;
      routeProto.m = savedTripId;
    }

    q_2 transitRouteStartSpecifier = routeOptions.j;
    if (transitRouteStartSpecifier != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.b |= 0x400;
      routeProto.n = transitRouteStartSpecifier;
    }

    // Both k and q are always written with their presence bits, even when false.
    boolean routeShouldSkipInitialNonTransitLeg = routeOptions.k;
    if (!route.b.B()) {
      route.r();
    }
    routeProto = (ff_2.c_2) route.b;
    routeProto.b |= 0x800;
    routeProto.o = routeShouldSkipInitialNonTransitLeg;

    boolean restrictToIndashIncidents = routeOptions.q;
    if (!route.b.B()) {
      route.r();
    }
    routeProto = (ff_2.c_2) route.b;
    routeProto.b |= 0x40000;
    routeProto.u = restrictToIndashIncidents;

    // When s is false, both s (bit 0x4000) and p (bit 0x1000) are set to true; when s is true,
    // neither field is written.
    if (!routeOptions.s) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.b |= 0x4000;
      routeProto.s = true;
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.b |= 0x1000;
      routeProto.p = true;
    }

    // A null preferences value leaves the field unset; body data and the parking message below
    // follow the same rule.
    if (preferences != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.t = preferences;
      routeProto.b |= 0x20000;
    }

    av bodyData = routeOptions.p;
    if (bodyData != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.q = bodyData;
      routeProto.b |= 0x2000;
    }

    if (parkingEmptyMessage != null) {
      if (!route.b.B()) {
        route.r();
      }
      routeProto = (ff_2.c_2) route.b;
      routeProto.x = parkingEmptyMessage;
      routeProto.b |= 0x100000;
    }

    // The extensions are appended here; the five-argument overload passes an empty list.
    route.a(extensions);

    // The outer request holds the built route in c with bit 1, and h is always set to true with
    // bit 0x10.
    ff_2.j_2.b_2 result = (ff_2.j_2.b_2) ff_2.j_2.a.q();
    ff_2.j_2 resultProto;

    // set the route we just built into the request
    if (!result.b.B()) {
      result.r();
    }
    resultProto = (ff_2.j_2) result.b;
    ff_2.c_2 builtRoute = (ff_2.c_2) (ap_2) route.p();
    Objects.requireNonNull(builtRoute);
    resultProto.c = builtRoute;
    resultProto.b |= 1;

    if (!result.b.B()) {
      result.r();
    }
    resultProto = (ff_2.j_2) result.b;
    resultProto.b |= 0x10;
    resultProto.h = true;

    // A null stepGroups list is skipped rather than added.
    if (stepGroups != null) {
      result.a(stepGroups);
    }

    com.google.android.libraries.navigation.internal.afu.b_2.d userLocation = routeOptions.o;
    if (userLocation != null) {
      if (!result.b.B()) {
        result.r();
      }
      resultProto = (ff_2.j_2) result.b;
      resultProto.f = userLocation;
      resultProto.b |= 2;
    }

    // The g field is always set to true with bit 4, whatever the options say.
    if (!result.b.B()) {
      result.r();
    }
    resultProto = (ff_2.j_2) result.b;
    resultProto.b |= 4;
    resultProto.g = true;

    // WALK or BICYCLE selects TRIP and TRANSIT selects STEP_GROUP; any other mode leaves the
    // response mode unset.
    u_2 travelMode = routeOptions.a();
    if (travelMode == u_2.WALK || travelMode == u_2.BICYCLE) {
      result.a(ff_2.j_2.a_2.TRIP);
    } else if (travelMode == u_2.TRANSIT) {
      result.a(ff_2.j_2.a_2.STEP_GROUP);

      ff_2.l_2 transitSummary = routeOptions.a.g;
      // A null summary falls back to the default instance. If its c is false, a message is only
      // logged and the request is still built.
      if (!(transitSummary == null ? ff_2.l_2.a : transitSummary).c) {
        com.google.android.libraries.navigation.internal.lg.o_2.b(
            "TransitSummary deprecated fields not suppressed.");
      }
    }

    if (group != null) {
      if (!result.b.B()) {
        result.r();
      }
      resultProto = (ff_2.j_2) result.b;
      resultProto.i = group;
      resultProto.b |= 0x40;
    }

    // Only a true skipTrim writes j, with bit 0x80; false leaves the field unset.
    if (skipTrim) {
      if (!result.b.B()) {
        result.r();
      }
      resultProto = (ff_2.j_2) result.b;
      resultProto.b |= 0x80;
      resultProto.j = true;
    }

    return (ff_2.j_2) (ap_2) result.p();
  }
}
