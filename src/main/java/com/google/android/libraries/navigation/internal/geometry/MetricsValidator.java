/*
 * Accepts exactly the numbers MetricsHistogram.fromNumber maps, so 0 through 5 pass and 6 or -1
 * fail.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class MetricsValidator implements EnumVerifier {

  private MetricsValidator() {}

  public static final EnumVerifier INSTANCE = new MetricsValidator();

  @Override
  public final boolean isValid(int number) {
    return MetricsHistogram.fromNumber(number) != null;
  }
}
