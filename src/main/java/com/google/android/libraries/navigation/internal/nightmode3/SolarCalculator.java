/*
 * Estimates from the current time and a location whether it is DAYTIME or NIGHTTIME, returning a
 * SolarState code. stateAt converts degrees to radians and reuses its last answer while time and
 * position stay close. Otherwise it calls computeState and caches the result together with the
 * time and location it used.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import android.location.Location;

/**
 * Class which uses the geophysical coordinates of the device to calculate if the device is
 * currently in daytime or nighttime.
 */
public final class SolarCalculator {
  private static final float SIN_OBLIQUITY = (float) Math.sin(0.409280002117157);
  private final float horizonSin;
  private long lastTimeMillis;
  private Location lastLocation;
  /**
   * 0 means no answer yet, since real answers are 1 or 2.
   */
  private int cachedResult;
  public SolarCalculator() {
    // The horizon angle is in radians, and only its sine is stored.
    this(-0.05235988F);
  }
  private SolarCalculator(float horizon) {
    this.horizonSin = (float) Math.sin(horizon);
  }
  public final int stateAt(Location deviceLocation) {
    final long timeMillis = System.currentTimeMillis();
    // A cache hit needs less than 120000 ms and less than 0.1 degree of change in each coordinate,
    // measured against the location of the last computation. Slow drift therefore reuses one
    // answer until the total move reaches 0.1 degree or the time runs out.
    if (cachedResult != 0
        && Math.abs(timeMillis - lastTimeMillis) < 120000
        && lastLocation != null
        && Math.abs(deviceLocation.getLatitude() - lastLocation.getLatitude()) < 0.1
        && Math.abs(deviceLocation.getLongitude() - lastLocation.getLongitude()) < 0.1) {
      return cachedResult;
    }
    lastLocation = deviceLocation;
    lastTimeMillis = timeMillis;
    // Degrees to radians: 90 degrees becomes about 1.5708.
    final float phi = (float) deviceLocation.getLatitude() * 6.2831855F / 360.0F;
    final float lambda = (float) deviceLocation.getLongitude() * 6.2831855F / 360.0F;
    return (cachedResult = computeState(phi, lambda, timeMillis));
  }
  private final int computeState(float phi, float lambda, long timeMillis) {
    final long J2K_EPOCH = 946728000000L; // Jan 1, 2000 12:00:00 UTC.
    // Coordinates outside range give NIGHTTIME; for example, latitude 200 gives phi of about 3.49,
    // which is above pi.
    if (phi <= -Math.PI || phi >= Math.PI || lambda < -6.2831855F || lambda > 6.2831855F) {
      return SolarState.NIGHTTIME;
    }
    if (timeMillis < J2K_EPOCH) {
      return SolarState.NIGHTTIME;
    }
    // Days since the epoch as a float: 86,400,000 ms after it gives n = 1.
    final float n = (timeMillis - J2K_EPOCH) / 8.64E07F;
    final float Mradians = n * 6.2831855F / 365.25638F + 6.24006F;
    final float cMradians =
        (float) Math.sin(Mradians * 3.0F) * 5.236e-06F
            + ((float) Math.sin(Mradians * 2.0F) * 0.000349066F
                + ((float) Math.sin(Mradians) * 0.0334196F + Mradians));
    final float ETradians = cMradians + 1.7966F + 3.1415927F;
    final float delta = (float) Math.asin(Math.sin(ETradians) * SIN_OBLIQUITY);
    final float cosH =
        (horizonSin - (float) (Math.sin(phi) * Math.sin(delta)))
            / (float) (Math.cos(delta) * Math.cos(phi));
    // Both bounds are handled before acos, which returns NaN outside [-1, 1]: cosH of 1 or more
    // gives DAYTIME, and -1 or less gives NIGHTTIME.
    if (cosH >= 1) {
      return SolarState.DAYTIME;
    }
    if (cosH <= -1) {
      return SolarState.NIGHTTIME;
    }
    final float H = (float) Math.acos(cosH);
    final float Jstar = (float) Math.sin(Mradians) * 0.0053F + (-lambda / 6.2831855F + 0.0009F);
    final float J = (float) Math.sin(ETradians * 2.0F) * -0.0069F + Jstar;
    final float J12 = n - J;
    // Keeps the offset from the nearest whole number, between -0.5 and 0.5; for example, J12 = 3.7
    // rounds to 4, giving -0.3. The state then depends on whether this offset lies within H / 2π
    // of zero.
    final float J12mod = J12 - (float) Math.round(J12);
    if (J12mod >= -H / 6.2831855F && J12mod <= H / 6.2831855F) {
      return SolarState.NIGHTTIME;
    }
    return SolarState.DAYTIME;
  }
}
