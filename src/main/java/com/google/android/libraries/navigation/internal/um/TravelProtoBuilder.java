/*
 * Builds a TravelMessage that wraps a RouteMessage holding the waypoint count and one LegMessage
 * describing the trip. buildRouteMessage builds the leg first through buildLegMessage, which reads
 * the travel mode and two route flags from the trip, substitutes default instances when the trip's
 * sub-messages are null, and stores the given duration. Every field write follows one pattern:
 * copy the builder's message if it is not mutable, set the field, then OR the field's presence bit
 * into flags.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.routeprotos.RouteFlags;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions2;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.logprotos.TravelProtos;

import java.util.List;
import java.util.Objects;

public final class TravelProtoBuilder {
  public static TravelProtos.TravelMessage buildRouteMessage(List<Waypoint2> list, TransitProtos.Trip trip, long duration) {
    ProtoMessage.MessageBuilder builder = (TravelProtos.RouteMessage.RouteMessageBuilder) TravelProtos.RouteMessage.DEFAULT_INSTANCE.newBuilder();
    int size = list.size();
    // copyOnWrite gives the builder its own mutable message before a field is set.
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.RouteMessage countMessage = (TravelProtos.RouteMessage) builder.message;
    // Bit 1 marks the count as present, and bit 2 below marks the leg.
    countMessage.flags |= 1;
    // Only the number of waypoints is recorded, not their contents.
    countMessage.count = size;
    TravelProtos.LegMessage buildLegMessage = buildLegMessage(trip, duration);
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.RouteMessage routeMessage = (TravelProtos.RouteMessage) builder.message;
    // Setting a null message field fails here with a NullPointerException.
    Objects.requireNonNull(buildLegMessage);
    routeMessage.leg = buildLegMessage;
    routeMessage.flags |= 2;
    TravelProtos.RouteMessage route = (TravelProtos.RouteMessage) (ProtoMessage) builder.build();
    ProtoMessage.MessageBuilder travelBuilder = (TravelProtos.TravelMessage.TravelMessageBuilder) TravelProtos.TravelMessage.DEFAULT_INSTANCE.newBuilder();
    if (!travelBuilder.message.isMutable()) {
      travelBuilder.copyOnWrite();
    }
    TravelProtos.TravelMessage travelMessage = (TravelProtos.TravelMessage) travelBuilder.message;
    Objects.requireNonNull(route);
    travelMessage.route = route;
    travelMessage.flags |= 1;
    return (TravelProtos.TravelMessage) (ProtoMessage) travelBuilder.build();
  }

  /**
   * Maps by enum position: ordinals 0, 1, 2, 5 and 9 become DRIVE, BICYCLE, WALK, TWO_WHEELER and
   * TAXICAB, and every other ordinal becomes TRAVEL_MODE_UNDEFINED, so reordering
   * NavigationSettings changes the result.
   */
  private static TravelProtos.LegMessage.TravelMode toProtoTravelMode(NavigationSettings navigationSettings) {
    int ordinal = navigationSettings.ordinal();
    return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 5 ? ordinal != 9 ? TravelProtos.LegMessage.TravelMode.TRAVEL_MODE_UNDEFINED : TravelProtos.LegMessage.TravelMode.TAXICAB : TravelProtos.LegMessage.TravelMode.TWO_WHEELER : TravelProtos.LegMessage.TravelMode.WALK : TravelProtos.LegMessage.TravelMode.BICYCLE : TravelProtos.LegMessage.TravelMode.DRIVE;
  }

  private static TravelProtos.LegMessage buildLegMessage(TransitProtos.Trip trip, long duration) {
    ProtoMessage.MessageBuilder builder = (TravelProtos.LegMessage.LegMessageBuilder) TravelProtos.LegMessage.DEFAULT_INSTANCE.newBuilder();
    RoutingOptions2 routingOptions2 = trip.stopTimes;
    if (routingOptions2 == null) {
      routingOptions2 = RoutingOptions2.DEFAULT_INSTANCE;
    }
    NavigationSettings forNumber = NavigationSettings.forNumber(routingOptions2.mode);
    // An unrecognized mode number gives null from forNumber and falls back to MIXED before
    // mapping.
    TravelProtos.LegMessage.TravelMode travelMode = toProtoTravelMode(forNumber == null ? NavigationSettings.MIXED : forNumber);
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.LegMessage modeMessage = (TravelProtos.LegMessage) builder.message;
    // Stores the enum's wire number, not the enum itself.
    modeMessage.travelMode = travelMode.number;
    modeMessage.flags |= 1;
    RouteFlags routeFlags = trip.calendar;
    if (routeFlags == null) {
      routeFlags = RouteFlags.DEFAULT_INSTANCE;
    }
    boolean useTraffic = routeFlags.enabled;
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.LegMessage trafficMessage = (TravelProtos.LegMessage) builder.message;
    // Presence bits in this message are 1 for travel mode, 2 for traffic, 4 for the reroute flag
    // and 8 for duration.
    trafficMessage.flags |= 2;
    trafficMessage.useTraffic = useTraffic;
    RouteFlags routeFlags2 = trip.calendar;
    if (routeFlags2 == null) {
      routeFlags2 = RouteFlags.DEFAULT_INSTANCE;
    }
    boolean allowReroute = routeFlags2.allowReroute;
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.LegMessage enabledMessage = (TravelProtos.LegMessage) builder.message;
    enabledMessage.flags |= 4;
    // The field named enabled receives the trip's allowReroute value.
    enabledMessage.enabled = allowReroute;
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    TravelProtos.LegMessage durationMessage = (TravelProtos.LegMessage) builder.message;
    durationMessage.flags |= 8;
    // Stored exactly as passed, with no unit conversion.
    durationMessage.duration = duration;
    return (TravelProtos.LegMessage) (ProtoMessage) builder.build();
  }
}
