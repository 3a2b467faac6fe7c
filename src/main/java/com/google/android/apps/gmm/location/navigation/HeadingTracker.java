package com.google.android.apps.gmm.location.navigation;

/** Converts heading events into heading observations. */
public class HeadingTracker {

  /**
   * Source of all timestamps; observations are stamped with this clock, not with event time.
   */
  private final com.google.android.libraries.navigation.internal.time.Clock2 clock;

  /** Stores the most recent heading in degrees, or NaN if unknown. */
  private float heading = Float.NaN;

  /**
   * Timestamp of most recent heading.
   */
  private long timestamp;

  /**
   * Controls whether headings are sent. Headings are needed only while navigating with
   * Pioneer/Car Navigation/1.01.
   */
  private boolean eligible;

  /** Controls whether headings should be reversed. */
  private boolean reversed;

  private boolean navigating;

  /**
   * Flag for whether new data should be dispatched when available. This is set when a non-zero
   * heading is received, and reset when the navigation state changes.
   */
  private boolean pendingSend;

  /**
   * Controls whether events should be sent. No data is sent while paused.
   */
  private boolean paused;

  /**
   * Timestamp of last sent observation.
   */
  private long lastSentTime;

  /** Standard deviation of the heading accuracy reported with each observation, in degrees. */
  private static double observationStandardDeviation = 5.0;

  private static final com.google.android.libraries.navigation.internal.logging.Logger2 LOG =
      com.google.android.libraries.navigation.internal.logging.Logger2.forClassName(
          "com/google/android/apps/gmm/location/navigation/i");

  /** Listener that receives the heading observations. */
  private com.google.android.libraries.navigation.internal.observation.ObservationSource listener;

  public HeadingTracker(com.google.android.libraries.navigation.internal.time.Clock2 clock) {
    this.clock = com.google.android.libraries.navigation.internal.base.Checks.checkNotNull(clock);
  }

  /**
   * Drops the event while paused, while not eligible, or when its bearing is NaN; in those cases
   * the stored heading and timestamp stay as they were.
   */
  public final void onHeading(com.google.android.libraries.navigation.internal.events.HeadingEvent heading) {
    if (paused) {
      return;
    }

    if (!eligible) {
      return;
    }

    if (java.lang.Float.isNaN(heading.bearing)) {
      return;
    }

    // The timestamp is taken before any filtering of zero headings, so it moves on even when
    // nothing becomes pending.
    timestamp = this.clock.nowMillis();

    // The event's heading is in radians; convert it to degrees.
    this.heading = (float) java.lang.Math.toDegrees(heading.bearing);

    // Reversing negates degrees without wrapping, so 90 becomes -90 rather than 270.
    if (reversed) {
      this.heading = -this.heading;
    }

    // A zero heading leaves pendingSend as it was, so a later dispatch can still send this zero
    // value if an earlier non-zero heading set the flag.
    if (this.heading != 0) {
      // Headings of precisely 0 are treated as invalid.
      pendingSend = true;
    }

    // Called on every accepted heading; rate limiting and the pending check happen inside.
    maybeDispatch();
  }

  /**
   * A change in the active flag clears pendingSend, so no heading from before the change is sent
   * until a new non-zero one arrives.
   */
  public void onStateChange(com.google.android.libraries.navigation.internal.events.VehicleInfoEvent info) {
    if (info.active != navigating) {
      pendingSend = false;
      navigating = info.active;
    }
    eligible = navigating
        && "Pioneer".equals(info.manufacturer)
        && "Car Navigation".equals(info.model)
        && "1.01".equals(info.version);

    // Repeats the same vehicle match as eligible, so reversed is true exactly when eligible is.
    reversed = eligible && "Pioneer".equals(info.manufacturer)
        && "Car Navigation".equals(info.model)
        && "1.01".equals(info.version);
  }

  public final void onPause(com.google.android.libraries.navigation.internal.state.PauseEvent pause) {
    paused = pause.enabled;
  }

  /**
   * Dispatches an observation if a listener is set, no observation was dispatched in the last
   * 950 ms, and a non-zero heading has been received.
   */
  private final void maybeDispatch() {
    // Both this method and setListener require the location dispatcher thread; listener and
    // lastSentTime are read and written without other locking.
    com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER
        .checkThread(true);

    com.google.android.libraries.navigation.internal.observation.ObservationSource targetListener =
        listener;
    if (targetListener == null) {
      return;
    }

    // Suppress observations that have been sent too recently.
    long sendTime = timestamp;
    // lastSentTime starts at 0, so with a clock reading below 950 ms nothing is sent. Example:
    // sent at 1000, the next send is allowed from 1950.
    if (sendTime - lastSentTime < 950) {
      return;
    }

    if (pendingSend) {
      com.google.android.libraries.navigation.internal.observationtypes.HeadingObservation obs =
          new com.google.android.libraries.navigation.internal.observationtypes.HeadingObservation(
              timestamp,
              heading,
              (float) observationStandardDeviation
          );
      targetListener.consume(obs);
      // pendingSend stays set after a send, so each later heading at least 950 ms on is sent too.
      lastSentTime = timestamp;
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

    listener = targetListener;
  }
}
