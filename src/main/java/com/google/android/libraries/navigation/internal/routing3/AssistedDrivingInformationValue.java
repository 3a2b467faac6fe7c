/*
 * Immutable holder for the list of assisted driving intervals that AssistedDrivingInformation
 * exposes, with value equality over that one list.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aag.dq;

/** Value implementation of {@link AssistedDrivingInformation}. */
final class AssistedDrivingInformationValue extends AssistedDrivingInformation {
  private final dq<AssistedDrivingInterval> assistedDrivingIntervals;

  public AssistedDrivingInformationValue(
      dq<AssistedDrivingInterval> assistedDrivingIntervals) {
    // Null is rejected here, so the getter, equals and hashCode can use the field without checks.
    if (assistedDrivingIntervals == null) {
      throw new NullPointerException("Null assistedDrivingIntervals");
    }
    this.assistedDrivingIntervals = assistedDrivingIntervals;
  }

  @Override
  public dq<AssistedDrivingInterval> getAssistedDrivingIntervals() {
    return assistedDrivingIntervals;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AssistedDrivingInformation is accepted and read through its getter, so two
    // implementations holding equal lists compare equal.
    if (o instanceof AssistedDrivingInformation) {
      AssistedDrivingInformation that = (AssistedDrivingInformation) o;
      return this.assistedDrivingIntervals.equals(that.getAssistedDrivingIntervals());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) XOR the list's hash, so equal lists give equal hashes, as equals
    // requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= assistedDrivingIntervals.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AssistedDrivingInformation{"
        + "assistedDrivingIntervals=" + assistedDrivingIntervals
        + "}";
  }

}
