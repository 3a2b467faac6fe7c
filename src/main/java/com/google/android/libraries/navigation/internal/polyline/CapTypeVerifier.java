/*
 * Answers true for a number only when LegendStyle.forNumber maps it to a value rather than null,
 * and the answer comes through one shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.polyline;

final class CapTypeVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new CapTypeVerifier();

  private CapTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return LegendStyle.forNumber(number) != null;
  }
}
