/*
 * Checks a number against LevelPosition through forNumber, so only 0, 1 and 2 pass; a(3) returns
 * false. INSTANCE is the only object.
 */
package com.google.android.libraries.navigation.internal.navconfig;

/** Accepts the numbers that map to a {@link LevelInfo.LevelPosition}. */
final class LevelPositionVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new LevelPositionVerifier();
  @Override
  public final boolean a(int number) {
    return LevelInfo.LevelPosition.forNumber(number) != null;
  }

  private LevelPositionVerifier() {}
}
