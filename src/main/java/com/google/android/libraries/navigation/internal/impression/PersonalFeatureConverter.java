/*
 * Converts an aj_2.h_2 personal feature provider to the l_2 constant at the same ordinal; ordinals
 * 0 to 2 map, and anything else throws IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.l_2;

/** Converts {@link aj_2.h_2} personal feature providers to {@link l_2} values. */
class PersonalFeatureConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    // Input that is not an aj_2.h_2 fails the cast with ClassCastException; null fails at
    // ordinal() with NullPointerException.
    return toPersonalFeature((aj_2.h_2) input);
  }

  private l_2 toPersonalFeature(aj_2.h_2 personalFeatureProvider) {
    switch (personalFeatureProvider.ordinal()) {
      case 0:
        return l_2.UNKNOWN_PERSONAL_FEATURE_PROVIDER;
      case 1:
        return l_2.KANSAS;
      case 2:
        return l_2.HAPPYHOUR;
      default:
        return unknownPersonalFeature(personalFeatureProvider);
    }
  }

  /**
   * Never returns normally; the declared l_2 type lets the switch's default branch return its
   * result.
   */
  private static l_2 unknownPersonalFeature(
      aj_2.h_2 personalFeatureProvider) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(personalFeatureProvider)));
  }

  public PersonalFeatureConverter() {}
}
