/*
 * Pairs a traffic report, held as a RestrictionLocation, with its timestamp; both fields are
 * final, set once and never null-checked.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;

/** Holds a traffic report and its timestamp. */
final class ReportEntry {
  public final RestrictionLocation report;
  public final long timestamp;

  public ReportEntry(RestrictionLocation report, long timestamp) {
    this.report = report;
    this.timestamp = timestamp;
  }
}
