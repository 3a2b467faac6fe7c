/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.EffectiveNetworkType.forNumber(i) finds a constant, so 0 through 5
 * pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class NetworkTypeVerifier implements ay {
  public static final ay INSTANCE = new NetworkTypeVerifier();

  private NetworkTypeVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.EffectiveNetworkType.forNumber(i) != null;
  }
}
