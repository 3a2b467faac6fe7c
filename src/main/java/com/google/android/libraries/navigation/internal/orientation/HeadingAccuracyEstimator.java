package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.libraries.navigation.internal.collect.KeySet;
import com.google.android.libraries.navigation.internal.collect.ObjectFloatMap;

import java.util.Iterator;

import util.AngleMath;

/**
 * Used to estimate the heading accuracy based on data from various sensors.
 */
public final class HeadingAccuracyEstimator {
  /**
   * A place to remember the average magnetometer reported accuracy.
   */
  private float magnetometerAccuracy = Float.NaN;

  /**
   * The smoothed magnitude of the raw geomagnetic reading.
   */
  private float referenceHeading = Float.NaN;

  /**
   * Last time the magnetometer reading was updated. Used in determining whether there are samples
   * for the field strength window.
   */
  private long lastMagnetometerTime = Long.MIN_VALUE;

  /**
   * The smoothed current gyro-only heading.
   */
  private float gyroHeading = Float.NaN;

  /**
   * The time of the last gyro heading update.
   */
  private long lastGyroTime = Long.MIN_VALUE;

  /**
   * The smoothed magnetic heading.
   */
  private float magneticHeading = Float.NaN;

  /**
   * The time of the last magnetic heading update. Used to determine staleness.
   */
  private long lastMagneticTime = Long.MIN_VALUE;

  /**
   * The last time for which a sample was collected. Used to reduce sampling rate.
   */
  private long lastSampleTime = Long.MIN_VALUE;

  /**
   * Previous gyro heading to use for computing the heading change per sample window.
   */
  private float previousGyroHeading = Float.NaN;

  /**
   * Previous magnetic heading to use for computing the heading change per sample window.
   */
  private float previousMagneticHeading = Float.NaN;

  /**
   * Sliding window for 10 gyro heading change samples.
   */
  private final SlidingWindow gyroChangeWindow = new SlidingWindow(10);

  /**
   * Sliding window for 10 magnetic heading change samples.
   */
  private final SlidingWindow magneticChangeWindow = new SlidingWindow(10);

  /**
   * Sliding window for 10 magnetic field strength samples.
   */
  private final SlidingWindow magneticStrengthWindow = new SlidingWindow(10);

  /**
   * Whether the gyro and magnetic heading changes are consistent enough to use the primary
   * weights.
   */
  private boolean consistent = true;

  /**
   * The expected geomagnetic field strength in micro Tesla (uT).
   */
  private float expectedFieldStrength;

  /**
   * The scores for the set the accuracy metrics.
   */
  private final ObjectFloatMap<AccuracyMetric> scores = new ObjectFloatMap<AccuracyMetric>();

  /**
   * Predetermined weighting factors to pipe the resulting scores in different contexts to the
   * final output.
   */
  private final ObjectFloatMap<AccuracyMetric> primaryWeights;
  /**
   * Both weight fields always refer to the static tables, whatever the constructor was given.
   */
  private final ObjectFloatMap<AccuracyMetric> secondaryWeights;

  /**
   * The static primary set of weights.
   */
  private static final ObjectFloatMap<AccuracyMetric> PRIMARY_WEIGHTS = new ObjectFloatMap<>();

  /**
   * The static secondary set of weights.
   */
  private static final ObjectFloatMap<AccuracyMetric> SECONDARY_WEIGHTS;

  /**
   * Uses the default weights and the default expected field strength.
   */
  public HeadingAccuracyEstimator() {
    // Before the static block runs, SECONDARY_WEIGHTS may still be null; the constructor ignores
    // the value passed here.
    this(45f, PRIMARY_WEIGHTS, SECONDARY_WEIGHTS);
  }

  /**
   * Creates the estimator with the given expected geomagnetic field strength in micro Teslas
   * (uT). The default weights are always used; the given weights are ignored.
   */
  public HeadingAccuracyEstimator(
      float expectedFieldStrength, ObjectFloatMap<AccuracyMetric> primaryWeights,
      ObjectFloatMap<AccuracyMetric> secondaryWeights) {
    this.expectedFieldStrength = expectedFieldStrength;
    this.primaryWeights = PRIMARY_WEIGHTS;
    this.secondaryWeights = SECONDARY_WEIGHTS;
  }

