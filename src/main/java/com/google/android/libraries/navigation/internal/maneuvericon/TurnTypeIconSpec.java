package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons.IconSpec;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;

/** An icon spec that also matches on the turn type. */
class TurnTypeIconSpec extends IconSpec {

  /**
   * This turn type is compared for equality with the instruction's turn type; there is no wildcard
   * value.
   */
  private final TurnType turnType;

  public TurnTypeIconSpec(
      ManeuverType maneuver, Side side, TurnType turnType, boolean mirrored, int resId) {
    super(maneuver, side, mirrored, resId, (byte) 0);
    this.turnType = turnType;
  }

  /** Requires the turn type to match in addition to the default matching. */
  @Override
  public final boolean matches(
      ManeuverType maneuver, Side side, TurnType turnType, int exitNumber) {
    // The turn type must be equal as well as passing the base check, so an entry with
    // SIDE_UNSPECIFIED still accepts any side but only for its own turn type. The method is final
    // so that subclasses keep this rule.
    return this.turnType == turnType && super.matches(maneuver, side, turnType, exitNumber);
  }
}
