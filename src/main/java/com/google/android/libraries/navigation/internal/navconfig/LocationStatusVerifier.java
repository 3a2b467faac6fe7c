/*
 * Accepts exactly the LocationStatus numbers 0 through 4 by testing forNumber for null; a(2) is
 * true, a(5) false. INSTANCE is the sole object.
 */
package com.google.android.libraries.navigation.internal.navconfig;

/** Accepts the numbers that map to a {@link DeviceStatus.LocationStatus}. */
final class LocationStatusVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new LocationStatusVerifier();
  @Override
  public final boolean a(int number) {
    return DeviceStatus.LocationStatus.forNumber(number) != null;
  }

  private LocationStatusVerifier() {}
}