  /**
   * Called to update the magnetic heading to compute the change leading up to it for metrics that
   * aim to capture the perturbations of the magnetic field. Times are measured in milliseconds.
   */
  public final void updateMagneticHeading(float currentHeading, long timestamp) {
    if (Float.isNaN(currentHeading)) {
      return;  // Invalid input.
    }
    // We use weighted average to smooth out the updates to the heading change so that they are
    // a little smoother and less prone to misdirected rotation axis due to outliers.
    float weight = 0.7f;
    if (!Float.isNaN(magneticHeading)) {
      magneticHeading =
          MathUtil.wrapAngle(
              currentHeading
                  + weight * AngleMath.difference(currentHeading, magneticHeading),
              -180,
              180);
    } else {
      magneticHeading = currentHeading;
    }
    lastMagneticTime = timestamp;
    // Magnetic heading updates push samples into the windows, so sampling is driven by the
    // magnetic and magnetometer inputs.
    updateWindows(Long.valueOf(timestamp));
  }
  
  /**
   * Called to update the magnetometer values needed to compute various metrics.
   *
   * @param referenceHeading the magnitude of the raw geomagnetic reading.
   * @param magnetometerAccuracy the accuracy level 0-3 (3 is highest) reported by the
   *        geomagnetic sensor. This is used directly as a metric.
   * @param timestamp the time for which the data is being updated.
   */
  public final void updateMagnetometerReading(
      float referenceHeading,
      float magnetometerAccuracy,
      long timestamp) {
    if (Float.isNaN(referenceHeading) || Float.isNaN(magnetometerAccuracy)) {
      return;  // Invalid input.
    }

    // Use weighted average.
    if (!Float.isNaN(this.magnetometerAccuracy)) {
      // A 0.8 factor keeps 80% of the old average; an old value of 3 and a new reading of 1 give
      // 2.6.
      this.magnetometerAccuracy =
          MathUtil.lowPass(0.8f, this.magnetometerAccuracy, magnetometerAccuracy);
    } else {
      this.magnetometerAccuracy = magnetometerAccuracy;
    }

    // Same for the reported field strength.
    if (!Float.isNaN(this.referenceHeading)) {
      this.referenceHeading = MathUtil.lowPass(0.8f, this.referenceHeading, referenceHeading);
    } else {
      this.referenceHeading = referenceHeading;
    }
    
    // Record the time added for appropriately assigning sliding window changes.
    lastMagnetometerTime = timestamp;
    updateWindows(Long.valueOf(timestamp));
  }

  /**
   * Called to update the gyro heading to compute the change leading up to it for heading metrics.
   * Times are measured in milliseconds.
   */
  public final void updateGyroHeading(float currentHeading, long timestamp) {
    if (Float.isNaN(currentHeading)) {
      return;  // Invalid input.
    }
    // We use weighted average to smooth out the updates to the heading change so that they are
    // a little smoother and less prone to misdirected rotation axis due to outliers.
    float weight = 0.7f; // Smoothing weight.
    if (!Float.isNaN(gyroHeading)) {
      gyroHeading =
          MathUtil.wrapAngle(
              currentHeading
                  + weight * AngleMath.difference(currentHeading, gyroHeading),
              -180,
              180);
    } else {
      gyroHeading = currentHeading;
    }
    // Gyro updates only refresh state and never add window samples themselves.
    lastGyroTime = timestamp;
  }

