/*
 * Converts waypoint records from a route response into an immutable list of Waypoint2 objects, and
 * converts plain location requests into Waypoint2 objects with no extra detail. convertResponse
 * walks the response's waypoints in index order and passes each one, with the response's log
 * source, to buildWaypoint. buildWaypoint filters by match status and starts from fromLocation. It
 * then copies optional fields into the builder, mostly only when their presence bit is set.
 * applyDisplayName is called from buildWaypoint and is also public; it sets a label on a builder
 * only when one is found.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.StringUtils;
import com.google.android.libraries.navigation.internal.places.EmptyMessage2;
import com.google.android.libraries.navigation.internal.places.ParkingDifficulty;
import com.google.android.libraries.navigation.internal.places.PlaceDetail;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage;
import com.google.android.libraries.navigation.internal.routing2.SearchFilter;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;
import com.google.android.libraries.navigation.internal.routing2.SegmentBase;
import com.google.android.libraries.navigation.internal.routing3.RouteWrapper;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.routing3.WaypointLabels;

import java.util.List;

/**
 * Only static helpers and no fields, so no state is shared between calls.
 */
public final class RouteConverter {

  // Returns null unless the waypoint was found (with or without refinements) and carries a location.
  private static Waypoint2 buildWaypoint(
      String logSource,
      ChargingStationMatch id,
      Context context)
  {
    // An unrecognised status number (forNumber gives null) is treated as WAYPOINT_FOUND, so such
    // waypoints are kept rather than dropped.
    ChargingStationMatch.WaypointStatus status =
        ChargingStationMatch.WaypointStatus.forNumber(id.status);

    if (status == null) {
      status = ChargingStationMatch.WaypointStatus.WAYPOINT_FOUND;
    }
    // Net effect: WAYPOINT_FOUND, unknown numbers and WAYPOINT_FOUND_WITH_REFINEMENTS pass, and
    // any other status returns null, which convertResponse then hands to checkNotNull.
    if (status != ChargingStationMatch.WaypointStatus.WAYPOINT_FOUND) {
      ChargingStationMatch.WaypointStatus status2 =
          ChargingStationMatch.WaypointStatus.forNumber(id.status);

      if (status2 == null) {
        status2 = ChargingStationMatch.WaypointStatus.WAYPOINT_FOUND;
      }
      if (status2 != ChargingStationMatch.WaypointStatus.WAYPOINT_FOUND_WITH_REFINEMENTS) {
        return null;
      }
    }
    PoiStatusMessage poi_status;
    {
      com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage poi_status_ =
          id.position;

      // A missing position falls back to the default instance, so the bit tests below always read
      // a non-null message.
      if (poi_status_ == null) {
        poi_status_ =
            com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage
                .DEFAULT_INSTANCE;
      }
      poi_status = poi_status_;
    }
    // With bit 1 of bitField0_ clear, the waypoint is rejected before any builder is made.
    if ((poi_status.bitField0_ & 1) == 0) {
      return null;
    }
    SearchRequest2 loc;
    {
      SearchRequest2 loc_ = poi_status.location;

      if (loc_ == null) {
        loc_ = SearchRequest2.DEFAULT_INSTANCE;
      }
      loc = loc_;
    }
    // The builder starts from the location's own conversion, and each field assigned below
    // replaces what fromLocation produced.
    Waypoint2.Builder builder;
    {
      SearchRequest2 loc_ = poi_status.location;

      if (loc_ == null) {
        loc_ =
            SearchRequest2.DEFAULT_INSTANCE;
      }
      builder = Waypoint2.fromLocation(loc_, context).toBuilder();
    }
    // The label lookup runs only when bit 256 of the location's flags_ is clear; when it is set,
    // displayName stays as fromLocation built it.
    if ((loc.flags_ & 256) == 0) {
      applyDisplayName(context, builder, id);
    }
    // The blocks below mostly share one rule: a field is copied only when its bit is set, with the
    // default instance in place of a null sub-message, and a clear bit leaves the builder's value
    // alone.
    if ((poi_status.bitField0_ & 256) != 0) {
      PoiStatusMessage.ClosureInfo info;
      {
        PoiStatusMessage.ClosureInfo info_ = poi_status.closureInfo;

        if (info_ == null) {
          info_ = PoiStatusMessage.ClosureInfo.DEFAULT_INSTANCE;
        }
        info = info_;
      }
      builder.closureInfo = info;
    }
    // Copied with no bit test, so the event list always follows poi_status.
    builder.eventList = poi_status.eventList;
    if ((poi_status.bitField0_ & 2) != 0) {
      com.google.android.libraries.navigation.internal.routing2.WaypointContext ctx;
      {
        com.google.android.libraries.navigation.internal.routing2.WaypointContext ctx_ =
            poi_status.context;

        if (ctx_ == null) {
          ctx_ =
              com.google.android.libraries.navigation.internal.routing2.WaypointContext.DEFAULT_INSTANCE;
        }
        ctx = ctx_;
      }
      builder.waypointContext = ctx;
    }
    if ((poi_status.bitField0_ & 1024) != 0) {
      // The difficulty number is read from the version field, and an unrecognised number becomes
      // UNKNOWN_PARKING_DIFFICULTY rather than null.
      ParkingDifficulty diff = ParkingDifficulty.forNumber(poi_status.version);

      if (diff == null) {
        diff = ParkingDifficulty.UNKNOWN_PARKING_DIFFICULTY;
      }
      builder.parkingDifficulty = diff;
    }
    // A null or empty log source leaves the builder's logSource untouched.
    if (!StringUtils.isNullOrEmpty(logSource)) {
      builder.logSource = logSource;
    }
    if ((poi_status.bitField0_ & 8192) != 0) {
      builder.message = poi_status.message;
    }
    // Bits 64 and 128 of id.flags gate fields taken from the match record itself rather than from
    // its position.
    if ((id.flags & 64) != 0) {
      ChargingStationMatch.TemperatureInfo info;
      {
        ChargingStationMatch.TemperatureInfo info_ = id.temperature;

        if (info_ == null) {
          info_ = ChargingStationMatch.TemperatureInfo.DEFAULT_INSTANCE;
        }
        info = info_;
      }
      builder.temperatureInfo = info;
    }
    // The filter is taken from the location and gated by bit 131072 of its flags_, not by
    // bitField0_.
    if ((loc.flags_ & 131072) != 0) {
      SearchFilter filter;
      {
        SearchFilter filter_ = loc.filter;

        if (filter_ == null) {
          filter_ =
              SearchFilter.DEFAULT_INSTANCE;
        }
        filter = filter_;
      }
      builder.filter = filter;
    }
    // Unlike the other optional fields, segmentBase is assigned on every path: with bit 2048 clear
    // it is set to null, replacing anything fromLocation put there.
    SegmentBase base = null;
    if ((poi_status.bitField0_ & 2048) != 0) {
      SegmentBase base_ = poi_status.reason;

      if (base_ == null) {
        base_ = SegmentBase.DEFAULT_INSTANCE;
      }
      base = base_;
    }
    builder.segmentBase = base;
    // urgent is copied with no bit test.
    builder.urgent = poi_status.urgent;
    if ((poi_status.bitField0_ & 32768) != 0) {
      EmptyMessage2 message;
      {
        EmptyMessage2 message_ = poi_status.timing;

        if (message_ == null) {
          message_ = EmptyMessage2.defaultInstance;
        }
        message = message_;
      }
      builder.timing = message;
    }
    if ((poi_status.bitField0_ & 65536) != 0) {
      PlaceDetail detail;
      {
        PlaceDetail detail_ = poi_status.detail;

        if (detail_ == null) {
          detail_ =
              PlaceDetail.DEFAULT_INSTANCE;
        }
        detail = detail_;
      }
      builder.detail = detail;
    }
    if ((id.flags & 128) != 0) {
      ChargingStationMatch.MatchStatus match_status;
      {
        // The match status number is read from id.count, and unknown numbers map to
        // UNKNOWN_CHARGING_STATION_MATCHING_STATUS.
        match_status = ChargingStationMatch.MatchStatus.forNumber(id.count);
        if (match_status == null) {
          match_status = ChargingStationMatch.MatchStatus.UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
        }
      }
      builder.matchStatus = match_status;
    }
    return builder.build();
  }

