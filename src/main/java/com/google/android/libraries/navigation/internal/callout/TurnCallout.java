/*
 * Turn-maneuver callout request that copies the base request's route feature and, when a flag is
 * supplied, adds label metadata carrying the flag value and the route id. The constructor also
 * builds a RouteFilter layout for the viewport. Two static checks tell whether a maneuver type
 * counts as a turn (ten types, ferries and roundabout exits included) and whether the route's
 * travel mode is driving or two-wheeler.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.guidance.ManeuverType;
import com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.aee.RouteProtos;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

import java.util.Objects;

/** A specialization of the transit request for turn maneuvers. */
public final class TurnCallout extends TransitRequest {

  /** Maneuver types that count as turn maneuvers. */
  private static final ImmutableSet2<ManeuverType> TURN_TYPES =
      ImmutableSet2.of(
          ManeuverType.TURN,
          ManeuverType.NAME_CHANGE,
          ManeuverType.UTURN,
          ManeuverType.ON_RAMP,
          ManeuverType.OFF_RAMP,
          ManeuverType.FORK,
          new ManeuverType[] {
            ManeuverType.FERRY,
            ManeuverType.FERRY_TRAIN,
            ManeuverType.ROUNDABOUT_EXIT,
            ManeuverType.ROUNDABOUT_ENTER_AND_EXIT
          });

  /**
   * Travel modes accepted by isDriveVehicle.
   */
  private static final ImmutableSet2<NavigationSettings>
      VEHICLE_TYPES =
          ImmutableSet2.of(NavigationSettings.DRIVE, NavigationSettings.TWO_WHEELER);

  // working memory
  private final RouteLeg route;
  /**
   * May be null; buildRoute then adds no metadata.
   */
  private final FlagDefinitions.Flag options;

  // public state
  public final RouteFilter layout;

  public TurnCallout(
    RouteLeg route,
    RouteLeg2 maneuver,
    Rect viewport,
    String reference,
    boolean nightMode,
    FlagDefinitions.Flag options) {
    // The route is passed to the superclass and also kept here, because buildRoute reads its route
    // id.
    super(route, maneuver, reference);
    this.route = route;
    this.options = options;
    // The layout is computed once from the viewport, route, maneuver and night mode; the flag
    // options do not feed into it.
    this.layout =
        RouteFilter.createWithOptions(
            viewport, route, maneuver, nightMode);
  }

  @Override
  public Feature2 buildRoute(CalloutStyle2 style, boolean isHiResDisplay) {
    Feature2 base = super.buildRoute(style, isHiResDisplay);
    if (base == null) {
      return null;
    }
    // The base feature is copied into a new builder through NEW_BUILDER plus mergeFrom, so the
    // feature from super stays unmodified, and a new Feature2 is returned even when options is
    // null.
    Feature2.Builder feature =
        (Feature2.Builder)
            ((ProtoMessage.Builder) base.invoke(ProtoMessage.Operation.NEW_BUILDER, null))
                .mergeFrom(base);
    if (options != null) {
      ProtoMessage.Builder extras =
          (RouteProtos.RouteMetadata.Builder)
              RouteProtos.RouteMetadata.DEFAULT_INSTANCE.createBuilder();

      int flagValue = options.getValue();
      if (!extras.instance.isMutable()) {
        extras.copyOnWrite();
      }
      RouteProtos.RouteMetadata flagMetadata = (RouteProtos.RouteMetadata) extras.instance;
      flagMetadata.bits |= 8;
      // The flag value is read once from options and stored with bit 8; the route id below uses
      // bit 2.
      flagMetadata.flagValue = flagValue;

      String routeId = route.getRouteId();
      if (!extras.instance.isMutable()) {
        extras.copyOnWrite();
      }
      RouteProtos.RouteMetadata routeMetadata = (RouteProtos.RouteMetadata) extras.instance;
      // A null route id throws NullPointerException here, but only when options is set.
      Objects.requireNonNull(routeId);
      routeMetadata.bits |= 2;
      routeMetadata.routeId = routeId;

      FeatureLabelUtil.setLabelMetadata(
          feature, (RouteProtos.RouteMetadata) extras.build());
    }
    return (Feature2) feature.build();
  }

  public static boolean isTurnManeuver(RouteLeg2 maneuver) {
    // Any maneuver type outside the ten listed, including MANEUVER_UNKNOWN, yields false.
    return TURN_TYPES.contains(maneuver.type);
  }

  public static boolean isDriveVehicle(RouteLeg route) {
    return VEHICLE_TYPES.contains(route.travelMode);
  }
}
