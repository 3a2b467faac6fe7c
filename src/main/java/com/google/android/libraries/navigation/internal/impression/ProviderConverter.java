/*
 * Converts an aj_2.b_2 traffic provider into the d constant at the same ordinal, covering ordinals
 * 0 through 5 and throwing IllegalArgumentException for any other.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.d;

/** Converts {@link aj_2.b_2} traffic providers to {@link d} values. */
class ProviderConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    return toProvider((aj_2.b_2) input);
  }

  private d toProvider(aj_2.b_2 provider) {
    // The mapping is positional, so reordering aj_2.b_2 constants changes results without a
    // compile error; e.g. ordinal 2 yields WAZE whatever the source constant is named.
    switch (provider.ordinal()) {
      case 0:
        return d.UNKNOWN_PROVIDER;
      case 1:
        return d.TRAFFICCAST;
      case 2:
        return d.WAZE;
      case 3:
        return d.TOMTOM;
      case 4:
        return d.GT;
      case 5:
        return d.USER_REPORT;
      default:
        return unknownProvider(provider);
    }
  }

  private static d unknownProvider(aj_2.b_2 provider) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(provider)));
  }

  public ProviderConverter() {}
}
