/*
 * Immutable value wrapping one int id within a label snapshot, exposed through
 * LoggedLabel.getIdInsideLabelSnapshot.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LoggedLabelData extends LoggedLabel {
  private final int idInsideLabelSnapshot;

  public LoggedLabelData(int idInsideLabelSnapshot) {
    this.idInsideLabelSnapshot = idInsideLabelSnapshot;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LoggedLabel with the same id, whatever its concrete class.
    if (o instanceof LoggedLabel) {
      LoggedLabel that = (LoggedLabel) o;
      return this.idInsideLabelSnapshot == that.getIdInsideLabelSnapshot();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields 1000003 XOR the id, which stays consistent with equals because equals compares only
    // the id.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= idInsideLabelSnapshot;
    return h$;
  }

  @Override
  public String toString() {
    return "LoggedLabel{"
        + "idInsideLabelSnapshot="
        + idInsideLabelSnapshot
        + "}";
  }

  @Override
  public int getIdInsideLabelSnapshot() {
    return idInsideLabelSnapshot;
  }
}
