/*
 * Maps a route step to a numeric maneuver icon by scanning an ordered rule table and taking the
 * first rule whose test accepts the step, or 0 if none does. Plain rules compare maneuver and
 * side, and a rule side of SIDE_UNSPECIFIED accepts any step side. Turn-type rules also require an
 * equal turn type. Roundabout rules require exact maneuver, turn type and side, except that an
 * exit step matches only the exit rule (62). Order therefore decides results; for example,
 * destination right and left must stay ahead of destination unspecified. After a match, steps in
 * left-hand traffic swap icons listed in the mirror table for their mirrored number.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing3.RouteStep;

/**
 * Returns an icon number for a given {@link RouteStep}.
 */
public final class ManeuverIconLookup {

  // Rules are checked in order; the first match wins.
  private static final ManeuverRule[] rules = new ManeuverRule[] {
      new ManeuverRule(Maneuver.DEPART, Side.SIDE_UNSPECIFIED, 1),
      new ManeuverRule(Maneuver.DESTINATION, Side.SIDE_RIGHT, 4),
      new ManeuverRule(Maneuver.DESTINATION, Side.SIDE_LEFT, 3),
      new ManeuverRule(Maneuver.DESTINATION, Side.SIDE_UNSPECIFIED, 2),
      new ManeuverRule(Maneuver.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 5),
      new TurnRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 6),
      new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 7),
      new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 10),
      new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 11),
      new TurnRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 8),
      new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 9),
      new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 12),
      new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 13),
      new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 15),
      new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 15),
      new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 5),
      new ManeuverRule(Maneuver.TURN, Side.SIDE_LEFT, 6),
      new ManeuverRule(Maneuver.TURN, Side.SIDE_RIGHT, 7),
      new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 22),
      new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 23),
      new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 26),
      new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 27),
      new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 24),
      new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 25),
      new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 28),
      new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 29),
      new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 31),
      new OnRampRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 21),
      new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 33),
      new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 34),
      new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 37),
      new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 38),
      new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 35),
      new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 36),
      new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 39),
      new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 40),
      new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 42),
      new OffRampRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 32),
      new ManeuverRule(Maneuver.UTURN, Side.SIDE_RIGHT, 15),
      new ManeuverRule(Maneuver.UTURN, Side.SIDE_UNSPECIFIED, 15),
      new ManeuverRule(Maneuver.FORK, Side.SIDE_LEFT, 19),
      new ManeuverRule(Maneuver.FORK, Side.SIDE_RIGHT, 20),
      new ManeuverRule(Maneuver.MERGE, Side.SIDE_LEFT, 17),
      new ManeuverRule(Maneuver.MERGE, Side.SIDE_RIGHT, 18),
      new ManeuverRule(Maneuver.MERGE, Side.SIDE_UNSPECIFIED, 16),
      new ManeuverRule(Maneuver.STRAIGHT, Side.SIDE_UNSPECIFIED, 5),
      new ManeuverRule(Maneuver.FERRY, Side.SIDE_UNSPECIFIED, 63),
      new ManeuverRule(Maneuver.FERRY_TRAIN, Side.SIDE_UNSPECIFIED, 64),
      new ManeuverRule(Maneuver.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 65),
      new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 58),
      new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 50),
      new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 54),
      new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 46),
      new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 52),
      new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 48),
      new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 56),
      new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 60),
      new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 44),
      new RoundaboutRule(Maneuver.ROUNDABOUT_ENTER,
              Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 44),
      new RoundaboutRule(Maneuver.ROUNDABOUT_EXIT,
              Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 62)
  };

  // Icon numbers replaced by their mirrored variants when the step's side is LEFT.
  private static final ImmutableIntMap<Integer, Integer> mirroredIcons =
      new IndexMapBuilder<Integer, Integer>()
          .put(15, 14)
          .put(44, 43)
          .put(46, 45)
          .put(48, 47)
          .put(50, 49)
          .put(52, 51)
          .put(54, 53)
          .put(56, 55)
          .put(58, 57)
          .put(60, 59)
          .put(62, 61)
          .put(31, 30)
          .put(42, 41)
          .build();

  /**
   * Returns the icon number for the given step, or 0 if no rule matches.
   */
  public static int iconFor(RouteStep step) {
    // The array is scanned in declaration order, and the first rule that accepts the step ends the
    // search, so a later rule for the same case is reached only when every earlier rule rejects
    // the step. Example: a TURN step with side LEFT and turn type TURN_SLIGHT fails the depart,
    // destination and name-change rules on maneuver. It fails the left normal-turn rule on turn
    // type, then matches the left slight-turn rule, giving 10.
    for (ManeuverRule rule : rules) {
      if (rule.matches(step)) {
        int icon = rule.icon;

        // The mirror test reads the step's driving side, not its turn side. Example: a TURN step
        // with turn type TURN_UTURN and side LEFT fails the right U-turn rule, then matches the
        // unspecified-side U-turn rule with 15. On a LEFT driving side, 15 is a key in the mirror
        // table, so 14 is returned.
        if (step.drivingSide == RestrictionSchedule.TrafficSide.LEFT
                && mirroredIcons.containsKey(icon)) {
          return mirroredIcons.get(icon);
        }
        // Icons that have no mirror entry, such as 10, are returned unchanged on either driving
        // side.
        return icon;
      }
    }
    // Reached when no rule accepts the step. Example: a TURN step with side SIDE_UNSPECIFIED and
    // turn type TURN_NORMAL fails the normal-turn rules, which need LEFT or RIGHT, and also fails
    // the plain TURN rules, which need LEFT or RIGHT as well.
    return 0;
  }
}
