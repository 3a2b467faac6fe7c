/*
 * Converts an aj_2.j_2 trump reason into the p_2 value with the same ordinal: 0 gives
 * UNKNOWN_REASON, 1 gives TRUMPED, and any other ordinal throws IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.p_2;

/** Converts {@link aj_2.j_2} trump reasons to {@link p_2} values. */
class ReasonConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    return toReason((aj_2.j_2) input);
  }

  private p_2 toReason(aj_2.j_2 trumpReason) {
    switch (trumpReason.ordinal()) {
      case 0:
        return p_2.UNKNOWN_REASON;
      case 1:
        return p_2.TRUMPED;
      default:
        return unknownReason(trumpReason);
    }
  }

  /**
   * Always throws, with a message made from the fixed prefix and String.valueOf(trumpReason); the
   * return type exists only for the switch.
   */
  private static p_2 unknownReason(aj_2.j_2 trumpReason) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(trumpReason)));
  }

  public ReasonConverter() {}
}
