/*
 * Pairs an encoded trip history with the time it belongs to; both fields are final and set only by
 * the constructor.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.trips.EncodedTrip;

final class HistoryEntry {
  public final EncodedTrip history;
  public final long time;

  public HistoryEntry(EncodedTrip history, long time) {
    this.history = history;
    this.time = time;
  }
}
