package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;

/**
 * Represents a rule for off-ramp turns for driving nav
 */
final class OffRampRule extends TurnTypeRule {

  /**
   * Creates a new OffRampRule with the given side, turn type, and icon.
   * </p>
   *
   * @param side the side
   * @param turnType the turn type
   * @param icon the icon
   */
  public OffRampRule(Guidance.Side side, Guidance.TurnType turnType, int icon) {
    // The maneuver is fixed to OFF_RAMP, so this rule only ever matches off-ramp steps.
    super(Maneuver.OFF_RAMP, side, turnType, icon);
  }
}
