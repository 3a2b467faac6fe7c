package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.listeners.ListenerHost;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;

/**
 * Records metrics for a cache key once a {@link ListenerHost} reports that it is ready.
 *
 * <p>Which metrics are recorded depends on whether a prefetch was requested and on which pending
 * requests of the style tables contain the key.
 */
final class ConnectionStatusListener implements ListenerHost.LocationSource {

  /** The style tables that own this listener. */
  private final GlobalStyleTables channel;

  /** The cache key relating to all metrics reported by this listener. */
  private final String key;

  /** The metric session the metrics are recorded to; may be null. */
  private ConfigurableMetricSink.Session reporter;

  /**
   * Constructs a new listener.
   *
   * @param channel the owning style tables
   * @param key the cache key relevant to this listener
   */
  public ConnectionStatusListener(GlobalStyleTables channel, String key) {
    this.channel = channel;
    this.key = key;

    ConfigurableMetricSink factory = channel.metricsProvider.get();
    // Created once per listener; if it is null, every metric below is skipped.
    this.reporter = factory.newSession();
  }

  @Override
  public synchronized void onStateChanged(ListenerHost lsr) {
    // States other than ready record nothing.
    if (lsr.isReady()) {

      if (this.reporter != null) {
        // READY is recorded on every ready transition, before the pending checks.
        this.reporter.record(channel.metricsProvider.get().metric(MetricKeys.READY));
      }

      // After a prefetch only style-table waiters are reported, under a separate metric;
      // common-style waiters are not reported.
      if (channel.prefetchRequested.get()) {
        if (this.reporter != null && channel.styleTableWaiters.contains(key)) {
          this.reporter.record(
              channel.metricsProvider.get().metric(MetricKeys.STYLE_TABLE_PENDING_AFTER_PREFETCH));
        }
      } else {
        if (this.reporter != null && channel.styleTableWaiters.contains(key)) {
          this.reporter.record(channel.metricsProvider.get().metric(MetricKeys.STYLE_TABLE_PENDING));
        }

        if (this.reporter != null && channel.commonStyleWaiters.contains(key)) {
          this.reporter.record(channel.metricsProvider.get().metric(MetricKeys.COMMON_STYLE_PENDING));
        }
      }
    }
  }
}
