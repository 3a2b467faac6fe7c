package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoEnum;

/**
 * A counter which the location pipeline may increment.
 */
public enum LocationResultCounter implements ProtoEnum {
  UNKNOWN_LOCATION_RESULT_COUNTER(0),
  /** The location reading was on-road. */
  ON_ROAD(1),
  /** The location reading was off-road. */
  OFF_ROAD(2),
  /** The location reading was in a tunnel. */
  IN_TUNNEL(3),
  /** One or more beacons contributed to a location result. */
  BEACON_ASSISTED_IN_LOCATION(4),
  /** The location pipeline requested a map. */
  MAP_NEEDED(5),
  /** The first location result was reported without a given map. */
  MAP_NOT_SUPPLIED_INITIAL(6),
  /** A subsequent location update did not have a supplied map. */
  MAP_NOT_SUPPLIED_SUBSEQUENT(7),
  /** A GPS observation request timed out. */
  GPS_TIMEOUT(8),
  NOT_USING_PREFERRED_TILE_VERSION(9),
  USING_FALLBACK_TILE_VERSION(10),
  /** New connections were generated bridging across a tile version change. */
  USED_NEW_CROSS_VERSION_CONNECTIONS(11),
  /** Map elevation changes did not match barometric changes. */
  MAP_VERSUS_BAROMETER_DISCREPANCY(12),
  /** An observation was discarded due to being from long ago. */
  LAGGY_OBSERVATION_DISCARDED(13),
  OBSERVATION_LAG_CAUSED_RESET(14),
  NONMONOTONIC_UPDATE_TIMES(15),
  /** The device woke from sleep. */
  WOKE_FROM_SLEEP(16),
  POTENTIALLY_MOCKED_LOCATION(17),
  CAR_INCLINATION_ASSISTED_IN_LOCATION(18),
  ON_PATCHED_SEGMENT(19),
  CAR_FORWARD_PATH_CONTINUED(20),
  CAR_FORWARD_PATH_JUMPED(21),
  /** An observation was dropped due to confirmation bias. */
  CONFIRMATION_BIAS_DROPPED_OBSERVATION(22),
  DROPPED_SNAPTILE_RECOVERED(23),
  ONLINE_TILES_NEEDED_BUT_MISSING(24),
  TILES_LOADED_PREFERRED(25),
  TILES_LOADED_NON_PREFERRED(26);

  public final int number;

  private LocationResultCounter(int number) {
    this.number = number;
  }

  @Override
  public final java.lang.String toString() {
    return "<" + LocationResultCounter.class.getName() + '@' + Integer.toHexString(
        System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
