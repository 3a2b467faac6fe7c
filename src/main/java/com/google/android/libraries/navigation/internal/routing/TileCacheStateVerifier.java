/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.TileCacheState.forNumber(i) finds a constant, so 0 through 4 pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class TileCacheStateVerifier implements ay {
  public static final ay INSTANCE = new TileCacheStateVerifier();

  private TileCacheStateVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.TileCacheState.forNumber(i) != null;
  }
}
