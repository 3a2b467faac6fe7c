/*
 * Tests an int against the SafetyCameraZoneType numbers through one shared, stateless instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a SafetyCameraZoneType.
final class SafetyCameraZoneTypeVerifier implements ay {
  public static final ay INSTANCE = new SafetyCameraZoneTypeVerifier();

  private SafetyCameraZoneTypeVerifier() {
  }

  @Override
  public final boolean a(int number) {
    // Only 0, 1 and 2 pass; 3 or any negative number makes forNumber return null and fails.
    return SafetyCameraProto.SafetyCameraZone.SafetyCameraZoneType.forNumber(number) != null;
  }
}
