package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;

/**
 * Represents a rule for icon lookup for driving nav
 */
class ManeuverRule {

  /**
   * The {@link Maneuver} that this ManeuverRule matches on
   */
  public Maneuver maneuver;

  /**
   * The {@link Guidance.Side} that this ManeuverRule matches on
   */
  public final Guidance.Side side;

  /**
   * The icon number
   */
  public int icon;

  /**
   * Constructs a {@code ManeuverRule} with the given maneuver, side, and icon.
   * </p>
   *
   * @param maneuver the maneuver
   * @param side the side
   * @param icon the icon
   */
  public ManeuverRule(Maneuver maneuver, Guidance.Side side, int icon) {
    this.maneuver = maneuver;
    this.side = side;
    this.icon = icon;
  }

  /**
   * Returns whether this rule matches the given step or not.
   * </p>
   *
   * @param step the step to match
   * @return true if this rule matches the step false otherwise
   */
  public boolean matches(RouteStep step) {
    // Maneuvers are compared by identity, so the step's maneuver must be the same enum constant.
    if (maneuver != step.maneuver) {
      return false;
    }
    // SIDE_UNSPECIFIED in a rule acts as a wildcard that matches any step side; any other side
    // must equal the step's side exactly.
    return side == Guidance.Side.SIDE_UNSPECIFIED || side == step.side;
  }
}
