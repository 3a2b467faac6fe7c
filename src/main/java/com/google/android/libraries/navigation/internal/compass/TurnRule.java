package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;

/**
 * Represents a rule for turns for driving nav
 */
final class TurnRule extends TurnTypeRule {

  /**
   * Creates an instance of TurnRule with the given side, turnType, and icon.
   * </p>
   *
   * @param side the side of the turn
   * @param turnType the type of turn
   * @param icon the icon representing the turn
   */
  public TurnRule(Guidance.Side side, Guidance.TurnType turnType, int icon) {
    // The maneuver is fixed to TURN; a turn step with an unlisted turn type falls through to the
    // plain TURN rules.
    super(Maneuver.TURN, side, turnType, icon);
  }
}
