package com.google.android.libraries.navigation.internal.restrictions;

import com.google.android.libraries.navigation.internal.events.TickListener;
import com.google.android.libraries.navigation.internal.scheduling.Scheduler;

/** Checks for a day rollover on every tick. */
public final class DayChangeListener implements TickListener {

  private final Scheduler scheduler;
  private final DailyResetTracker dayTracker;

  public DayChangeListener(Scheduler scheduler, DailyResetTracker dayTracker) {
    this.scheduler = scheduler;
    this.dayTracker = dayTracker;
  }

  /** Saves the epoch time in settings when a day rollover is detected. */
  @Override
  public final void onTick(int tickCount) {
    // Reads the setting and clock on every tick.
    DayState dayState = dayTracker.getDayState();
    // Time is saved only on rollover, so the stored value stays the first check time of the day.
    if (dayState.changed) {
      dayTracker.saveDayState(dayState);
    }
  }

  @Override
  public final boolean shouldSkip() {
    return false;
  }
}
