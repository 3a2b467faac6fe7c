/*
 * Immutable event that pairs a long timestamp with an IncidentReportEvent, returned by the
 * detector and passed to Listener.onLocation.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.events.EventBase;
import com.google.android.libraries.navigation.internal.navconfig.IncidentReportEvent;

public final class TimedLocationEvent extends EventBase {
  public final long timestampNanos;
  public final IncidentReportEvent location;

  public TimedLocationEvent(long timestampNanos, IncidentReportEvent location) {
    this.timestampNanos = timestampNanos;
    this.location = location;
  }
}