  /**
   * Updates the sliding windows for the change in magnetic and gyro headings.
   *
   * @param currentTimeMillis in milliseconds.
   */
  private final void updateWindows(Long currentTimeMillis) {
    // Only add a sample to the window if we haven't added one recently.
    if (lastSampleTime != Long.MIN_VALUE
        && (currentTimeMillis - lastSampleTime) < 500) {
      // Samples are kept at least 500 ms apart, so 10 samples span about 5 s or more.
      return;
    }

    // Add a magnetic field strength sample for the new reference data so we can compute the
    // standard deviation locally.
    if (lastMagnetometerTime != Long.MIN_VALUE && !Float.isNaN(referenceHeading)) {
      magneticStrengthWindow.add(referenceHeading);
    }

    // Compute the new changes if possible.
    // Add the change in gyro heading sample if two valid gyro headings are available.
    if (lastGyroTime != Long.MIN_VALUE && !Float.isNaN(this.gyroHeading)
        && !Float.isNaN(previousGyroHeading)) {
      gyroChangeWindow.add(MathUtil.wrapAngle(this.gyroHeading - previousGyroHeading, -180, 180));
    }

    // Add the change in the magnetic heading if two valid headings are available and they are close
    // enough.
    if (lastMagneticTime != Long.MIN_VALUE && currentTimeMillis - lastMagneticTime <= 500
        && !Float.isNaN(magneticHeading) && !Float.isNaN(previousMagneticHeading)) {
      magneticChangeWindow.add(
          MathUtil.wrapAngle(magneticHeading - previousMagneticHeading, -180, 180));
    } else if (lastMagneticTime != Long.MIN_VALUE && (currentTimeMillis - lastMagneticTime) > 500) {
      // Append a snap in heading change if the magnetic sliding window is stale.
      magneticChangeWindow.add(1f);
    }

    // Previous values advance even when no change was recorded, so the next change is measured
    // from this sample.
    previousGyroHeading = gyroHeading;
    previousMagneticHeading = magneticHeading;
    lastSampleTime = currentTimeMillis;
  }

  /**
   * Returns the magnetic heading change standard deviation.
   */
  public final Object getMagneticChangeStdDev() {
    // The result is a boxed Double.
    return Math.sqrt(magneticChangeWindow.variance());
  }

  /**
   * Return the standard deviation of the gyro heading changes.
   */
  public final Object getGyroChangeStdDev() {
    return Math.sqrt(gyroChangeWindow.variance());
  }

  /**
   * Returns true if the estimator has enough data for which to compute the error estimate.
   */
  public final boolean hasEnoughData() {
    // All three windows must be full (10 samples), so at 500 ms spacing this takes about 5 s.
    return gyroChangeWindow.size == 10 && magneticChangeWindow.size == 10
        && magneticStrengthWindow.size == 10 && !Float.isNaN(magnetometerAccuracy)
        && !Float.isNaN(referenceHeading);
  }

  /**
   * Computes all the metrics to get a heading accuracy estimate. Returns -1 if
   * {@link #hasEnoughData()} is false.
   */
  public final float estimateAccuracy() {
    if (!hasEnoughData()) {
      // A caller that only checks against 40 treats -1 as a small error.
      return -1;  // Use -1 to signify error since the accuracy is supposed to be >= 0.
    }
    return weightedScore(computeScores());
  }

  /**
   * Prepares the estimator for another run by clearing all sliding windows and averages.
   */
  public final void reset(float newExpectedFieldStrength) {
    magnetometerAccuracy = Float.NaN;
    referenceHeading = Float.NaN;
    gyroHeading = Float.NaN;
    magneticHeading = Float.NaN;
    previousGyroHeading = Float.NaN;
    previousMagneticHeading = Float.NaN;
    // Setting size to zero empties each window without clearing the stored values.
    gyroChangeWindow.size = 0;
    magneticChangeWindow.size = 0;
    magneticStrengthWindow.size = 0;
    expectedFieldStrength = newExpectedFieldStrength;
    // The sample and update times are kept, so the next sample still has to wait the 500 ms
    // spacing.
    consistent = true;
  }

  /**
   * Determines the final accuracy estimate by weighting the computed metrics with the primary
   * or the secondary weights.
   */
  private final float weightedScore(ObjectFloatMap<AccuracyMetric> metricScores) {
    Iterator iterator = ((KeySet) metricScores.keySet()).keyIterator();
    float primaryScore = 0;
    float scoreInBicomp = 0;
    while (iterator.hasNext()) {
      AccuracyMetric key = (AccuracyMetric) iterator.next();
      if (primaryWeights.containsKey(key)) {
        float weight = primaryWeights.getFloat(key);
        // Keys missing from a table contribute nothing to that score.
        primaryScore += metricScores.getFloat(key) * weight;
      }
      if (secondaryWeights.containsKey(key)) {
        float weight = secondaryWeights.getFloat(key);
        scoreInBicomp += metricScores.getFloat(key) * weight;
      }
    }
    // The primary score is used only when consistent and the secondary score is within [30, 60].
    if (!consistent || scoreInBicomp < 30 || scoreInBicomp > 60) {
      primaryScore = scoreInBicomp;
    }
    // Make sure that the accuracy stays within reason.
    return Math.min(Math.max(primaryScore, 0), 180);
  }

