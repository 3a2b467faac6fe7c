/*
 * Fixes the maneuver of a turn-type icon spec to OFF_RAMP, so an entry matches only off-ramp
 * instructions with the same turn type and a matching or unspecified side.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;

/** Turn type icon spec for off ramps. */
final class OffRampIconSpec extends TurnTypeIconSpec {

  public OffRampIconSpec(Side side, TurnType turnType, boolean mirrored, int resId) {
    super(ManeuverType.OFF_RAMP, side, turnType, mirrored, resId);
  }
}
