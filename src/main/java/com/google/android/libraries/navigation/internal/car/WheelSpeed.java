package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

/**
 * Contains data received from a wheel speed sensor of a car.
 */
@com.google.android.libraries.navigation.internal.jg.a_2
public final class WheelSpeed extends com.google.android.libraries.navigation.internal.nr.d {

  /**
   * Wheel speed.
   */
  public float wheelSpeed;

  /**
   * The field is written directly and starts at 0 until set.
   */
  public WheelSpeed() {}

  @Override
  public String toString() {
    return aq.a(this)
        .a("wheelSpeed", wheelSpeed)
        .toString();
  }
}
