/*
 * Reports true only for 0 to 3, the numbers MuteLevel.forNumber maps to a constant; a(4) returns
 * false. INSTANCE is the sole object.
 */
package com.google.android.libraries.navigation.internal.navconfig;

/** Accepts the numbers that map to a {@link DeviceStatus.MuteLevel}. */
final class MuteLevelVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new MuteLevelVerifier();
  @Override
  public final boolean a(int number) {
    return DeviceStatus.MuteLevel.forNumber(number) != null;
  }

  private MuteLevelVerifier() {}
}
