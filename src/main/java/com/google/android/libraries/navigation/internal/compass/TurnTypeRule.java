package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;

/**
 * Represents a rule for icon lookup for driving nav
 */
class TurnTypeRule extends ManeuverRule {

  /**
   * This must equal the step's turn type exactly; there is no wildcard value for it.
   */
  private final Guidance.TurnType turnType;

  /**
   * Creates a new TurnTypeRule with the given maneuver, side, turnType and icon.
   *
   * @param maneuver the maneuver
   * @param side the side of the road
   * @param turnType the type of turn
   * @param icon the icon to use
   */
  public TurnTypeRule(Maneuver maneuver, Guidance.Side side, Guidance.TurnType turnType, int icon) {
    super(maneuver, side, icon);
    this.turnType = turnType;
  }

  @Override
  public final boolean matches(RouteStep step) {
    // The turn type is checked first, and then the parent's maneuver and side rules must also
    // hold.
    return turnType == step.turnType && super.matches(step);
  }
}
