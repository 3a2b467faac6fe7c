/*
 * a(int) returns true only when FlagSettings.Setting.Flag.forNumber finds a constant for the
 * number, and false otherwise.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class FlagVerifier implements ay {
  public static final ay INSTANCE = new FlagVerifier();

  private FlagVerifier() {
  }

  @Override
  public final boolean a(int i) {
    return FlagSettings.Setting.Flag.forNumber(i) != null;
  }
}
