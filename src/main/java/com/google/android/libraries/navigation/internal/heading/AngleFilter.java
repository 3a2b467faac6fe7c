package com.google.android.libraries.navigation.internal.heading;

/**
 * Smoothing filter for angles (represented as degrees). Given an angle estimate and time since last
 * estimate, the estimate's value and rate-of-change will be smoothed over time with awareness of
 * the 0-360 wraparound point.
 */
public final class AngleFilter {

  /**
   * Degrees per filter step; reset to zero whenever the filter restarts after a long gap.
   */
  private float angularVelocity = 0;
  private float currentAngle;
  private final boolean wrapAround;
  private long lastTimestamp = 0;

  /**
   * Constructs the filter for angles.
   *
   * @param wrapAround true if the angles should wrap around 0-360, false otherwise.
   */
  public AngleFilter(boolean wrapAround) {
    this.wrapAround = wrapAround;
  }

  /**
   * Updates the filter with a new angle measurement. Return the filtered angle.
   *
   * @param timeMs the current timestamp in milliseconds.
   * @param degrees the current angle, in degrees.
   */
  public final float update(long timeMs, float degrees) {
    // A zero timestamp means no prior update, and a clock that went backwards restarts the filter
    // at the new reading.
    if (lastTimestamp == 0 || timeMs < lastTimestamp) {
      currentAngle = degrees;
    } else {
      if (wrapAround) {
        // If the value is more than half the period from the current reading, consider the shorter
        // distance around the wrap-around point to be the real change.
        if (Math.abs(2 * (degrees - currentAngle)) > 360.0f) {
          if (degrees < currentAngle) {
            degrees += 360.0f;
          } else {
            degrees -= 360.0f;
          }
        }
      }

      // Time is measured in 100 ms units, so a 250 ms gap gives 2.5 units and a gap over 1000 ms
      // resets the filter.
      float timeDelta = (timeMs - lastTimestamp) / 100.0f;
      // If the time since the last angle update is too large or negative, just reset the filter
      // state by setting the estimate angle to the latest measurement.
      if (timeDelta > 10.0f || timeDelta < 0) {
        currentAngle = degrees;
        angularVelocity = 0.0f;
      } else {
        // Time delta is valid, continue the filter
        float deltaT = 0.5f;
        // Integrates in fixed half-unit (50 ms) steps with a shorter last step, e.g. 2.5 units
        // runs five steps of 0.5.
        for (; timeDelta > 0; timeDelta -= deltaT) {
          advance(Math.min(deltaT, timeDelta), degrees);
        }
      }
    }
    lastTimestamp = timeMs;

    // Normalizes into [0, 360) only after filtering, so the unwrapped reading above still works
    // against an unwrapped estimate.
    if (wrapAround) {
      while (currentAngle >= 360.0f) {
        currentAngle -= 360.0f;
      }
      while (currentAngle < 0.0f) {
        currentAngle += 360.0f;
      }
    }

    return currentAngle;
  }

  /**
   * One step of a second-order filter: velocity grows with the squared error and is then damped.
   */
  private void advance(float timeDelta, float degrees) {
    float err = degrees - currentAngle;
    float scaledError = err / 10.0f;
    float breakBase = 1.0f;
    float breakX = 0.5f;
    // Keeps the error's sign while scaling by its square, so large errors accelerate much harder
    // than small ones.
    angularVelocity += Math.abs(scaledError) * scaledError * timeDelta;
    if (angularVelocity != 0.0f) {
      float ratio = scaledError * 10.0f / angularVelocity;
      // Damping ranges from 0.5 to 1.5 and is strongest when the velocity is large compared with
      // the error.
      float breakWeight = (float) (Math.exp(-ratio * ratio) * breakBase + breakX);
      // A step that would overshoot the damping stops the motion outright rather than reversing
      // the velocity.
      if (breakWeight * timeDelta >= 1.0f) {
        angularVelocity = 0.0f;
      } else {
        angularVelocity -= breakWeight * angularVelocity * timeDelta;
        currentAngle += timeDelta * angularVelocity;
      }
    }
  }

}
