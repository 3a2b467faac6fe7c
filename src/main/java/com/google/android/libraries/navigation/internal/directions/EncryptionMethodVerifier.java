/*
 * Tests an int against the EncryptionMethod numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to an EncryptionMethod.
final class EncryptionMethodVerifier implements ay {
  public static final ay INSTANCE = new EncryptionMethodVerifier();

  private EncryptionMethodVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // The check is a lookup, so 0, 1 and 2 pass while 3 or any negative number fails.
    return SegmentProto.SegmentInfo.SegmentEncoding.EncryptionMethod.forNumber(number) != null;
  }
}
