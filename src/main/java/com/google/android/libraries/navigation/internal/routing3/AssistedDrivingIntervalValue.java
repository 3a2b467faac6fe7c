/*
 * Immutable value for one assisted driving interval: two offsets and two lengths, in meters and
 * seconds, plus the visual delay flag and its start and end in meters. All seven fields are set
 * once in the constructor. AssistedDrivingIntervalBuilderImpl.build calls it after checking that
 * every property was set. equals, hashCode and toString all cover the same seven fields.
 */
package com.google.android.libraries.navigation.internal.routing3;

/** Value implementation of {@link AssistedDrivingInterval}. */
final class AssistedDrivingIntervalValue extends AssistedDrivingInterval {
  private final int offsetMeters;
  private final int offsetSeconds;
  private final int lengthMeters;
  private final int lengthSeconds;
  private final boolean hasPolylineVisualDelay;
  private final int polylineVisualDelayStartMeters;
  private final int polylineVisualDelayEndMeters;

  /**
   * The parameter order (two offsets, two lengths, then the flag before its start and end) must
   * match the call in AssistedDrivingIntervalBuilderImpl.build; swapping two int arguments would
   * still compile.
   */
  AssistedDrivingIntervalValue(
      int offsetMeters,
      int offsetSeconds,
      int lengthMeters,
      int lengthSeconds,
      boolean hasPolylineVisualDelay,
      int polylineVisualDelayStartMeters,
      int polylineVisualDelayEndMeters) {
    this.offsetMeters = offsetMeters;
    this.offsetSeconds = offsetSeconds;
    this.lengthMeters = lengthMeters;
    this.lengthSeconds = lengthSeconds;
    this.hasPolylineVisualDelay = hasPolylineVisualDelay;
    this.polylineVisualDelayStartMeters = polylineVisualDelayStartMeters;
    this.polylineVisualDelayEndMeters = polylineVisualDelayEndMeters;
  }

  @Override
  public int getOffsetMeters() {
    return offsetMeters;
  }

  @Override
  public int getOffsetSeconds() {
    return offsetSeconds;
  }

  @Override
  public int getLengthMeters() {
    return lengthMeters;
  }

  @Override
  public int getLengthSeconds() {
    return lengthSeconds;
  }

  @Override
  public boolean hasPolylineVisualDelay() {
    return hasPolylineVisualDelay;
  }

  @Override
  public int getPolylineVisualDelayStartMeters() {
    return polylineVisualDelayStartMeters;
  }

  @Override
  public int getPolylineVisualDelayEndMeters() {
    return polylineVisualDelayEndMeters;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AssistedDrivingInterval is compared through its getters, so an interval from another
    // implementation with the same seven values equals this one.
    if (o instanceof AssistedDrivingInterval) {
      AssistedDrivingInterval that = (AssistedDrivingInterval) o;
      return this.offsetMeters == that.getOffsetMeters()
          && this.offsetSeconds == that.getOffsetSeconds()
          && this.lengthMeters == that.getLengthMeters()
          && this.lengthSeconds == that.getLengthSeconds()
          && this.hasPolylineVisualDelay == that.hasPolylineVisualDelay()
          && this.polylineVisualDelayStartMeters == that.getPolylineVisualDelayStartMeters()
          && this.polylineVisualDelayEndMeters == that.getPolylineVisualDelayEndMeters();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, in declaration order, so the hash
    // depends on which field holds which value; int overflow just wraps. The boolean contributes
    // 1231 or 1237, the same numbers Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= offsetMeters;
    h$ *= 1000003;
    h$ ^= offsetSeconds;
    h$ *= 1000003;
    h$ ^= lengthMeters;
    h$ *= 1000003;
    h$ ^= lengthSeconds;
    h$ *= 1000003;
    h$ ^= hasPolylineVisualDelay ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= polylineVisualDelayStartMeters;
    h$ *= 1000003;
    h$ ^= polylineVisualDelayEndMeters;
    return h$;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, which differs from the getter order in
    // AssistedDrivingInterval.
    return "AssistedDrivingInterval{"
        + "offsetMeters=" + offsetMeters
        + ", offsetSeconds=" + offsetSeconds
        + ", lengthMeters=" + lengthMeters
        + ", lengthSeconds=" + lengthSeconds
        + ", hasPolylineVisualDelay=" + hasPolylineVisualDelay
        + ", polylineVisualDelayStartMeters=" + polylineVisualDelayStartMeters
        + ", polylineVisualDelayEndMeters=" + polylineVisualDelayEndMeters
        + "}";
  }

}
