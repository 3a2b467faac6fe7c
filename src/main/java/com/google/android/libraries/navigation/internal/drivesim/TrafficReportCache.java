package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.trips.EncodedTrip;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.navstate.GuidanceState;
import com.google.android.libraries.navigation.internal.prompts.TimedPrompt;
import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;
import com.google.android.libraries.navigation.internal.session.NavigationContext;
import com.google.android.libraries.navigation.internal.session3.SessionListener;
import com.google.android.libraries.navigation.internal.events3.ArrivalTarget;

/**
 * Tracks the pending traffic report and the history it belongs to.
 */
public final class TrafficReportCache implements SessionListener {
  private final ConfigProvider eventBus;

  /**
   * Set together with the history's time; a report only becomes pending when it is newer than this
   * time.
   */
  private HistoryEntry historyEntry;
  private ReportEntry pendingReport;
  /**
   * Timestamp of the last report committed by takePendingHistory; -1 after reset, so any
   * non-negative report time passes.
   */
  private long lastHistoryTime;

  public TrafficReportCache(ConfigProvider eventBus) {
    this.eventBus = eventBus;
  }

  private EncodedTrip currentHistory() {
    return historyEntry != null ? historyEntry.history : null;
  }

  /** Returns the current traffic report if it should be sent, otherwise null. */
  public RestrictionLocation findTrafficReport(GuidanceState input) {
    if (!input.status.isValid()) {
      return null;
    }

    // Reports are dropped unless the guidance state passes thresholds of 0.8 and 35.
    if (!input.passesThresholds(0.8, 35)) {
      return null;
    }

    RestrictionLocation report = input.current.trafficReport;
    return offerReport(report, input.current.reportTime) ? report : null;
  }

  /** Resets the cache. */
  public void reset() {
    historyEntry = null;
    pendingReport = null;
    lastHistoryTime = -1L;
  }

  /**
   * Commits the time of the pending report, if any, and returns the current history.
   *
   * @return The current history, or null if there is none.
   */
  public EncodedTrip takePendingHistory() {
    // Committing the pending time here means later offers at or before that time are rejected.
    ReportEntry report = pendingReport;
    if (report != null) {
      lastHistoryTime = report.timestamp;
      pendingReport = null;
    }

    return currentHistory();
  }

  @Override
  public void onStateChanged(NavigationContext navigationContext) {
    // Subscribes before reset so history events arriving afterwards land in a cleared cache.
    TrafficReportCacheSubscriber.subscribe(eventBus, this);
    reset();
  }

  @Override
  public void onActiveChanged(boolean isActive) {
    // Unregisters on any activity change, whether isActive is true or false.
    eventBus.unregister(this);
    reset();
  }

  public void onHistoryEvent(ArrivalTarget event) {
    if (event.target instanceof TimedPrompt) {
      TimedPrompt ptsEvent = (TimedPrompt) event.target;
      // Events whose target is not a TimedPrompt leave the history unchanged.
      historyEntry = new HistoryEntry(ptsEvent.details.history, ptsEvent.timestamp);
    }
  }

  /**
   * Resets the cache and sets the given history.
   */
  public void setHistory(EncodedTrip history, long timestamp) {
    reset();
    historyEntry = new HistoryEntry(history, timestamp);
  }

  /**
   * Offers a traffic report to the cache.
   *
   * @param report The traffic report.
   * @param timestamp The time of the report.
   * @return whether the report was accepted as the pending report.
   */
  private boolean offerReport(RestrictionLocation report, long timestamp) {
    if (report == null) {
      return false;
    }
    // Bit 8 of presenceBits marks a report carrying a history token; reports without it are logged
    // and rejected.
    if ((report.presenceBits & 8) == 0) {
      Diagnostics.log("Found traffic report without history token");
      return false;
    }
    // A report must be newer than the current history, newer than the last committed report, and
    // no older than the pending one.
    if (historyEntry == null || timestamp > historyEntry.time) {
      if (timestamp > lastHistoryTime && (pendingReport == null || timestamp >= pendingReport.timestamp)) {
        // Re-offering the same report object with the same timestamp is a no-op, so it is not
        // accepted twice.
        if (pendingReport == null || timestamp != pendingReport.timestamp || report != pendingReport.report) {
          if (report.isHistoryReset) {
            // A history-reset report replaces the history and clears any pending report, and
            // returns false because nothing stays pending.
            setHistory(report.history, timestamp);
          } else {
            pendingReport = new ReportEntry(report, timestamp);
            return true;
          }
        }
      }
    }
    return false;
  }
}
