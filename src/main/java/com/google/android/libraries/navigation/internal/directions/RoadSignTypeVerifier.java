/*
 * Tests an int against the RoadSignType numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a RoadSignType.
final class RoadSignTypeVerifier implements ay {
  public static final ay INSTANCE = new RoadSignTypeVerifier();

  private RoadSignTypeVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // Only 1 and 2 pass; 0 fails because that enum starts at 1.
    return RoadSignProto.RoadSign.RoadSignType.forNumber(number) != null;
  }
}
