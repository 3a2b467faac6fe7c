package com.google.android.libraries.navigation.internal.orientation;

import android.hardware.GeomagneticField;
import android.hardware.SensorManager;
import android.view.Surface;

import com.google.android.libraries.navigation.internal.heading.Quaternion;

import java.util.concurrent.TimeUnit;

/**
 * Orientation filter driven by the rotation vector sensor.
 */
public final class RotationVectorOrientationFilter extends OrientationFilter {
  /**
   * 4-element buffer for converting the rotation vector into a quaternion.
   */
  private final float[] quaternionBuffer = new float[4];

  /**
   * Temporary buffer for storing the previous gyro step.
   */
  private final Quaternion previousQuaternion = new Quaternion();

  /**
   * Temporary buffer for storing the current gyro step.
   */
  private final Quaternion currentQuaternion = new Quaternion();
  
  public RotationVectorOrientationFilter(float latitude, float longitude, float altitude,
      long timestamp) {
    // This also creates the accuracy estimator, which updateFromRotationVector requires before it
    // does anything.
    setGeomagneticReference(latitude, longitude, altitude, timestamp);
  }

  @Override
  public final float computeHeading(int displayOrientation, float[] rotationMatrix) {
    if (displayOrientation == Surface.ROTATION_0) {
      // The heading comes from matrix elements 0 and 3, shifted by -90 degrees and wrapped into
      // [-180, 180).
      return MathUtil.wrapAngle(
          ((float) Math.toDegrees(Math.atan2(rotationMatrix[0], rotationMatrix[3])) - 90f), -180,
          180);
    } else {
      // A new array is allocated on every call for non-zero rotations.
      float compassMatrix[] = new float[9];
      int axisWithX;
      int axisWithY;
      // Remap the world reference when beyond 0 degrees to keep the heading data consistent
      // regardless of device orientation. The measurement axes do not rotate with the screen
      // so we have to do a different remapping based on the current device orientation.
      switch (displayOrientation) {
        case Surface.ROTATION_90:
          axisWithX = SensorManager.AXIS_Y;
          axisWithY = SensorManager.AXIS_MINUS_X;
          break;
        case Surface.ROTATION_180:
          axisWithX = SensorManager.AXIS_MINUS_X;
          axisWithY = SensorManager.AXIS_MINUS_Y;
          break;
        case Surface.ROTATION_270:
          axisWithX = SensorManager.AXIS_MINUS_Y;
          axisWithY = SensorManager.AXIS_X;
          break;
        default: // Don't remap the coordinate system.
          axisWithX = SensorManager.AXIS_X;
          axisWithY = SensorManager.AXIS_Y;
      }
      // remapCoordinateSystem needs a separate output array, which is why compassMatrix is used.
      SensorManager.remapCoordinateSystem(rotationMatrix, axisWithX, axisWithY, compassMatrix);
      return MathUtil.wrapAngle(
          ((float) Math.toDegrees(Math.atan2(compassMatrix[0], compassMatrix[3])) - 90f), -180, 180);
    }
  }

  public final void updateFromRotationVector(float[] rotationVec, long timestampNanos,
      int displayOrientation) {
    long timestamp = TimeUnit.NANOSECONDS.toMillis(timestampNanos);

    // If we haven't initialized then we can't do anything.
    if (inputMatrix == null || accuracyEstimator == null) {
      // Without both an input matrix and an estimator there is nothing to fuse against, so samples
      // are dropped.
      return;
    }

    // Store the current un-transformed rotation for computing the change between steps.
    SensorManager.getQuaternionFromVector(quaternionBuffer, rotationVec);
    // getQuaternionFromVector puts w first, while Quaternion.set takes it last, hence the
    // reordering.
    currentQuaternion.set(quaternionBuffer[1], quaternionBuffer[2], quaternionBuffer[3],
        quaternionBuffer[0]);

    // Initialize the gyro if we haven't been initialized yet.
    if (!initialized) {
      System.arraycopy(inputMatrix, 0, fusedMatrix, 0, 9);
      fusedQuaternion.setFromRotationMatrix(fusedMatrix);
      // Storing the first sample gives the next call a baseline for computing the change between
      // frames.
      previousQuaternion.copyFrom(currentQuaternion);
      initialized = true;
      return;
    }

    // Find the rotation change between the two frames.
    deltaQuaternion.setDifference(previousQuaternion, currentQuaternion);
    // Updated right after the difference is taken, so each delta spans exactly one pair of
    // consecutive samples.
    previousQuaternion.copyFrom(currentQuaternion);

    // Integrate the actual measured rotation to get the fused gyro estimate.
    Quaternion fusedProduct = fusedQuaternion.multiply(fusedQuaternion, deltaQuaternion);
    fusedProduct.normalizeInto(fusedProduct);

    // This overwrites the inherited rotationMatrix with the sensor's absolute orientation.
    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVec);

    // Compute and store the latest uncorrected screen-aware heading.
    heading = computeHeading(displayOrientation, rotationMatrix);
    accuracyEstimator.updateGyroHeading(heading, timestamp);
    
    // Updates metrics that can be updated at a slower rate to save computation and improve
    // numerical robustness.
    if (timestamp - lastSlowUpdateMillis > 1000) {
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      computeHeading(displayOrientation, fusedMatrix);
      lastSlowUpdateMillis = timestamp;
    }

    // Correct the estimate towards the latest input matrix.
    applyCorrection(timestamp);
  }
  
  @Override
  public final void setGeomagneticReference(
      float latitude, float longitude, float altitude, long timestamp) {
    float geomagneticFieldStrengthUT;
    // Although we could estimate the field strength from a generalized formula, we will just
    // require the full set of information.
    if (!Float.isNaN(latitude) && !Float.isNaN(longitude) && !Float.isNaN(altitude)
        && altitude >= 0) {
      GeomagneticField field = new GeomagneticField(latitude, longitude, altitude, timestamp);
      // GeomagneticField reports nanotesla; dividing by 1000 gives uT, so 48000 nT becomes 48 uT.
      geomagneticFieldStrengthUT = (float) (field.getFieldStrength() / 1000.0);
      magneticFieldStrength = geomagneticFieldStrengthUT;
    } else {
      // magneticFieldStrength keeps its previous value on this path; only the estimator receives
      // the default.
      geomagneticFieldStrengthUT = 45f; // Typical average field strength.
    }
    
    if (accuracyEstimator == null) {
      accuracyEstimator = new HeadingAccuracyEstimator(geomagneticFieldStrengthUT, null, null);
    } else {
      // Reusing the estimator keeps the filter's reference but clears all windows, so warm-up
      // starts again.
      accuracyEstimator.reset(geomagneticFieldStrengthUT);
    }
  }
}
