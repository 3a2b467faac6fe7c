/*
 * Shared checker whose a(n) is true exactly when IncidentKind.forNumber(n) returns a constant. It
 * accepts only the numbers that this lookup resolves.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ReportCategoryVerifier implements ay {
  public static final ay instance = new ReportCategoryVerifier();

  private ReportCategoryVerifier() {}

  @Override
  public final boolean a(int number) {
    return IncidentKind.forNumber(number) != null;
  }
}
