/*
 * Keeps one heading estimate in degrees, with a deviation, and updates it from an optional
 * location fix and an optional motion reading. A calibrated motion heading with accuracy of 15 or
 * less comes first. Next comes a fresh fix bearing whose deviation is 15 or less. With only
 * uncalibrated motion, the old estimate is extrapolated by the rotation rate and its deviation
 * grows. With no estimate, bearingEstimate is -1 and deviation is Float.MAX_VALUE.
 */
package com.google.android.libraries.navigation.internal.heading;

import android.location.Location;

import com.google.android.libraries.navigation.internal.headingevents.GestureEndEvent;
import com.google.android.libraries.navigation.internal.location.LocationFix;
import com.google.android.libraries.navigation.internal.orientation.MathUtil;

import java.util.concurrent.TimeUnit;

/**
 * Maintains an estimate for the current heading, using location bearings and/or motion readings.
 */
public final class HeadingEstimator {
  /** Last sensor or location bearing estimate. */
  public float bearingEstimate = -1.0f;

  // Deviation estimate for the current heading estimate.
  public float deviation = Float.MAX_VALUE;

  private long lastUpdateTime = Long.MIN_VALUE;
  private long lastSampleTime = Long.MIN_VALUE;

  public final void update(long clockTimeMs, LocationFix fix, GestureEndEvent motion) {
    long bearingEstimateTime = Long.MIN_VALUE;
    float bearingDirection = -1;
    float bearingDeviation = Float.MAX_VALUE;

    if (fix != null) {
      // Prefers the time the fix was received; a receivedTimeMs of 0 falls back to the fix's own
      // time.
      long locationTimeMs = fix.receivedTimeMs == 0 ? fix.fixTimeMs : fix.receivedTimeMs;
      float locationTimeDiffSec = elapsedSeconds(clockTimeMs, locationTimeMs);
      if (locationTimeDiffSec < 15 && isUsableBearing(fix)) {
        bearingEstimateTime = clockTimeMs;
        bearingDirection = fix.getBearing();
        // Deviation is the scaled age plus the angle whose radians are 1/speed. A 2 s old fix at
        // 10 m/s gives 3.0 + 5.73 = 8.73 degrees, which is usable. Below about 3.8 m/s the speed
        // term alone exceeds 15.
        bearingDeviation =
            locationTimeDiffSec + (float) Math.toDegrees(1.0 / fix.getSpeed());
      }
    }
    // Motion counts only with a known accuracy and a nonzero rotation rate; otherwise the fix
    // alone decides.
    if (motion != null && motion.getAccuracy() != Float.MAX_VALUE && motion.getRotationRate() != 0f) {
      if (lastSampleTime == Long.MIN_VALUE || (clockTimeMs - lastSampleTime) > 5000) {
        lastSampleTime = clockTimeMs;
      }
      if (motion.isCalibrated() && (motion.getAccuracy() <= 15)) {
        // calibrated
        bearingEstimate = blendAngle(bearingEstimate, motion.getHeading(), 0.9f);
        deviation = motion.getAccuracy();
        lastUpdateTime = clockTimeMs;
        return;
      } else if (bearingDeviation <= 15) {
        // Use the latest available fix bearing, extrapolated by the motion's rotation rate.
        float timeDelta = -motion.getRotationRate() * (clockTimeMs - bearingEstimateTime) / 1000.0f;
        bearingEstimate = blendAngle(bearingEstimate, bearingDirection + timeDelta, 0.9f);
        deviation = bearingDeviation;
        lastUpdateTime = clockTimeMs;
      } else if (bearingEstimate != -1 && deviation != Float.MAX_VALUE) {
        // A turn faster than 100 in magnitude discards the estimate instead of extrapolating it.
        if (Math.abs(motion.getRotationRate()) > 100) {
          bearingEstimate = -1;
          deviation = Float.MAX_VALUE;
          lastUpdateTime = Long.MIN_VALUE;
          return;
        }
        // Update existing heading estimate
        // Low-pass filter the current estimate towards the current heading readings reported by the
        // sensor
        float timeDelta = -motion.getRotationRate() * (clockTimeMs - lastUpdateTime) / 1000.0f;
        // Extrapolates against the rotation rate's sign: a rate of 10 over 500 ms since the last
        // update moves the estimate by -5 degrees.
        float angle = bearingEstimate + timeDelta;
        bearingEstimate = blendAngle(bearingEstimate, angle, 0.1f);
        // increase deviation 15 degrees/min
        deviation = (clockTimeMs - lastUpdateTime) * 0.00025f + deviation;
        lastUpdateTime = clockTimeMs;
      }
    } else if (bearingDeviation <= 15) {
      // bearing
      bearingEstimate = blendAngle(bearingEstimate, bearingDirection, 0.9f);
      deviation = bearingDeviation;
      lastUpdateTime = clockTimeMs;
    } else {
      bearingEstimate = -1;
      deviation = Float.MAX_VALUE;
      lastUpdateTime = Long.MIN_VALUE;
    }
  }

  /**
   * Age in seconds times 1.5, clamped at zero for timestamps in the future: a fix 4000 ms old
   * gives 6.0.
   */
  private static float elapsedSeconds(long currentTimeMs, long locationTimeMs) {
    return Math.max(0, currentTimeMs - locationTimeMs)
        * 1.5f
        / TimeUnit.SECONDS.toMillis(1);
  }

  /**
   * @return true if the Location contains a valid bearing measurement, false otherwise.
   */
  private static boolean isUsableBearing(Location l) {
    // Rejects a bearing of exactly 0 and a speed of zero, so the 1/speed term in update never sees
    // zero.
    return l != null
        && l.hasBearing()
        && l.hasSpeed()
        && l.getSpeed() > 0
        && l.getBearing() > 0
        && l.getBearing() <= 360;
  }

  /**
   * @return an estimate of the true average bearing value (avg. degrees) of the two bearing
   *     measurements
   */
  private static float blendAngle(float previousBearingAvg, float nextBearingReading, float weightFactor) {
    // A negative previous value means there is no estimate yet, so the reading is taken as is.
    if (previousBearingAvg < 0) {
      return nextBearingReading;
    }
    if (Math.abs(nextBearingReading - previousBearingAvg) < 180) {
      return androidx.appcompat.graphics.drawable.a_2.b(
          1.0f, weightFactor, nextBearingReading, previousBearingAvg * weightFactor);
    }
    // Across the 0/360 seam the larger angle is shifted down by 360 before weighting, and
    // weightFactor goes to the previous value. For example, 350 then 10 at 0.9 gives 0.1*10 +
    // 0.9*(-10) = -8, which is then passed to MathUtil.wrapAngle with bounds 0 and 360.
    if (nextBearingReading > previousBearingAvg) {
      return MathUtil.wrapAngle(
          weightFactor * previousBearingAvg + (1 - weightFactor) * (nextBearingReading - 360), 0, 360);
    } else {
      return MathUtil.wrapAngle(
          (1 - weightFactor) * nextBearingReading + (weightFactor) * (previousBearingAvg - 360), 0, 360);
    }
  }
}
