/*
 * Singleton check whose a(i) is true exactly when
 * SessionStateProto.ClientState.BuildType.forNumber(i) finds a constant, so 0 through 6 pass.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ay;

final class BuildTypeVerifier implements ay {
  public static final ay INSTANCE = new BuildTypeVerifier();

  private BuildTypeVerifier() {}

  @Override
  public final boolean a(int i) {
    return SessionStateProto.ClientState.BuildType.forNumber(i) != null;
  }
}
