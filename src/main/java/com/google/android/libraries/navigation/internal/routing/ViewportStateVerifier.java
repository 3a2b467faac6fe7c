/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.ViewportState.forNumber(i) finds a constant, so 0 through 3 pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ViewportStateVerifier implements ay {
  public static final ay INSTANCE = new ViewportStateVerifier();

  private ViewportStateVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.ViewportState.forNumber(i) != null;
  }
}
