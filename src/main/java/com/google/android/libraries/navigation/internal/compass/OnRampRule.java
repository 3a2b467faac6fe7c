package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;

/**
 * Represents a rule for on-ramp turns for driving nav
 */
final class OnRampRule extends TurnTypeRule {

  /**
   * Creates an instance of OnRampRule with the given side, turn type, and icon.
   * </p>
   *
   * @param side the side
   * @param turnType the turn type
   * @param icon the icon
   */
  public OnRampRule(Guidance.Side side, Guidance.TurnType turnType, int icon) {
    // The maneuver is fixed to ON_RAMP, so this rule only ever matches on-ramp steps.
    super(Maneuver.ON_RAMP, side, turnType, icon);
  }
}