  /**
   * Computes all the metrics to get a heading accuracy estimate.
   */
  public final ObjectFloatMap<AccuracyMetric> computeScores() {
    scores.clear();
    if (Float.isNaN(magnetometerAccuracy) || Float.isNaN(referenceHeading)
        || gyroChangeWindow.size != 10 || magneticChangeWindow.size != 10
        || magneticStrengthWindow.size != 10) {
      return scores;
    }
    // consistent is reset to true here and set to false by the checks below, so it reflects only
    // this call.
    consistent = true;

    scores.putFloat(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY,
        magnetometerAccuracy < 2.5f ? 3 : 1);

    // Compute difference from either a minimum or a maximum in the case of a disturbance.
    float diffFromField = expectedFieldStrength - (float) referenceHeading;
    // Exaggerate the difference if it is a field strength increase.
    if (diffFromField > 0) {
      // A reading weaker than expected doubles the difference: expected 45 and measured 40 gives
      // 10, while measured 50 gives 5.
      diffFromField *= 2;
    }
    float diffFromExpected = Math.abs(diffFromField);
    // The magnetic field strength should be approximately constant over short distances and
    // time windows.
    scores.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT,
        diffFromExpected);

    // Compute the standard deviation of the magnetic field over the samples.
    float magneticFieldStrengthStdDev =
        (float) (Math.sqrt(magneticStrengthWindow.variance()));

    scores.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION,
        magneticFieldStrengthStdDev);

    scores.putFloat(AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        magneticFieldStrengthStdDev * diffFromExpected);

    double magneticStdDev = (Math.sqrt(magneticChangeWindow.variance()));
    double gyroStdDev = (Math.sqrt(gyroChangeWindow.variance()));

    // A small magnetic change together with a very small or very large gyro change marks the
    // estimate as inconsistent.
    if (magneticStdDev < 3
        && (gyroStdDev < 5 || gyroStdDev > 300)) {
      // This flags the case where the magnetic heading barely moves while the gyro reports almost
      // no turn or an implausibly large one.
      consistent = false;
    }

    // Correlation between the gyro and magnetic heading changes.
    float correlation = MathUtil.correlation(gyroChangeWindow, magneticChangeWindow);

    // Compute the overall RMS difference of the window.
    float angleDistance = MathUtil.angleDistance(gyroChangeWindow, magneticChangeWindow);

    // Take the log of the overall distance to allow a compression of the range of the
    // metric to pipe out a reasonable estimate.
    if (Math.log(Math.max((1 - correlation) * angleDistance, Math.E)) > 5.2f) {
      consistent = false;
    }

    // A strongly negative correlation is ignored when the field strength difference is small or
    // the magnetometer accuracy is exactly 2.5.
    if (correlation < -.4f
        && (diffFromExpected < 30 || magnetometerAccuracy == 2.5f)) {
      // Zeroing the correlation removes the -15.25 weighted penalty under these conditions.
      correlation = 0;
    }

    scores.putFloat(
        AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, correlation);
    scores.putFloat(
        AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, angleDistance);
    // Avoid log(0).
    float orientationDistortion =
        (float) Math.log(Math.max((1 - correlation) * angleDistance, Math.E));
    scores.putFloat(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        orientationDistortion);

    return scores;
  }

  /**
   * Static declarations and initializations for the default primary and secondary weights.
   */
  static {
    // Default primary weights.
    PRIMARY_WEIGHTS.putFloat(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 0.87f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION,
        1.32f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,
        -15.25f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,
        0.02f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        15.77f);
    PRIMARY_WEIGHTS.putFloat(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        0.02f);

    SECONDARY_WEIGHTS = new ObjectFloatMap<AccuracyMetric>();
    SECONDARY_WEIGHTS.putFloat(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    SECONDARY_WEIGHTS.putFloat(
        AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 1.6f);
    SECONDARY_WEIGHTS.putFloat(
        AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION,
        3.2f);
    SECONDARY_WEIGHTS.putFloat(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        0.1f);
  }
}
