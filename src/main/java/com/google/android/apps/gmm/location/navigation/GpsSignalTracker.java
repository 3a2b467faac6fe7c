package com.google.android.apps.gmm.location.navigation;

/**
 * Converts fix, sensor and status updates into satellite count observations.
 */
public final class GpsSignalTracker {
  /**
   * Starting times in the past let the first dispatch pass the 2000 ms tunnel check and the 900 ms
   * report gap at clock time 0.
   */
  private long lastSatellitesTime = -5000; // warm up
  private long lastSensorTime = -5000;
  private long lastFixTime = -5000;
  private long lastTunnelTime = -5000;
  private long lastReportTime = -900; // warm up

  private final com.google.android.libraries.navigation.internal.time.Clock2 clock;

  /** Listener that receives the satellite count observations. */
  private com.google.android.libraries.navigation.internal.observation.ObservationSource listener;

  // Whether any satellite, fix or sensor data has been received. Nothing is dispatched before.
  private boolean active = false;

  public GpsSignalTracker(com.google.android.libraries.navigation.internal.time.Clock2 clock) {
    this.clock = com.google.android.libraries.navigation.internal.base.Checks.checkNotNull(clock);
  }

  /**
   * Sends a satellite count observation of zero if no satellite, sensor or fix data has been
   * received in the last two seconds.
   */
  public final void checkTimeout() {
    // Called periodically from outside; it emits zero satellites only when satellite, sensor and
    // fix data have all been quiet for at least 2 s.
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);

    long nowMillis = clock.nowMillis();

    if (isStale(nowMillis)) {
      dispatchIdle(nowMillis);
    }
  }

  /**
   * Handles a status update.
   *
   * <p>Its satellite count is dispatched only if no fix or sensor update has been received in the
   * last five seconds.
   */
  public final void onStatus(com.google.android.libraries.navigation.internal.positioning.LocationData.Builder status) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);

    long updateMillis = clock.nowMillis();
    // -1 marks a missing count; only the extras key sets a real count, and a status without it is
    // never dispatched.
    int satellites = -1;
    if (status.extras != null) {
      if (status.extras.containsKey("satellites")) {
        this.lastSatellitesTime = updateMillis;
        satellites = status.extras.getInt("satellites");
        active = true;
      }
      if (status.extras.containsKey("signal_possible_in_tunnels")) {
        if (status.extras.getInt("signal_possible_in_tunnels") == 1) {
          // A tunnel flag blocks every dispatch for the next 2 s, including fixes and idle
          // reports.
          lastTunnelTime = updateMillis;
        }
      }
    }

    // Status counts defer to any fix or sensor update from the last 5 s.
    if (isFiveSecondsPassed(updateMillis, lastFixTime) &&
        isFiveSecondsPassed(updateMillis, lastSensorTime)) {
      if (satellites != -1) {
        dispatchWithCount(updateMillis,satellites);
      }
    }
  }

  /**
   * Handles a fix update.
   */
  public final void onFix(com.google.android.libraries.navigation.internal.events.FixEvent fix) {
    long updateMillis = clock.nowMillis();
    // Fixes always mark the tracker active, even when the dispatch below is rate limited.
    this.active = true;
    this.lastFixTime = updateMillis;

    if (fix.hasAccuracy()) {
      dispatchWithAccuracy(updateMillis,fix.satellites, fix.accuracy);
    } else {
      dispatchWithCount(updateMillis,fix.satellites);
    }
  }

  /**
   * Handles a sensor update. It is dispatched only if no fix has been received in the last five
   * seconds.
   */
  public final void onSensor(com.google.android.libraries.navigation.internal.location.SensorStatusEvent sensor) {
    long updateMillis = clock.nowMillis();
    this.active = true;
    this.lastSensorTime = updateMillis;

    // Sensor data gives way to fixes from the last 5 s, but still refreshes lastSensorTime, which
    // delays staleness.
    if (isFiveSecondsPassed(updateMillis,lastFixTime)) {
      if (sensor.hasAccuracy()) {
        dispatchWithAccuracy(updateMillis,sensor.satellites, sensor.accuracy);
      } else {
        dispatchWithCount(updateMillis,sensor.satellites);
      }
    }
  }

  /**
   * Sets a new observation listener.
   *
   * @param targetListener the new listener to set
   */
  public final void setListener(
      com.google.android.libraries.navigation.internal.observation.ObservationSource targetListener
  ) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER
        .checkThread(true);
    this.listener = targetListener;
  }

  private static boolean isTwoSecondsPassed(long now, long event) {
    return (now - event) >= 2000;
  }

  private static boolean isFiveSecondsPassed(long now, long event) {
    return (now - event) >= 5000;
  }

  private final boolean isStale(long nowMillis) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);
    return (isTwoSecondsPassed(nowMillis,lastSatellitesTime)
        && isTwoSecondsPassed(nowMillis, lastSensorTime)
        && isTwoSecondsPassed(nowMillis,lastFixTime));
  }

  private final void dispatchIdle(long nowMillis) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);
    dispatchEvent(nowMillis,new com.google.android.libraries.navigation.internal.observationtypes.SatelliteCountObservation(nowMillis,0));
  }

  private final void dispatchWithCount(long nowMillis, int satellites) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);
    dispatchEvent(nowMillis,new com.google.android.libraries.navigation.internal.observationtypes.SatelliteCountObservation(nowMillis,satellites));
  }

  private final void dispatchWithAccuracy(long nowMillis, int satellites, float accuracy) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER.checkThread(true);
    dispatchEvent(nowMillis, new com.google.android.libraries.navigation.internal.observationtypes.SatelliteCountObservation(nowMillis,satellites, accuracy));
  }

  private final void dispatchEvent(
      long nowMillis, com.google.android.libraries.navigation.internal.observationtypes.SatelliteCountObservation obs
  ) {
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER
        .checkThread(true);

    // At most one observation per 900 ms from any source; a dropped observation is not queued.
    if (nowMillis - lastReportTime < 900) {
      return;
    }

    if (!isTwoSecondsPassed(nowMillis, lastTunnelTime)) {
      return;
    }

    // Before any data, idle zero-count reports from checkTimeout are suppressed.
    if (!active) {
      // Do nothing until any satellite, fix or sensor data has been received.
      return;
    }

    com.google.android.libraries.navigation.internal.observation.ObservationSource targetListener =
        listener;
    if (targetListener == null) {
      return;
    }

    // The report time is updated only when a listener actually receives the observation.
    lastReportTime = nowMillis;
    targetListener.consume(obs);
  }
}
