/*
 * Immutable record of one labeling pass: the total label and callout counts, how many labels were
 * placeable, the pass start and end times in milliseconds, and the current label size.
 * LastLabelingPassStatsBuilder creates it only once all six values have been set. equals compares
 * against any LabelerStats.LabelingPassStats through its getters, and hashCode mixes the same six
 * values in the same order, so the two stay consistent.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class AutoLabelingPassStats extends LabelerStats.LabelingPassStats {
  private final int totalLabelCount;
  private final int totalCalloutCount;
  private final int placeableLabelsCount;
  private final long passStartTimeMillis;
  private final long passEndTimeMillis;
  private final int currentLabelSize;

  AutoLabelingPassStats(
      int totalLabelCount,
      int totalCalloutCount,
      int placeableLabelsCount,
      long passStartTimeMillis,
      long passEndTimeMillis,
      int currentLabelSize) {
    this.totalLabelCount = totalLabelCount;
    this.totalCalloutCount = totalCalloutCount;
    this.placeableLabelsCount = placeableLabelsCount;
    this.passStartTimeMillis = passStartTimeMillis;
    this.passEndTimeMillis = passEndTimeMillis;
    this.currentLabelSize = currentLabelSize;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelerStats.LabelingPassStats) {
      LabelerStats.LabelingPassStats that = (LabelerStats.LabelingPassStats) o;
      // All six values are compared with ==, including the two long timestamps, so equal stats
      // from another LabelingPassStats implementation also compare equal.
      return this.totalLabelCount == that.getTotalLabelCount()
          && this.totalCalloutCount == that.getTotalCalloutCount()
          && this.placeableLabelsCount == that.getPlaceableLabelsCount()
          && this.passStartTimeMillis == that.getPassStartTimeMillis()
          && this.passEndTimeMillis == that.getPassEndTimeMillis()
          && this.currentLabelSize == that.getCurrentLabelSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.totalLabelCount;
    h$ *= 1000003;
    h$ ^= this.totalCalloutCount;
    h$ *= 1000003;
    h$ ^= this.placeableLabelsCount;
    h$ *= 1000003;
    // Each long is folded to an int by XORing its high 32 bits into its low 32 bits. For example,
    // 4294967297 (high word 1, low word 1) folds to 0.
    h$ ^= (int) ((this.passStartTimeMillis >>> 32) ^ this.passStartTimeMillis);
    h$ *= 1000003;
    h$ ^= (int) ((this.passEndTimeMillis >>> 32) ^ this.passEndTimeMillis);
    h$ *= 1000003;
    h$ ^= this.currentLabelSize;
    return h$;
  }

  @Override
  public String toString() {
    // Output is prefixed LastLabelingPassStats{ and lists the fields in constructor order.
    return "LastLabelingPassStats{"
        + "totalLabelCount="
        + totalLabelCount
        + ", "
        + "totalCalloutCount="
        + totalCalloutCount
        + ", "
        + "placeableLabelsCount="
        + placeableLabelsCount
        + ", "
        + "passStartTimeMillis="
        + passStartTimeMillis
        + ", "
        + "passEndTimeMillis="
        + passEndTimeMillis
        + ", "
        + "currentLabelSize="
        + currentLabelSize
        + "}";
  }

  @Override
  public int getCurrentLabelSize() {
    return currentLabelSize;
  }

  @Override
  public int getPlaceableLabelsCount() {
    return placeableLabelsCount;
  }

  @Override
  public int getTotalCalloutCount() {
    return totalCalloutCount;
  }

  @Override
  public int getTotalLabelCount() {
    return totalLabelCount;
  }

  @Override
  public long getPassEndTimeMillis() {
    return passEndTimeMillis;
  }

  @Override
  public long getPassStartTimeMillis() {
    return passStartTimeMillis;
  }
}
