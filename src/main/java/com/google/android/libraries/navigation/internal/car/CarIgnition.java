/*
 * Carries one IgnitionState value and implements three g_2 accessors with fixed results. b returns
 * a constant key, a returns null and c returns true, whatever ignitionState holds.
 */
package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

/**
 * The state of the ignition
 */
@com.google.android.libraries.navigation.internal.jg.a_2
public final class CarIgnition extends com.google.android.libraries.navigation.internal.nr.d
    implements com.google.android.libraries.navigation.internal.nr.g_2 {

  /**
   * Ignition states.
   */
  public enum IgnitionState {
    /**
     * Each constant carries an integer code, running from -1 for INVALID up to 5 for START.
     */
    IGNITION_STATE_INVALID(-1),
    IGNITION_STATE_UNDEFINED(0),
    IGNITION_STATE_LOCK(1),
    IGNITION_STATE_OFF(2),
    IGNITION_STATE_ACC(3),
    IGNITION_STATE_ON(4),
    IGNITION_STATE_START(5);

    private final int code;

    private IgnitionState(int code) {
      this.code = code;
    }
  }

  /**
   * Being a reference field, this is null until a caller assigns it, and toString then prints it
   * as null.
   */
  public IgnitionState ignitionState;

  public CarIgnition() {}

  @Override
  public String b() {
    return "car-ignition-state";
  }

  @Override
  public String a() {
    return null;
  }

  @Override
  public String toString() {
    return aq.a(this)
        .a("ignitionState", ignitionState)
        .toString();
  }

  @Override
  public boolean c() {
    return true;
  }
}
