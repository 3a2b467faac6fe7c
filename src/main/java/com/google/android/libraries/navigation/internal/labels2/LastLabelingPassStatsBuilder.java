/*
 * Collects the six values of a labeling pass and builds an AutoLabelingPassStats from them. Each
 * setter stores one value, records it in a bit of setBits and returns the builder for chaining,
 * and build refuses to run until all six bits are set. The setter names differ from the fields
 * they fill: setBottom sets totalLabelCount, setRight totalCalloutCount, setTop
 * placeableLabelsCount, setDuration the start time, setTimestamp the end time and setLeft
 * currentLabelSize.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LastLabelingPassStatsBuilder extends LabelQueryBuilder {

  private long passEndTimeMillis;
  private long passStartTimeMillis;
  /**
   * One bit per required value: 1 totalLabelCount, 2 totalCalloutCount, 4 placeableLabelsCount, 8
   * passStartTimeMillis, 16 passEndTimeMillis, 32 currentLabelSize. 63 means all six are set, and
   * setting a value again only overwrites it.
   */
  private byte setBits;
  private int currentLabelSize;
  private int placeableLabelsCount;
  private int totalCalloutCount;
  private int totalLabelCount;

  public LastLabelingPassStatsBuilder() {}

  @Override
  public LabelQueryBuilder setLeft(int currentLabelSize) {
    this.currentLabelSize = currentLabelSize;
    this.setBits = (byte) (this.setBits | 32);
    return this;
  }

  @Override
  public LabelQueryBuilder setDuration(long passStartTimeMillis) {
    this.passStartTimeMillis = passStartTimeMillis;
    this.setBits = (byte) (this.setBits | 8);
    return this;
  }

  @Override
  public LabelQueryBuilder setRight(int i) {
    this.totalCalloutCount = i;
    this.setBits = (byte) (this.setBits | 2);
    return this;
  }

  @Override
  public LabelQueryBuilder setBottom(int i) {
    this.totalLabelCount = i;
    this.setBits = (byte) (this.setBits | 1);
    return this;
  }

  @Override
  public LabelQueryBuilder setTimestamp(long passEndTimeMillis) {
    this.passEndTimeMillis = passEndTimeMillis;
    this.setBits = (byte) (this.setBits | 16);
    return this;
  }

  @Override
  public LabelQueryBuilder setTop(int i) {
    this.placeableLabelsCount = i;
    this.setBits = (byte) (this.setBits | 4);
    return this;
  }

  @Override
  public LabelerStats.LabelingPassStats build() {
    // If only setBottom and setRight were called, setBits is 3 and the message lists
    // placeableLabelsCount, passStartTimeMillis, passEndTimeMillis and currentLabelSize.
    if (this.setBits != 63) {
      StringBuilder builder = new StringBuilder();
      if ((this.setBits & 1) == 0) {
        builder.append(" totalLabelCount");
      }
      if ((this.setBits & 2) == 0) {
        builder.append(" totalCalloutCount");
      }
      if ((this.setBits & 4) == 0) {
        builder.append(" placeableLabelsCount");
      }
      if ((this.setBits & 8) == 0) {
        builder.append(" passStartTimeMillis");
      }
      if ((this.setBits & 16) == 0) {
        builder.append(" passEndTimeMillis");
      }
      if ((this.setBits & 32) == 0) {
        builder.append(" currentLabelSize");
      }
      throw new IllegalStateException("Missing required properties:".concat(String.valueOf(builder)));
    }
    return new AutoLabelingPassStats(
        this.totalLabelCount,
        this.totalCalloutCount,
        this.placeableLabelsCount,
        this.passStartTimeMillis,
        this.passEndTimeMillis,
        this.currentLabelSize);
  }
}
