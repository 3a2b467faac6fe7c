/*
 * Maps user incident report flows to fixed integer numbers and back. a() returns a constant's
 * number, and forNumber turns a number back into a constant or null. verifier() hands out
 * IncidentFlowVerifier, which accepts exactly the numbers forNumber resolves.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum IncidentFlow implements aw {
  UNKNOWN_USER_INCIDENT_REPORT_FLOW(0),
  REPORT_NOT_CLOSED(1),
  REPORT_RAP_RMI(3),
  REPORT_TRICK_OR_TREAT(4),
  REPORT_INCIDENT_CARD(5),
  REPORT_MID_TRIP_CARD(6),
  REPORT_POST_TRIP_CARD(7);

  public final int number;

  private IncidentFlow(int number) {
    this.number = number;
  }

  public static IncidentFlow forNumber(int number) {
    switch (number) {
      case 0:
        return UNKNOWN_USER_INCIDENT_REPORT_FLOW;
      case 1:
        return REPORT_NOT_CLOSED;
      // No constant has number 2, so it resolves to null, as does any number outside 0 to 7. From
      // REPORT_RAP_RMI on, ordinal and number differ: REPORT_RAP_RMI has ordinal 2 but number 3.
      case 2:
        return null;
      case 3:
        return REPORT_RAP_RMI;
      case 4:
        return REPORT_TRICK_OR_TREAT;
      case 5:
        return REPORT_INCIDENT_CARD;
      case 6:
        return REPORT_MID_TRIP_CARD;
      case 7:
        return REPORT_POST_TRIP_CARD;
      default:
        return null;
    }
  }

  public static ay verifier() {
    return IncidentFlowVerifier.instance;
  }

  @Override
  public final int a() {
    return number;
  }

  @Override
  public final String toString() {
    // Yields for example <...IncidentFlow@hex number=3 name=REPORT_RAP_RMI>. The hex part is the
    // identity hash and varies between runs.
    return "<"
        + IncidentFlow.class.getName()
        + '@'
        + Integer.toHexString(System.identityHashCode(this))
        + " number="
        + number
        + " name="
        + name()
        + '>';
  }
}
