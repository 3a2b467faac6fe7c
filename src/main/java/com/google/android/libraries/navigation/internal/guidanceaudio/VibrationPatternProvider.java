/*
 * Turns an instruction card into a vibration cue. startSession picks a pattern enum from the card
 * type's ordinal and, for ordinal-1 cards with an instruction, from the leg's turn type and
 * direction. patternFor then maps that enum to one of the shared static duration arrays, and both
 * go into a PatternCue together with the config provider. The class keeps no per-session state, so
 * release has nothing to free.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.events.Vibration;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing3.RouteLegs;
import com.google.android.libraries.navigation.internal.uu.CardInfo;

final class VibrationPatternProvider implements SpeechSessionFactory {
  /**
   * The left and right arrays hold the same values in mirrored order after the leading 0. Each
   * array is handed by reference to every PatternCue built here.
   */
  private static final long[] leftTurnPattern =
      new long[] {0, 200, 300, 200, 300, 500};

  private static final long[] rightTurnPattern =
      new long[] {0, 500, 300, 200, 300, 200};

  private static final long[] otherTurnPattern =
      new long[] {0, 200, 300, 200, 300, 200};

  private static final long[] actPattern =
      new long[] {0, 1500, 500, 1500};

  private static final long[] shortPattern =
      new long[] {0, 500};

  private static final long[] silentPattern = new long[] {0};

  private final ConfigProvider settings;

  public VibrationPatternProvider(ConfigProvider settings) {
    this.settings = settings;
  }

  /** Returns the pattern for an instruction card of the given type and turn. */
  private static Vibration.Event.Pattern selectPattern(CardInfo.CardType type, RouteLeg2 step) {
    switch (type) {
      case ERROR:
        return Vibration.Event.Pattern.VIBRATION_PATTERN_ERROR;
      default:
        // A missing leg or a non-turn turnType yields the generic act pattern, and direction is
        // never read.
        if (step == null || !RouteLegs.isTurn(step.turnType)) {
          return Vibration.Event.Pattern.VIBRATION_PATTERN_OTHER_ACT_INSTRUCTION;
        }
        // Turn directions are matched by declaration order.
        switch (step.turnDirection.ordinal()) {
          case 0:
            return Vibration.Event.Pattern.VIBRATION_PATTERN_LEFT_TURN;
          case 1:
            return Vibration.Event.Pattern.VIBRATION_PATTERN_RIGHT_TURN;
          case 2:
            return Vibration.Event.Pattern.VIBRATION_PATTERN_OTHER_TURN;
          // Any direction ordinal past 2 also falls back to the generic act pattern.
          default:
            return Vibration.Event.Pattern.VIBRATION_PATTERN_OTHER_ACT_INSTRUCTION;
        }
    }
  }

  @Override
  public final Cue startSession(CardInfo card) {
    Vibration.Event.Pattern pattern;
    // Card types are matched by declaration order.
    switch (card.type.ordinal()) {
      case 0:
        pattern = Vibration.Event.Pattern.VIBRATION_PATTERN_PREPARE;
        break;
      // Only ordinal 1 consults the leg. Without an instruction the card gets no vibration, and
      // every ordinal past 1 also gets none.
      case 1:
        if (card.instruction != null) {
          var step = card.instruction.getLeg();
          pattern = selectPattern(card.type, step);
        } else {
          pattern = Vibration.Event.Pattern.VIBRATION_PATTERN_NO_VIBRATION;
        }
        break;
      default:
        pattern = Vibration.Event.Pattern.VIBRATION_PATTERN_NO_VIBRATION;
        break;
    }
    // The enum and its array travel together, so the cue carries both the reported pattern and the
    // durations it came from.
    return new PatternCue(settings, patternFor(pattern), pattern);
  }

  // Patterns are matched by declaration order.
  private static long[] patternFor(Vibration.Event.Pattern pattern) {
    // Ordinals 0 and 7, and any ordinal past 7, map to the silent array, while 4 and 6 share the
    // short one. Example: ordinal 5 gives the four-entry array {0, 1500, 500, 1500}.
    switch (pattern.ordinal()) {
      case 0:
      case 7:
        return silentPattern;
      case 1:
        return leftTurnPattern;
      case 2:
        return rightTurnPattern;
      case 3:
        return otherTurnPattern;
      case 4:
      case 6:
        return shortPattern;
      case 5:
        return actPattern;
      default:
        return silentPattern;
    }
  }

  @Override
  public final void release() {
    // Noop
  }

  /**
   * Builds a cue without consulting any card, pairing silentPattern with NO_VIBRATION directly
   * rather than going through patternFor.
   */
  public final Cue createSilent() {
    return new PatternCue(
        settings, silentPattern, Vibration.Event.Pattern.VIBRATION_PATTERN_NO_VIBRATION);
  }
}
