/*
 * Follows one offline request from PENDING to a single end state, SUCCESS or ERROR, and records
 * metrics along the way. The constructor starts a timer from the sink's event metric and fetches
 * the timer and distribution metrics. succeed stops that timer and, when notifyOnSuccess is set
 * and tracking was enabled, records 0 in the distribution. Both transition methods are
 * synchronized and act only from PENDING; any other call logs an unexpected-transition message and
 * leaves the state as it is.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.clearcut.EventMetric;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.clearcut.TimerMetric;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/** Tracks the state transitions of an offline request and records its metrics. */
public final class OfflineRequestTracker {
  /** Timer started when the tracker is created and stopped on success. */
  private final ScopedTimer handle;

  public final TimerMetric result;

  /** PENDING if tracking was enabled at construction, DISABLED otherwise. */
  private final OfflineState initialState;

  private final DistributionMetric dispatcher;

  private final boolean notifyOnSuccess;

  /** The current state of the offline request. */
  private OfflineState state;

  public OfflineRequestTracker(
      ConfigurableMetricSink metrics, boolean enabled, boolean notifyOnSuccess) {
    // The casts rely on the sink returning these metric types for these keys; a different type
    // throws ClassCastException during construction.
    EventMetric event = (EventMetric) metrics.get(MetricKeys.EVENT);
    this.handle = event.startTimer();

    this.result = (TimerMetric) metrics.get(MetricKeys.TIMER);
    this.dispatcher = (DistributionMetric) metrics.get(MetricKeys.DISTRIBUTION);

    // initialState only decides whether succeed records the distribution value; state starts at
    // PENDING even when tracking is disabled, so transitions and the timer still work.
    this.initialState = enabled ? OfflineState.PENDING : OfflineState.DISABLED;
    this.state = OfflineState.PENDING;
    this.notifyOnSuccess = notifyOnSuccess;
  }

  /**
   * For example, fail after succeed logs "SUCCESS->ERROR", and the state stays SUCCESS.
   */
  public final synchronized void fail() {
    if (state == OfflineState.PENDING) {
      state = OfflineState.ERROR;
    } else
      Diagnostics.logFormatted("Unexpected offline request state transition: %s->ERROR", state);
  }

  public final synchronized void succeed() {
    if (state == OfflineState.PENDING) {
      state = OfflineState.SUCCESS;

      // The timer is stopped only on the first successful transition, so a failed request never
      // stops it here.
      handle.stop();

      // With notifyOnSuccess false, the timer is still stopped but nothing goes into the
      // distribution.
      if (!notifyOnSuccess) return;

      if (initialState == OfflineState.PENDING) {
        dispatcher.record(0L);
      }
    } else
      Diagnostics.logFormatted("Unexpected offline request state transition: %s->SUCCESS", state);
  }
}
