package com.google.android.libraries.navigation.internal.callout2;

/** Contains the use cases for Callouts. */
public enum CalloutUseCase {
  /**
   * Ordinals follow declaration order, so inserting or reordering constants shifts ordinal() for
   * every constant after the change.
   */
  NAVIGATION_SEARCH_RESULT,
  /** Use case for a callout on a waypoint, to remove it from the route. */
  REMOVE_WAYPOINT,
  /** Use case for a callout on a navigation maneuver. */
  NAVIGATION_MANEUVER,
  ASSISTED_DRIVING,
  /** Use case for callouts on transit vehicles. */
  TRANSIT_VEHICLE,
  /** Use case for callouts on bike share stations. */
  BIKESHARING,
  /** Use case for the route duration callout. */
  ROUTE_DURATION,
  /** Use case for callouts on implicit destinations. */
  IMPLICIT_DESTINATION,
  /** Use case for jams and incidents callouts. */
  JAMCIDENTS,
  /** Use case for callouts on non-navigation maneuvers. */
  DIRECTIONS_MANEUVER,
  /** Use case for callouts on placemarks. */
  PLACEMARK,
  /** Use case for callouts on taxis. */
  TAXI,
  /** Use case for callouts on real-time information. */
  TRANSIT_REALTIME,
  /** Use case for callouts on transit routes. */
  TRANSIT_ROUTE,
  /** Use case for maneuvers in a post-trip's UGC map. */
  POST_TRIP_UGC_MANEUVER,
  /** Use case for non-traffic incident callouts. */
  NON_TRAFFIC_INCIDENT,
  /** Use case for the "You are here" callout. */
  YOU_ARE_HERE,
  /** Use case for testing. */
  FOR_TESTING,
}
