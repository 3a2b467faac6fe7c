package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

/**
 * GNSS satellite information: number of satellites in view, satellites used for fix, and the
 * fifth or worst signal-to-noise ratio.
 */
@com.google.android.libraries.navigation.internal.jg.a_2
public final class GpsSatelliteInfo extends com.google.android.libraries.navigation.internal.nr.d {

  /**
   * Number used in fix.
   */
  public int numUsedInFix;

  /**
   * Number in view.
   */
  public int numInView;

  /**
   * Fifth or worst signal-to-noise ratio. NaN if unavailable. See {@link #hasSnr} method for use.
   */
  public float fifthOrWorstSnr;

  /**
   * Leaves fifthOrWorstSnr at 0, not NaN, so hasSnr returns true until a caller sets NaN.
   */
  public GpsSatelliteInfo() {}

  /** Returns whether {@link #fifthOrWorstSnr} holds a valid value. */
  public boolean hasSnr() {
    // Needs isNaN, because NaN never compares equal to itself.
    return !Float.isNaN(fifthOrWorstSnr);
  }

  @Override
  public String toString() {
    return aq.a(this)
        .a("numUsedInFix", numUsedInFix)
        .a("numInView", numInView)
        .a("fifthOrWorstSnr", fifthOrWorstSnr)
        .toString();
  }
}
