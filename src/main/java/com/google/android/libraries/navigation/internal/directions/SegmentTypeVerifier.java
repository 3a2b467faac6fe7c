/*
 * Tests an int against the SegmentType numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a SegmentType.
final class SegmentTypeVerifier implements ay {
  public static final ay INSTANCE = new SegmentTypeVerifier();

  private SegmentTypeVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // Only 0, 1 and 2 pass; 3 fails.
    return SegmentProto.SegmentInfo.SegmentType.forNumber(number) != null;
  }
}