  /**
   * Output order matches response order, so element i comes from getWaypoint(i), and every
   * waypoint gets the same log source and context.
   */
  public static ImmutableList<Waypoint2> convertResponse(
      RouteWrapper response,
      Context context)
  {
    ImmutableList.ImmutableListBuilder builder = new ImmutableList.ImmutableListBuilder<>();
    for (int i = 0; i < response.getWaypointCount(); i++) {
      Waypoint2 waypointInfo = buildWaypoint(
          response.getLogSource(),
          response.getWaypoint(i),
          context
      );

      // A waypoint rejected by buildWaypoint reaches checkNotNull as null.
      ImmutableList.ImmutableListBuilder to = (ImmutableList.ImmutableListBuilder) builder.add(
          (Waypoint2) Checks.checkNotNull(waypointInfo)
      );
    }
    return (ImmutableList<Waypoint2>) builder.build();
  }

  /**
   * Converts each location directly through fromLocation, with no status filtering, no
   * display-name lookup and no extra fields; output order matches input order, and an empty list
   * gives an empty result.
   */
  public static ImmutableList<Waypoint2> convertRoutes(
      List<SearchRequest2> waypoints,
      Context context)
  {
    ImmutableList.ImmutableListBuilder builder = new ImmutableList.ImmutableListBuilder<>();
    for (int i = 0; i < waypoints.size(); i++) {
      ImmutableList.ImmutableListBuilder to = (ImmutableList.ImmutableListBuilder) builder.add(
          Waypoint2.fromLocation(
              waypoints.get(i),
              context
          )
      );
    }
    return (ImmutableList<Waypoint2>) builder.build();
  }

  /**
   * Looks up a label for the match record and sets displayName and hasDisplayName together; a null
   * or empty label leaves both unchanged, so an earlier name survives.
   */
  public static void applyDisplayName(
      Context context,
      Waypoint2.Builder toBuilder,
      ChargingStationMatch point)
  {
    String locationLabel = WaypointLabels.getLocationLabel(context, point);

    if (!StringUtils.isNullOrEmpty(locationLabel)) {
      toBuilder.displayName = locationLabel;
      toBuilder.hasDisplayName = true;
    }
  }
}
