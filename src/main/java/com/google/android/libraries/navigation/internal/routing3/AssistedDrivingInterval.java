package com.google.android.libraries.navigation.internal.routing3;

/**
 * An offset describing the boundaries of an assisted driving interval.
 */
public abstract class AssistedDrivingInterval {

  /** Returns a shifted copy of this interval. */
  public static AssistedDrivingInterval shift(
      AssistedDrivingInterval interval,
      int addedOffsetMeters,
      int addedOffsetSeconds) {
    // Only the two offsets move; lengths and visual delay are copied unchanged. For example, 100 m
    // / 10 s shifted by 500 m / 30 s gives 600 m / 40 s with the same length.
    return builder()
        .setOffsetMeters(interval.getOffsetMeters() + addedOffsetMeters)
        .setLengthMeters(interval.getLengthMeters())
        .setOffsetSeconds(interval.getOffsetSeconds() + addedOffsetSeconds)
        .setLengthSeconds(interval.getLengthSeconds())
        .setPolylineVisualDelayStartMeters(interval.getPolylineVisualDelayStartMeters())
        .setPolylineVisualDelayEndMeters(interval.getPolylineVisualDelayEndMeters())
        .setHasPolylineVisualDelay(interval.hasPolylineVisualDelay())
        .build();
  }

  /** The distance offset in meters where the interval starts. */
  public abstract int getOffsetMeters();

  /** The length of the interval in meters. */
  public abstract int getLengthMeters();

  /** Same as {@code getOffsetMeters()} but in seconds. */
  public abstract int getOffsetSeconds();

  /** Same as {@code getLengthMeters()} but in seconds. */
  public abstract int getLengthSeconds();

  /** The start of the polyline visual delay, in meters. */
  public abstract int getPolylineVisualDelayStartMeters();

  /** The end of the polyline visual delay, in meters. */
  public abstract int getPolylineVisualDelayEndMeters();

  /**
   * Return true if the assisted driving interval has a visual delay parameter associated with it.
   */
  public abstract boolean hasPolylineVisualDelay();

  /** Returns a builder for {@link AssistedDrivingInterval}. */
  public static AssistedDrivingIntervalBuilder builder() {
    // Presets the three visual delay properties. The two offsets and two lengths have no default
    // and must be set before build().
    return new AssistedDrivingIntervalBuilderImpl()
        .setHasPolylineVisualDelay(false)
        .setPolylineVisualDelayStartMeters(0)
        .setPolylineVisualDelayEndMeters(0);
  }
}
