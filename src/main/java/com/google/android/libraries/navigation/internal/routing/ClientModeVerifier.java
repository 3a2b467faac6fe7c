/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.ClientMode.forNumber(i) finds a constant, so 0 through 3 pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ClientModeVerifier implements ay {
  public static final ay INSTANCE = new ClientModeVerifier();

  private ClientModeVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.ClientMode.forNumber(i) != null;
  }
}
