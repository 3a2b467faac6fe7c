/*
 * Shared checker returned by IncidentType.verifier(). Its a(n) is true exactly when
 * IncidentType.forNumber(n) is non-null, that is for 0 through 5.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.ay;

final class IncidentTypeVerifier implements ay {
  public static final ay instance = new IncidentTypeVerifier();

  private IncidentTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return IncidentType.forNumber(number) != null;
  }
}
