package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.heading.Quaternion;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.concurrent.TimeUnit;

/**
 * Implements an orientation filter for sensor fusion of orientation sensors.
 * It can fuse pre-computed rotation matrices, such as from the accelerometer and magnetometer,
 * and gyroscopes, such as the orientation sensor or the integrated gyro readings from the device.
 *
 * <p>It is also able to use the outputs for a filter to estimate the expected accuracy of the
 * fused result.
 */
public abstract class OrientationFilter {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/et/a");

  /**
   * The most recent heading computed from the gyro-only rotation matrix.
   */
  public float heading;

  /**
   * The most recent uncorrected heading computed from the matrix of last input sample.
   */
  private float rawHeading;

  /**
   * The most recent three gyroscope components.
   */
  private final float[] gyroReading = new float[3];

  /**
   * Gyro only quaternion used for computing the change between the uncorrected gyro readings.
   */
  private final Quaternion gyroQuaternion = new Quaternion();

  /**
   * The rotation change of the current step.
   */
  public final Quaternion deltaQuaternion = new Quaternion();

  /**
   * The most recent uncorrected rotation matrix computed from gyro readings.
   */
  public float[] rotationMatrix = new float[9];

  /**
   * Rotation quaternion for the gyro corrected gyro-only estimate.
   */
  public final Quaternion fusedQuaternion = new Quaternion();

  /**
   * A 3x3 rotation matrix for the gyro corrected gyro-only estimate.
   */
  public final float[] fusedMatrix = new float[9];

  /**
   * Quaternion representing the most recent heading and tilt derived from orientation input.
   */
  private final Quaternion measuredQuaternion = new Quaternion();

  /**
   * The most recent input rotation matrix.
   */
  public float[] inputMatrix = null;

  /**
   * The last time for which an input matrix was captured.
   */
  private long lastInputTime = Long.MIN_VALUE;

  /**
   * The system timestamp of the most recent gyro event.
   */
  private long lastGyroTime = Long.MIN_VALUE;
  
  /**
   * The system time of the most recent correction step.
   */
  private long lastUpdateTime = Long.MIN_VALUE;

  /**
   * Tells whether this orientation filter is initialized. This means that a rotation matrix has
   * been provided and the first raw estimate was provided.
   */
  public boolean initialized = false;

  /**
   * Tells whether an estimate has been provided.
   */
  private boolean hasEstimate = false;

  /**
   * The weight for computing the weighted average between the uncorrected gyro estimate and the raw
   * orientation sensor values. It is recomputed at every correction step from the accuracy
   * estimate.
   */
  private float gain = 0.02f;

  /**
   * A low-pass filtered gyro time measure used to estimate the state values at the current instant.
   */
  private DeltaTimeEstimator deltaTime = null;
  
  /**
   * For estimating accuracy of the fused gyro output.
   */
  public HeadingAccuracyEstimator accuracyEstimator = null;
  
  /**
   * The current geomagnetic field strength in uT.
   */
  public float magneticFieldStrength = Float.NaN;
  
  /**
   * For computing slower update for maintaining numerical robustness of some metrics.
   */
  public long lastSlowUpdateMillis = 0;

  /**
   * A smoothed value of the heading accuracy estimate.
   *
   * <p>It is NaN until an accuracy estimate is available.
   */
  private float smoothedHeading = Float.NaN;

  /**
   * An identity 3x3 rotation matrix.
   */
  private static final float[] IDENTITY_MATRIX = {1, 0, 0, 0, 1, 0, 0, 0, 1};

