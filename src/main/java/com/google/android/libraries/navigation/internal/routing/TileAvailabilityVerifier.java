/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.TileAvailability.forNumber(i) finds a constant, so 0 through 2
 * pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class TileAvailabilityVerifier implements ay {
  public static final ay INSTANCE = new TileAvailabilityVerifier();

  private TileAvailabilityVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.TileAvailability.forNumber(i) != null;
  }
}
