package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.pz.b_2;

/** Holds a time value read from a clock. */
public final class ClockMark {

  /**
   * Captures the clock reading once; the mark keeps that value after the clock moves on.
   */
  public static ClockMark of(b_2 clock) {
    return new ClockMark(clock.c());
  }

  private ClockMark(long millis) {
    this.millis = millis;
  }

  public final long millis;
}