  /**
   * Returns magnitude of a 3 dimensional vector.
   */
  private static float magnitude(float[] v) {
    // Plain Euclidean length of the first three components; a raw reading (3, 4, 0) gives 5.
    return (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
  }

  /**
   * Reports whether the estimated heading is fresh. This means that it is recent enough in the
   * given time interval measured in milliseconds.
   */
  public final boolean isFresh(long currentTimeMillis) {
    // Only applyCorrection sets hasEstimate, so before the first correction step the result is
    // false whatever the time.
    if (!hasEstimate) {
      return false;  // Never estimated.
    }
    
    // lastInputTime is stored from updateFromMatrix in milliseconds, so this difference reads as
    // milliseconds.
    long ageMillis = currentTimeMillis - lastInputTime;    
    // toSeconds truncates, so any age below 2000 ms passes; 1999 ms gives 1 and is still fresh,
    // and a negative age also counts as fresh.
    return TimeUnit.MILLISECONDS.toSeconds(ageMillis) <= 1;
  }

  /**
   * Clears the input matrix.
   */
  private final void clearInput() {
    // Without an input matrix, updateOrientation and applyCorrection both return early until
    // updateFromMatrix supplies a new one.
    inputMatrix = null;
    lastInputTime = Long.MIN_VALUE;
  }

  /**
   * Sets the location used for the geomagnetic reference.
   */
  public final void setLocation(
      float latitude, float longitude, float altitude, Long timestampMillis) {
    setGeomagneticReference(latitude, longitude, altitude, timestampMillis);
  }

  /**
   * Resets the filter state. Use this after being idle for long to avoid
   * integrating on stale data.
   */
  private final void reset() {
    // Both quaternions go back to identity, but fusedMatrix and rotationMatrix keep their old
    // contents until the next initialization overwrites them.
    gyroQuaternion.setIdentity();
    fusedQuaternion.setIdentity();

    initialized = false;
    hasEstimate = false;
    lastUpdateTime = Long.MIN_VALUE;
    // Restores the default correction gain that applyCorrection also starts from.
    gain = 0.02f;
    // Dropping the estimator forces a fresh DeltaTimeEstimator, with its own warm-up, on the next
    // initialization.
    deltaTime = null;
  }

  /**
   * Updates orientation filter with new sensor information.
   *
   * @param timestampNanos the timestamp of the orientation sensor.
   * @param displayOrientation the screen orientation relative to the devices natural orientation.
   *        Must be one of ROTATION_0, ROTATION_90, ROTATION_180, and ROTATION_270 from
   *        {@link android.view.Display Display}.
   */
  public void updateOrientation(long timestampNanos, int displayOrientation) {
    // Convert nanoseconds into milliseconds for convenience.
    long timestamp = TimeUnit.NANOSECONDS.toMillis(timestampNanos);

    // If we have no input matrix then we can't do anything because our
    // filter isn't initialized.
    if (inputMatrix == null) {
      // Gyro samples that arrive before any input matrix are dropped without being integrated.
      return;
    }

    if (!initialized) {
      // This is the first matrix we got so initialize the gyro inputs so we
      // can continue to improve the estimate. The gyro estimate starts from the identity and the
      // fused estimate from the input matrix.
      rotationMatrix = IDENTITY_MATRIX.clone();
      // The gyro-only estimate starts at identity, so heading here describes rotation relative to
      // the first sample rather than an absolute bearing.
      gyroQuaternion.setFromRotationMatrix(rotationMatrix);
      heading = 0f;
      // The estimator is seeded in nanoseconds; every later computeDeltaSeconds call must pass
      // nanoseconds too.
      deltaTime = new DeltaTimeEstimator(timestampNanos);

      // The fused estimate starts from the measured orientation, so it is absolute from the first
      // step.
      System.arraycopy(inputMatrix, 0, fusedMatrix, 0, 9);
      fusedQuaternion.setFromRotationMatrix(fusedMatrix);
      // The first gyro sample only seeds the state; no integration happens until the next one.
      initialized = true;
      return;
    }

    // integrateGyro is applied to this quaternion, so it is cleared first so that each step holds
    // only the current rotation change.
    deltaQuaternion.setIdentity();

    // Integrate the gyro reading over the estimated time step to get the rotation quaternion.
    deltaQuaternion.integrateGyro(
        gyroReading, Checks.checkNotNull(deltaTime).computeDeltaSeconds(timestampNanos));

    // Integrate the actual measured rotation to get the new gyro estimate and
    // the fused gyro estimate.
    Quaternion gyroProduct = gyroQuaternion.multiply(gyroQuaternion, deltaQuaternion);
    // Renormalising after each product stops rounding error from building up across many small
    // steps.
    gyroProduct.normalizeInto(gyroProduct);
    Quaternion fusedProduct = fusedQuaternion.multiply(fusedQuaternion, deltaQuaternion);
    fusedProduct.normalizeInto(fusedProduct);

    // Convert the quaternion into its corresponding rotation matrix.
    gyroQuaternion.toRotationMatrix(rotationMatrix);

    // Compute and store the latest uncorrected screen-aware gyro heading.
    heading = computeHeading(displayOrientation, rotationMatrix);
  
    // Add the current gyro heading estimate to the accuracy estimator, so it can
    // be used to compute the estimated heading change for comparison with the
    // direction of the magnetometer change.
    if (accuracyEstimator != null) {
      accuracyEstimator.updateGyroHeading(heading, timestamp);
    }
    
    // Updates metrics that can be updated at a slower rate to save computation and improve
    // numerical robustness.
    if (timestamp - lastSlowUpdateMillis > 1000) {
      // The result of this heading computation is discarded; only the matrix refresh takes effect.
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      computeHeading(displayOrientation, fusedMatrix);
      if (accuracyEstimator != null) {
        // The returned values are discarded here; applyCorrection calls estimateAccuracy again
        // when it needs a result.
        accuracyEstimator.estimateAccuracy();
        accuracyEstimator.computeScores();
        accuracyEstimator.getMagneticChangeStdDev();
        accuracyEstimator.getGyroChangeStdDev();
      }
      // Keeps this block to at most one run per 1000 ms of sensor time.
      lastSlowUpdateMillis = timestamp;
    }

    // Correct the estimate towards the latest input matrix.
    applyCorrection(timestamp);
  }

  /**
   * Moves the filter to a new location: resets the filter state and the input and updates the
   * geomagnetic reference.
   *
   * @param timestamp the current time in milliseconds.
   */
  public final void resetLocation(float latitude, float longitude, float altitude,
      Long timestamp) {
    // We have to move ourselves to a new location. Reset and clear our
    // previous values.
    reset();
    // Clearing the input keeps both update paths idle until a matrix for the new location arrives.
    clearInput();
    this.setGeomagneticReference(latitude, longitude, altitude, timestamp);
    // Clear the smoothed value by setting it to NaN so hasHeading() returns false.
    smoothedHeading = Float.NaN;
  }

  /**
   * Computes the heading based on the given rotation matrix and display orientation.
   *
   * @param displayOrientation the screen orientation relative to the devices natural orientation.
   *        Must be one of ROTATION_0, ROTATION_90, ROTATION_180, and ROTATION_270 from
   *        {@link android.view.Display Display}.
   *
   * @return the current heading.
   */
  public abstract float computeHeading(int displayOrientation, float[] rotationMatrix);
  
  /**
   * Updates this filter to use the geomagnetic field strength computed for the given position and
   * time. Called after the location changes.
   */
  public abstract void setGeomagneticReference(
      float latitude, float longitude, float altitude, long timestamp);

  /**
   * Returns the smoothed heading accuracy estimate, or NaN if none is available.
   */
  public final float getSmoothedHeading() {
    // Returns NaN until applyCorrection has stored a first accuracy estimate.
    return hasHeading() ? smoothedHeading : Float.NaN;
  }

  /**
   * Returns whether a smoothed accuracy estimate is available.
   */
  private final boolean hasHeading() {
    return !Float.isNaN(smoothedHeading);
  }

  /**
   * Updates the filter state from an independent rotation matrix, such as the output of an
   * accelerometer - magnetometer based rotation sensor. The fused estimate is corrected towards
   * this matrix.
   *
   * @param rotationMatrix a matrix of a rotation sensor indicating the instantaneous orientation
   *        of the device.
   * @param rotationMatrixTimeNanos the time at which the rotation was measured.
   * @param displayOrientation the screen orientation relative to the devices natural orientation.
   *        Must be one of ROTATION_0, ROTATION_90, ROTATION_180, and ROTATION_270 from
   *        {@link android.view.Display Display}.
   */
  public final void updateFromMatrix(
      float[] rotationMatrix, long rotationMatrixTimeNanos, int displayOrientation) {
    if (inputMatrix == null) {
      // The buffer is allocated once and reused; clearInput sets it back to null.
      inputMatrix = new float[9];
    }

    // Copy over the contents of the rotation matrix and store the timestamp
    // for expiring the matrices later.
    System.arraycopy(rotationMatrix, 0, inputMatrix, 0, 9);
    // This timestamp is converted to milliseconds, matching the times that updateOrientation passes
    // to applyCorrection.
    lastInputTime = TimeUnit.NANOSECONDS.toMillis(rotationMatrixTimeNanos);
    
    // Copy the matrix so that we have something to use from between samples.
    measuredQuaternion.setFromRotationMatrix(inputMatrix);
    
    // Compute the latest uncorrected screen-aware heading and add it to the accuracy estimator,
    // so it can be compared with the gyro heading change.
    if (accuracyEstimator != null) {
      // rawHeading is updated only when an accuracy estimator exists.
      rawHeading = computeHeading(displayOrientation, inputMatrix);
      accuracyEstimator.updateMagneticHeading(rawHeading, lastInputTime);
    }
    
    // The timestamp is passed in milliseconds, the unit other callers use for lastUpdateTime, so
    // the 30 ms throttle compares like units.
    applyCorrection(TimeUnit.NANOSECONDS.toMillis(rotationMatrixTimeNanos));
  }
  
  /**
   * Enables access to the fused matrix if it is recent enough, null otherwise.
   */
  public final float[] getFusedMatrix(long currentTimeMs) {
    if (isFresh(currentTimeMs)) {
      // The returned array is the filter's own buffer, and later updates overwrite it.
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      return fusedMatrix;
    }
    return null;
  }

  /**
   * Updates the filter state from a raw magnetometer reading. This is used to extract the
   * magnetometer magnitude to check on the accuracy of the fused result.
   *
   * @param rawGeomagneticReading the raw geomagnetic reading. 3 dimensions.
   * @param rawMagnetometerAccuracy the raw magnetometer accuracy from 0 to 3. 3 is highest
   *        accuracy.
   * @param systemTimeMs the time at which the magnetometer measurement happened, in milliseconds.
   */
  public final void updateFromAccelerometer(
      float[] rawGeomagneticReading, int rawMagnetometerAccuracy, long systemTimeMs) {
    if (accuracyEstimator != null) {
      accuracyEstimator.updateMagnetometerReading(
          magnitude(rawGeomagneticReading), rawMagnetometerAccuracy, systemTimeMs);
    }
    // Each sensor path may trigger a correction; the 30 ms throttle in applyCorrection limits how
    // often one actually runs.
    applyCorrection(systemTimeMs);
  }
  
  /**
   * Corrects our estimate with bearing sensor updates.
   */
  public final void applyCorrection(long systemTimeMs) {
    if (!initialized || inputMatrix == null) {
      return;  // Nothing to correct since we're not initialized yet.
    } else if (lastUpdateTime != Long.MIN_VALUE && systemTimeMs - lastUpdateTime < 30) {
      return;  // At most one correction step every 30 ms.
    }
    
    // Default correction gain.
    gain = 0.02f;
    if (accuracyEstimator != null && accuracyEstimator.hasEnoughData()) {
      float estimatedAccuracy = accuracyEstimator.estimateAccuracy();
      if (Float.isNaN(smoothedHeading)) {
        // The first estimate is taken as is, since low-passing against NaN would leave the value
        // NaN.
        smoothedHeading = estimatedAccuracy;
      } else {
        // With factor 0.988 the stored value keeps about 98.8% of its history, so it moves slowly;
        // a new estimate 10 above the stored value moves it by roughly 0.12.
        smoothedHeading = MathUtil.lowPass(0.988f, smoothedHeading, estimatedAccuracy);
      }
      
      // Only do corrective feedback when the estimated error is small enough.
      if (estimatedAccuracy >= 40) {
        // Once the estimated error reaches 40 the gain is zero, so the slerp leaves the fused
        // estimate unchanged and only the gyro propagates it.
        gain = 0f;
      }
    }
    
    // We want to filter as close to the shortest path as possible for the
    // smoothness of the rotation. We flip one of the quaternions along the
    // corresponding 4D axis if the angle between the two is greater than PI.
    if (fusedQuaternion.dot(measuredQuaternion) < 0) {
      // q and -q describe the same rotation, so flipping the sign changes the interpolation path
      // but not the target orientation.
      measuredQuaternion.scale(-1f);
    }
    
    // Slerp the estimated gyro quaternion towards the measured orientation
    // quaternion to correct for drift in the uncorrected gyro estimate.
    Quaternion corrected = fusedQuaternion.slerp(fusedQuaternion, measuredQuaternion, gain);
    // The slerp writes into fusedQuaternion, which is normalised in place here.
    corrected.normalizeInto(corrected);
    // A step with zero gain still counts as an update for the throttle and still marks an estimate
    // as available.
    lastUpdateTime = systemTimeMs;
    hasEstimate = true;
  }

  /**
   * Updates the internally stored matrix for the gyroscope input event. The filter will not be
   * initialized if this isn't called.
   *
   * @param rotationVector the three gyroscope components in radians per second.
   * @param timestamp the time of the event on the SystemClock timescale.
   * @param displayOrientation the screen orientation relative to the devices natural orientation.
   *        Must be one of ROTATION_0, ROTATION_90, ROTATION_180, and ROTATION_270 from
   *        {@link android.view.Display Display}.
   */
  public final void updateRotationVector(
      float[] rotationVector, long timestamp, int displayOrientation) {
    // If more than a second has passed since the last gyro event, the filter state is stale.
    if (lastGyroTime > 0 && TimeUnit.NANOSECONDS.toSeconds(timestamp - lastGyroTime) > 1) {
      // The first event is skipped because lastGyroTime starts at Long.MIN_VALUE; toSeconds
      // truncates, so a gap must reach 2 s before it triggers a reset.
      reset();
    }

    // Copy the raw vector in the event.
    System.arraycopy(rotationVector, 0, gyroReading, 0, gyroReading.length);
    // Stored before updateOrientation runs, so the staleness check on the next event measures from
    // this event.
    lastGyroTime = timestamp; // Nanoseconds.

    // Use the new rotation estimate to update the filter.
    updateOrientation(timestamp, displayOrientation);
  }
}
