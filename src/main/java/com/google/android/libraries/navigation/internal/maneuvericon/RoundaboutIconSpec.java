package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons.IconSpec;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;

/** A roundabout icon spec matched on maneuver, mirroring, turn type and side. */
final class RoundaboutIconSpec extends IconSpec {

  private final TurnType turnType;

  public RoundaboutIconSpec(
      Side side, TurnType turnType, int exitNumber, boolean mirrored, int resId) {
    // The exit number argument is not stored. Entries built this way use
    // ROUNDABOUT_ENTER_AND_EXIT, so they never match an instruction with ROUNDABOUT_ENTER or
    // ROUNDABOUT_EXIT.
    this(ManeuverType.ROUNDABOUT_ENTER_AND_EXIT, side, turnType, mirrored, resId);
  }

  /** Matches ignoring the exit number; the mirrored flag is compared with the given flag. */
  public final boolean matchesLeft(
      ManeuverType maneuver, Side side, TurnType turnType, boolean mirrored) {
    // Here the mirrored flag is matched against the caller's flag (laneSide == LEFT in matchSpec),
    // not just used for drawing.
    boolean basicMatches = this.maneuver == maneuver && this.mirrored == mirrored;
    if (maneuver == ManeuverType.ROUNDABOUT_EXIT) { // roundabout exit ignores turn type and side
      return basicMatches;
    } else {
      // Other roundabout icons also need turn type and side to match
      return basicMatches && this.turnType == turnType && this.side == side;
    }
  }

  public RoundaboutIconSpec(
      ManeuverType maneuver, Side side, TurnType turnType, boolean mirrored, int resId) {
    super(maneuver, side, mirrored, resId, (byte) 0);
    this.turnType = turnType;
  }
}
