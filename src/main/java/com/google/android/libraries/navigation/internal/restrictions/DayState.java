package com.google.android.libraries.navigation.internal.restrictions;

/** The app's current knowledge about the daily and monthly rollover state. */
public final class DayState {
  /**
   * True when the day changed since the stored time.
   */
  public final boolean changed;
  public final boolean monthChanged;
  /**
   * The moment of the check, which is what saveDayState persists.
   */
  public final long timeMillis;

  public DayState(boolean changed, boolean monthChanged, long timeMillis) {
    this.changed = changed;
    this.monthChanged = monthChanged;
    this.timeMillis = timeMillis;
  }
}
