/*
 * Builds hash codes from text and numbers, and concatenates text from the parts of a guidance
 * step. Both pair helpers append the number to the text and pass the result to hashString, which
 * hashes it with the default hash function in the route charset. buildStepText reads presence bits
 * on the guidance and on each of its steps to decide which parts to append.
 */
package com.google.android.libraries.navigation.internal.directions6;

import com.google.android.libraries.navigation.internal.base.RouteAction;
import com.google.android.libraries.navigation.internal.base.StringUtils;
import com.google.android.libraries.navigation.internal.hashing.HashFunctions;
import com.google.android.libraries.navigation.internal.actions.DropdownAction;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing2.HapticFeedbackType;

/**
 * Hashing helpers and text built from the parts of a guidance step.
 */
public final class NavTextUtil {
     /**
      * Null or empty text yields 0 whatever the value. Otherwise text "ab" with value 7 hashes the
      * string "ab7". hashStringAndLong builds the same string, so both helpers return equal
      * results for equal arguments.
      */
     public static int hashLongAndString(long value, String text) {
          if (StringUtils.isNullOrEmpty(text)) {
               return 0;
          }
          return hashString(text + value);
     }
     public static int hashStringAndLong(long value, String text) {
          if (StringUtils.isNullOrEmpty(text)) {
               return 0;
          }
          return hashString(text + value);
     }
     /**
      * Null or empty input gives 0, so 0 is also the result for no text. Any other string gives
      * the hashCode of the hash function's result.
      */
     public static int hashString(String s) {
          return (StringUtils.isNullOrEmpty(s))
                  ? 0 : HashFunctions.DEFAULT.hashString(s, RouteAction.DEFAULT_CHARSET).hashCode();
     }
     /**
      * Parts are appended with no separator, in this order: lane name, maneuver text, turn type
      * number, heading number, then each step's name-type label and text. A part is added only
      * when its bit is set; for example, bits 32 and 256 add just the maneuver text and the
      * heading number.
      */
     public static String buildStepText(Guidance guidance) {
          StringBuilder buf = new StringBuilder();
          Guidance.Lane lane = guidance.lane;
          // A null lane is read as the default instance, whose bits then decide whether a name is
          // appended.
          if (((lane == null ? Guidance.Lane.DEFAULT_INSTANCE : lane).bits & 2) != 0) {
                    buf.append((lane == null ? Guidance.Lane.DEFAULT_INSTANCE : lane).name);
          }
          if ((guidance.bits & 32) != 0) {
               // A number with no matching DropdownAction falls back to MANEUVER_UNKNOWN; the turn
               // type and heading below fall back to their UNKNOWN values the same way.
               DropdownAction maneuverText = DropdownAction.forNumber(guidance.hintCount);
               buf.append((maneuverText==null?DropdownAction.MANEUVER_UNKNOWN:maneuverText).text);
          }
          if ((guidance.bits & 64) != 0) {
               Guidance.TurnType turnType = Guidance.TurnType.forNumber(guidance.distanceMeters);
               buf.append((turnType==null?Guidance.TurnType.TURN_UNKNOWN:turnType).number);
          }
          if ((guidance.bits & 256) != 0) {
               Guidance.Heading heading = Guidance.Heading.forNumber(guidance.laneCount);
               buf.append((heading==null?Guidance.Heading.HEADING_UNKNOWN:heading).number);
          }
          for (HapticFeedbackType step: guidance.steps) {
               if ((step.bits & 1) != 0) {
                    HapticFeedbackType.NameType nameType = HapticFeedbackType.NameType.forNumber(step.type);
                    if (nameType == null) {
                         // An unknown step type number is labelled as TYPE_TO_ROAD_NAME.
                         nameType = HapticFeedbackType.NameType.TYPE_TO_ROAD_NAME;
                    }
                    buf.append(nameType.label);
               }
               if ((step.bits & 2) != 0) {
                    buf.append(step.text);
               }
          }
          return buf.toString();
     }
}
