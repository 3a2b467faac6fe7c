/*
 * Mutable builder that collects the seven properties of an assisted driving interval and turns
 * them into an AssistedDrivingIntervalValue. Each setter stores its value and sets its own bit in
 * initBits. build succeeds only once all seven bits are set. AssistedDrivingInterval.builder
 * presets the three visual delay properties, so callers of that builder have to supply the two
 * offsets and the two lengths.
 */
package com.google.android.libraries.navigation.internal.routing3;

final class AssistedDrivingIntervalBuilderImpl extends AssistedDrivingIntervalBuilder {
  private int offsetMeters;
  private int offsetSeconds;
  private int lengthMeters;
  private int lengthSeconds;
  private boolean hasPolylineVisualDelay;
  private int polylineVisualDelayStartMeters;
  private int polylineVisualDelayEndMeters;
  /**
   * One bit per property, 0x1 through 0x40 in setter order; all seven together make 0x7F.
   */
  private byte initBits;

  @Override
  public AssistedDrivingIntervalBuilder setOffsetMeters(int offsetMeters) {
    this.offsetMeters = offsetMeters;
    // Calling a setter again overwrites the value; the bit simply stays set.
    initBits |= 0x1;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setOffsetSeconds(int offsetSeconds) {
    this.offsetSeconds = offsetSeconds;
    initBits |= 0x2;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setLengthMeters(int lengthMeters) {
    this.lengthMeters = lengthMeters;
    initBits |= 0x4;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setLengthSeconds(int lengthSeconds) {
    this.lengthSeconds = lengthSeconds;
    initBits |= 0x8;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setHasPolylineVisualDelay(boolean hasPolylineVisualDelay) {
    this.hasPolylineVisualDelay = hasPolylineVisualDelay;
    initBits |= 0x10;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setPolylineVisualDelayStartMeters(
      int polylineVisualDelayStartMeters) {
    this.polylineVisualDelayStartMeters = polylineVisualDelayStartMeters;
    initBits |= 0x20;
    return this;
  }

  @Override
  public AssistedDrivingIntervalBuilder setPolylineVisualDelayEndMeters(
      int polylineVisualDelayEndMeters) {
    this.polylineVisualDelayEndMeters = polylineVisualDelayEndMeters;
    initBits |= 0x40;
    return this;
  }

  @Override
  public AssistedDrivingInterval build() {
    // Example: if only the three visual delay properties were set, initBits is 0x70 and the
    // message lists offsetMeters, offsetSeconds, lengthMeters and lengthSeconds.
    if (initBits != 0x7F) {
      StringBuilder missing = new StringBuilder();
      if ((initBits & 0x1) == 0) {
        missing.append(" offsetMeters");
      }
      if ((initBits & 0x2) == 0) {
        missing.append(" offsetSeconds");
      }
      if ((initBits & 0x4) == 0) {
        missing.append(" lengthMeters");
      }
      if ((initBits & 0x8) == 0) {
        missing.append(" lengthSeconds");
      }
      if ((initBits & 0x10) == 0) {
        missing.append(" hasPolylineVisualDelay");
      }
      if ((initBits & 0x20) == 0) {
        missing.append(" polylineVisualDelayStartMeters");
      }
      if ((initBits & 0x40) == 0) {
        missing.append(" polylineVisualDelayEndMeters");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The builder is not reset, so build can be called again and yields an equal value.
    return new AssistedDrivingIntervalValue(
        offsetMeters,
        offsetSeconds,
        lengthMeters,
        lengthSeconds,
        hasPolylineVisualDelay,
        polylineVisualDelayStartMeters,
        polylineVisualDelayEndMeters);
  }

  public AssistedDrivingIntervalBuilderImpl() {
  }
}
