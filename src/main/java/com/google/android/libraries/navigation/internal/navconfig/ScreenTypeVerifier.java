/*
 * Returns true only for 0 to 4, the numbers ScreenType.forNumber maps to a constant; a(5) gives
 * false. INSTANCE is the sole object.
 */
package com.google.android.libraries.navigation.internal.navconfig;

/** Accepts the numbers that map to a {@link DeviceStatus.ScreenType}. */
final class ScreenTypeVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new ScreenTypeVerifier();
  @Override
  public final boolean a(int number) {
    return DeviceStatus.ScreenType.forNumber(number) != null;
  }

  private ScreenTypeVerifier() {}
}
