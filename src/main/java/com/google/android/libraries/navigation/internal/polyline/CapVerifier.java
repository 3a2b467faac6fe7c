/*
 * Accepts a number only when StrokeStyle2.Cap2.forNumber maps it to a constant, so 0 to 4 pass and
 * values such as 5 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.polyline;

final class CapVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new CapVerifier();

  private CapVerifier() {}

  @Override
  public final boolean a(int number) {
    return StrokeStyle2.Cap2.forNumber(number) != null;
  }
}
