package com.google.android.libraries.navigation.internal.restrictions;

import com.google.android.libraries.navigation.internal.protos.SpeedLimitProto.RegionType;

/** Common math operations for speeding alerts and applying speeding thresholds. */
public final class SpeedMath {

  /**
   * Add a percentage-based offset to a provided speed limit.
   *
   * @param percentage the offset in percent, e.g. 10 for 10% above the limit.
   * @param limit The speed limit.
   * @return the percentage offset applied to the limit.
   */
  public static float applyOffset(float percentage, int limit) {
    // For example 10 percent on a limit of 100 gives 110.0.
    return (limit * (percentage + 100)) / 100.0f;
  }

  /**
   * Append a hardcoded offset depending on the provided units in a speed.
   *
   * @param speed to add to.
   * @param units to use to determine offset.
   * @return the speed with an appended offset.
   */
  public static int addUnitOffset(int speed, RegionType units) {
    // Kilometers use +20 and miles use +10 for the major threshold.
    int offset = 20;
    if (units == RegionType.MILES) {
      offset = 10;
    }
    return speed + offset;
  }

  /**
   * Append a hardcoded and reduced offset depending on the provided units in a speed.
   *
   * @param speed to add to.
   * @param units to use to determine offset.
   * @return the speed with an appended offset.
   */
  public static int addSmallUnitOffset(int speed, RegionType units) {
    // Half of the major offset: +10 for kilometers and +5 for miles.
    int offset = 10;
    if (units == RegionType.MILES) {
      offset = 5;
    }
    return speed + offset;
  }
}
