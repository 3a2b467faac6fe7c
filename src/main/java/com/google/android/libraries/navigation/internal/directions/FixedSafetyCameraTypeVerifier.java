/*
 * Tests an int against the FixedSafetyCameraType numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a FixedSafetyCameraType.
final class FixedSafetyCameraTypeVerifier implements ay {
  public static final ay INSTANCE = new FixedSafetyCameraTypeVerifier();

  private FixedSafetyCameraTypeVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // Only 0 and 1 pass; every other int makes forNumber return null and so fails.
    return SafetyCameraProto.FixedSafetyCamera.FixedSafetyCameraType.forNumber(number) != null;
  }
}
