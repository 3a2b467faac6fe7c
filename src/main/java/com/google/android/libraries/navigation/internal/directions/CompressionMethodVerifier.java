/*
 * Tests an int against the CompressionMethod numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a CompressionMethod.
final class CompressionMethodVerifier implements ay {
  public static final ay INSTANCE = new CompressionMethodVerifier();

  private CompressionMethodVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // The check is a lookup, so 0 through 3 pass and 4 or -1 fail.
    return SegmentProto.SegmentInfo.SegmentEncoding.CompressionMethod.forNumber(number) != null;
  }
}
