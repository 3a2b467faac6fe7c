package com.google.android.libraries.navigation.internal.orientation;

/**
 * Estimates the time delta between measurements in the presence of outliers, such as those
 * potentially observed in mobile development.
 */
public final class DeltaTimeEstimator {
  /**
   * The last timestamp observed in nanoseconds.
   */
  private long lastTimestamp;

  /**
   * The smoothed timestep for us to use for processing. This is valid only after enough data is
   * collected to make the warmedUp flag true.
   */
  private float smoothedDelta;

  /**
   * A flag showing whether the filter is warmed up enough to be used for estimation.
   */
  private boolean warmedUp = false;

  /**
   * Simple counter for computing the warm-up process.
   */
  private int sampleCount = 0;
  
  /**
   * Time factor for the smoothing between samples.
   */
  private final static float GAIN = 0.95f;

  /**
   * The minimum number of samples before we begin estimating.
   */
  private final static float MINIMUM_SAMPLES = 10f;

  /**
   * Maximum epsilon for time smoothing; if dt > EPSILON then ignore the sample.
   */
  private final static float EPSILON = 0.04f;

  /**
   * Default dt for when time interval is bigger than expected and we don't have enough
   * samples collected yet.
   */
  private final static float DT = 0.01f;

  /**
   * @param nanos the time this estimator initializes. The same timescale is expected for updates.
   */
  public DeltaTimeEstimator(long nanos) {
    lastTimestamp = nanos;
  }

  /**
   * Computes and returns the timestep for the filter based on the last timestamp.
   *
   * <p>Intervals longer than EPSILON are replaced by the smoothed interval, or by DT until
   * MINIMUM_SAMPLES (10) inputs have been collected.
   *
   * @return the estimated delta in seconds.
   */
  public final float computeDeltaSeconds(long now) {
    // This converts nanoseconds to seconds; 10,000,000 ns gives 0.01 s.
    float dt = (now - lastTimestamp) * 1.0e-9f;

    if (dt > EPSILON) {
      // A long gap, such as a pause or a dropped sample, is replaced instead of integrated, so one
      // outlier cannot cause a large rotation step.
      dt = warmedUp ? smoothedDelta : DT;
    } else {
      // We only use the new time delta if it is not too long compared to
      // the estimate. This allows our time delta to stabilize over time.
      addSample(dt);
    }

    // Keep the last timestamp.
    lastTimestamp = now;

    return dt;
  }

  /**
   * Adds an observed sample into its collection.
   *
   * @param interval the interval size, in seconds.
   */
  private final void addSample(float interval) {
    if (sampleCount == 0) { // Is this our first sample?
      // Use the input. When we have only one sample, this is the best we
      // have.
      smoothedDelta = interval;
      // The first accepted interval seeds the average directly instead of being blended with an
      // uninitialized value.
      sampleCount = 1;
      return;
    }

    // We have at least one sample, so do exponential smoothing.
    smoothedDelta = MathUtil.lowPass(GAIN, smoothedDelta, interval);
    // The estimator becomes warmed up on the tenth accepted interval and stays so for its
    // lifetime.
    if (++sampleCount >= MINIMUM_SAMPLES) {
      warmedUp = true;
    }
  }
}
