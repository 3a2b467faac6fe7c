/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.ClientSurface.forNumber(i) finds a constant, so 0 through 9 pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ClientSurfaceVerifier implements ay {
  public static final ay INSTANCE = new ClientSurfaceVerifier();

  private ClientSurfaceVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.ClientSurface.forNumber(i) != null;
  }
}
