package com.google.android.apps.gmm.location.navigation;

/** Smoother for location accuracy values. */
public final class AccuracySmoother {
  /** The current smoothed accuracy, or 0 if smoothing is inactive. */
  private double smoothedAccuracy = 0;

  /** Clock used to get current time. */
  private final com.google.android.libraries.navigation.internal.time.Clock2 clock;

  /** Timestamp at which the current smoothing started. */
  private long lastUpdateTime;

  /** Timestamp of most recent sample. */
  private long lastSampleTime = -1;

  public AccuracySmoother(com.google.android.libraries.navigation.internal.time.Clock2 clock) {
    // The clock is not null-checked here.
    this.clock = clock;
  }

  /**
   * After reset, lastSampleTime is -1, so the next sample cannot trigger the gap restart.
   */
  public final void reset() {
    lastSampleTime = -1;
    smoothedAccuracy = 0;
  }

  public final void smooth(com.google.android.libraries.navigation.internal.positioning.LocationData.Builder location) {
    // Samples less accurate than 96 leave all state unchanged, including lastSampleTime.
    if (location.accuracy <= 96) {
      // Only consider relatively accurate locations.

      long currentTime = clock.nowMillis();

      // A restart requires a gap longer than 60 s between accepted samples; without such a gap,
      // smoothing never starts. Example: accuracy 20 starts at min(60, 40) = 40.
      if (lastSampleTime > 0 && currentTime - lastSampleTime > 60000) {
        // There has been a large gap in location samples.
        // Restart accuracy smoothing and continue.
        smoothedAccuracy = java.lang.Math.min(60, location.accuracy * 2);
        lastUpdateTime = currentTime;
      }
      lastSampleTime = currentTime;
      if (smoothedAccuracy > 0) {
        // Accuracy smoothing is in progress.
        double decayed = com.google.android.libraries.navigation.internal.util.NumericUtils.decayByHalfLife(
            smoothedAccuracy, (currentTime - lastUpdateTime) / 1000., 10.);
        // Once decay falls below the raw accuracy, smoothing stops until the next long gap.
        if (decayed < location.accuracy) {
          // The device is once again producing accurate locations.
          // Stop the accuracy smoothing and continue.
          smoothedAccuracy = 0;
        } else {
          location.setAccuracy((float) decayed);
        }
      }
    }
  }
}
