/*
 * Carries a distance limit passed through at.b, a unit and a round-up flag; DEFAULT passes a null
 * limit, KILOMETERS and roundUp false.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.routing2.ab_2;

public final class DistanceOptions {
  public static final DistanceOptions DEFAULT =
      new DistanceOptions(null, ab_2.a_2.KILOMETERS, false);

  public final at<Integer> limit;
  public final ab_2.a_2 unit;
  public final boolean roundUp;

  public DistanceOptions(
      Integer limit, ab_2.a_2 unit, boolean roundUp) {
    this.limit = at.b(limit);
    this.unit = unit;
    this.roundUp = roundUp;
  }
}
