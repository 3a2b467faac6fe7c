package com.google.android.libraries.navigation.internal.ut;

/**
 * Base class for distance formats, each applying below an upper bound in meters.
 */
abstract class d {

  private final int a;

  public d(int threshold) {
    this.a = threshold;
  }

  /**
   * Formats the given distance using this format.
   *
   * @param rawDistanceM the distance in meters
   * @param localizedDistance the distance as text, or null
   */
  public abstract String a(int rawDistanceM, String localizedDistance);

  /** Whether the distance is below this format's upper bound. */
  public final boolean a(int rawDistanceM) {
    // Strict: a distance equal to the bound goes to the next format; an Integer.MAX_VALUE bound
    // accepts every other int.
    return rawDistanceM < a;
  }
}
