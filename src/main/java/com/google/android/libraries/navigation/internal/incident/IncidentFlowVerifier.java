/*
 * Shared checker returned by IncidentFlow.verifier(). It accepts an int exactly when
 * IncidentFlow.forNumber maps it to a constant: 0, 1 and 3 to 7 pass, while 2 fails.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.ay;

final class IncidentFlowVerifier implements ay {
  public static final ay instance = new IncidentFlowVerifier();

  private IncidentFlowVerifier() {}

  @Override
  public final boolean a(int number) {
    return IncidentFlow.forNumber(number) != null;
  }
}
