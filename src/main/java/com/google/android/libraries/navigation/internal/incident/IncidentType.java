/*
 * Maps incident report types to their integer numbers and back. a() returns a constant's number,
 * and forNumber gives the constant for 0 through 5. verifier() supplies IncidentTypeVerifier,
 * which is built on forNumber.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum IncidentType implements aw {
  UNKNOWN_USER_INCIDENT_REPORT_TYPE(0),
  INCIDENT_CREATE(1),
  INCIDENT_MODIFY(2),
  INCIDENT_TAKEDOWN(3),
  INCIDENT_UNSURE(4),
  INCIDENT_CONFIRM(5);

  public final int number;

  private IncidentType(int number) {
    this.number = number;
  }

  public static IncidentType forNumber(int number) {
    switch (number) {
      case 0:
        return UNKNOWN_USER_INCIDENT_REPORT_TYPE;
      case 1:
        return INCIDENT_CREATE;
      case 2:
        return INCIDENT_MODIFY;
      case 3:
        return INCIDENT_TAKEDOWN;
      case 4:
        return INCIDENT_UNSURE;
      case 5:
        return INCIDENT_CONFIRM;
      // Any other number, such as 6 or -1, gives null rather than throwing, so callers must check
      // the result.
      default:
        return null;
    }
  }

  public static ay verifier() {
    return IncidentTypeVerifier.instance;
  }

  @Override
  public final int a() {
    return number;
  }

  @Override
  public final String toString() {
    // Yields for example <...IncidentType@hex number=5 name=INCIDENT_CONFIRM>; the hash part
    // differs between runs.
    return "<"
        + IncidentType.class.getName()
        + '@'
        + Integer.toHexString(System.identityHashCode(this))
        + " number="
        + number
        + " name="
        + name()
        + '>';
  }
}
