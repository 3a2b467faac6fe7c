/*
 * Holds one events correlation flag handle, created in its field initializer with a default of
 * false, and returns its current value unboxed on each call.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.flags2.ar;
import com.google.android.libraries.navigation.internal.flags2.at;

/** The default values for the experiment flags for events correlation. */
public final class EventsCorrelationFlagDefaults implements EventsCorrelationFlagValues {

  /**
   * Initialized when the class loads, before isEventsCorrelationEnabled can be called.
   */
  private static final ar<Boolean> eventsCorrelationEnabled =
      new at("com.google.android.gms.maps")
          .a(dq.a("MAPS_API", "GMM_REALTIME_COUNTERS"))
          .a().a("EventsCorrelation__events_correlation_enabled", false);

  @Override
  public boolean isEventsCorrelationEnabled() {
    return eventsCorrelationEnabled.a().booleanValue();
  }
}
