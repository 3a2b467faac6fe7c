package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;

/**
 * Represents a rule for roundabout turns for driving nav
 */
final class RoundaboutRule extends ManeuverRule {

  private final Guidance.TurnType turnType;

  /**
   * Creates a new RoundaboutRule with the given side, turn type, and icon.
   * </p>
   *
   * @param side the side
   * @param turnType the turn type
   * @param icon the icon
   */
  public RoundaboutRule(Guidance.Side side, Guidance.TurnType turnType, int icon) {
    // Every rule built this way matches only ROUNDABOUT_ENTER_AND_EXIT steps.
    this(Maneuver.ROUNDABOUT_ENTER_AND_EXIT, side, turnType, icon);
  }

  @Override
  public final boolean matches(RouteStep step) {
    // A step whose maneuver is ROUNDABOUT_EXIT matches on maneuver alone, so side and turn type
    // are ignored for it.
    Maneuver m = step.maneuver;
    if (m == Maneuver.ROUNDABOUT_EXIT) {
      return m == maneuver;
    }

    // Unlike the parent rule, SIDE_UNSPECIFIED here is not a wildcard; the step's side must equal
    // it exactly.
    return (m == maneuver) && (step.turnType == turnType)
        && (step.side == side);
  }

  /**
   * Creates a new roundabout rule with the specified maneuver, side, turn type, and icon.
   */
  public RoundaboutRule(
      Maneuver maneuver, Guidance.Side side, Guidance.TurnType turnType, int icon) {
    // The parent always receives ROUNDABOUT_ENTER_AND_EXIT; the line after this one overwrites
    // maneuver with the argument, which is why that field is not final.
    super(Maneuver.ROUNDABOUT_ENTER_AND_EXIT, side, icon);
      this.turnType = turnType;
      this.maneuver = maneuver;
  }
}
