package com.google.android.libraries.navigation.internal.restrictions;

import com.google.android.libraries.navigation.internal.settings.ClientFactory;
import com.google.android.libraries.navigation.internal.settings.PreferenceKeys;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Tracks daily and monthly rollovers.
 *
 * <p>Rollovers are determined in Pacific time.
 */
public final class DailyResetTracker {

  private final ClientFactory settings;
  private final Clock2 clock;

  public DailyResetTracker(ClientFactory settings, Clock2 clock) {
    this.settings = settings;
    this.clock = clock;
  }

  /**
   * Returns what rollovers have occurred between what was stored in the persistent setting and now.
   *
   * <p>Both timestamps are compared in the America/Los_Angeles time zone.
   */
  public final DayState getDayState() {
    long lastKnowledgeMillis = settings.getLong(PreferenceKeys.LAST_DAY_CHECK_TIME, 0L);
    long nowMillis = clock.currentTimeMillis();

    // A fixed zone makes rollovers independent of the device's own time zone.
    TimeZone tz = TimeZone.getTimeZone("America/Los_Angeles");
    Calendar lastKnowledge = Calendar.getInstance(tz);
    lastKnowledge.setTimeInMillis(lastKnowledgeMillis);

    Calendar now = Calendar.getInstance(tz);
    now.setTimeInMillis(nowMillis);

    // If nothing was ever stored (0), both day and month count as rolled over.
    boolean dayRollover =
        (lastKnowledgeMillis == 0
            || lastKnowledge.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)
            || lastKnowledge.get(Calendar.MONTH) != now.get(Calendar.MONTH)
            || lastKnowledge.get(Calendar.YEAR) != now.get(Calendar.YEAR));

    // A month rollover also implies a day rollover.
    boolean monthRollover =
        (lastKnowledgeMillis == 0
            || lastKnowledge.get(Calendar.MONTH) != now.get(Calendar.MONTH)
            || lastKnowledge.get(Calendar.YEAR) != now.get(Calendar.YEAR));

    // The current time is returned so the caller can persist it with saveDayState.
    return new DayState(dayRollover, monthRollover, nowMillis);
  }

  /** Stores the time of the given state as the last known time. */
  public final void saveDayState(DayState dayState) {
    settings.putLong(PreferenceKeys.LAST_DAY_CHECK_TIME, dayState.timeMillis);
  }
}
