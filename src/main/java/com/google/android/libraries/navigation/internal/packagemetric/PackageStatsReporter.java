/*
 * Captures this app's package storage sizes and logs them as a diagnostics event at most once per
 * 12-hour window. flush() registers the reporter for activity events. The first such event
 * unregisters it and runs captureAndSend on the executor. That task stops without logging when
 * capture is manual, the user is locked, a send happened within the interval, or sampling rejects
 * it. Otherwise it fetches PackageStats, converts them with toProto, optionally replaces the
 * directory stats using the configured filter, records the send time in the TimestampStore, and
 * hands the envelope to the event logger.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageStats;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ImmediateFutures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.PackageMetric;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleCallbacks;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;
import com.google.android.libraries.navigation.internal.logger.Logger2;
import com.google.android.libraries.navigation.internal.logging.ClearcutEvent;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.logging.Flushable;
import com.google.android.libraries.navigation.internal.xl.ExecutorBridge;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.sampling.TimestampStore;
import com.google.android.libraries.navigation.internal.threading.ThreadUtil;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Collects and sends package stats.
 */
final class PackageStatsReporter extends PackageMetricSource
    implements LifecycleCallbacks.ActivityListener, Flushable {
  private static final Logger2 logger =
      Logger2.forName("com/google/android/libraries/navigation/internal/yc/s");
  /**
   * 12 hours, that is 43,200,000 ms; isRecentlySent compares the last send time against this
   * window.
   */
  private static final long sendIntervalMillis = TimeUnit.HOURS.toMillis(12);

  private final Application application;
  private final EventLogger collector;
  /**
   * Read through get() only inside the capture task, each time a capture runs.
   */
  private final com.google.android.libraries.navigation.internal.di.Lazy<PackageMetricConfig> configProvider;
  private final Executor executor;
  /**
   * Holds the last-send timestamp under the key that both captureAndSend and isRecentlySent use.
   */
  private final TimestampStore preferences;
  /**
   * The reporter registers itself here in flush() and unregisters on the first activity event.
   */
  private final LifecycleRegistry2 lifecycleRegistry;

  public PackageStatsReporter(
      EventLoggerFactory clearcut,
      Context context,
      LifecycleRegistry2 lifecycleRegistry,
      Executor executor,
      com.google.android.libraries.navigation.internal.di.Lazy<PackageMetricConfig> configProvider,
      TimestampStore preferences,
      Provider<SamplingConfig> samplingConfig) {
    // A single event logger is created per reporter and is used for both the sampling check and
    // sending.
    this.collector =
        clearcut.create(executor, configProvider, samplingConfig);
    this.executor = executor;
    // The context must be an Application; any other Context makes this cast throw at construction.
    this.application = (Application) context;
    this.configProvider = configProvider;
    this.preferences = preferences;
    this.lifecycleRegistry = lifecycleRegistry;
  }

  /**
   * Runs the whole capture on the executor. Each early exit completes with a null value rather
   * than a failure, while a failed fetch completes with an IllegalStateException.
   */
  private ListenableFuture<Void> captureAndSend(boolean sendIfEmpty) {
    return com.google.android.libraries.navigation.internal.concurrent.FutureUtils.submitAsync(
        (AsyncCallable<Void>)
        () -> {
          if (false !=
              configProvider.get().isManualCapture()) {
            return ImmediateFutures.NULL;
          }
          if (!DirectBootUtils.isUserUnlocked(application)) {
            return ImmediateFutures.NULL;
          }
          // Checked before sampling and fetching, so within the send window no storage work is
          // done at all.
          if (isRecentlySent()) {
            return ImmediateFutures.NULL;
          }
          if (!collector.isSampled((String) null)) {
            return ImmediateFutures.NULL;
          }
          PackageStats packageStats = PackageStatsFetcher.fetch(application);
          // The timestamp is not recorded on this path, so a failed fetch does not block a later
          // attempt within the window.
          if (packageStats == null) {
            return FutureUtils.immediateFailedFuture(
                new IllegalStateException("PackageStats capture failed."));
          }

          DiagnosticsEnvelope.Builder metricEvent =
              (DiagnosticsEnvelope.Builder) DiagnosticsEnvelope.DEFAULT_INSTANCE.createBuilder();
          PackageMetric packageMetric = toProto(packageStats);
          // Copy the captured metric into a new builder.
          PackageMetric.Builder message =
              (PackageMetric.Builder)
                  ((GeneratedMessageLite.Builder)
                          packageMetric.dynamicMethod(
                              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null))
                      .mergeFrom(packageMetric);
          // Filters are read after the base metric is built; the directory stats they control are
          // the only part that depends on them.
          Optional<PackageMetricRecord> optional =
              this.configProvider.get().getFilters();
          // Directory stats are collected only when a filter is present and enabled; otherwise the
          // message keeps whatever toProto produced.
          if (optional.isPresent() && optional.get().isEnabled()) {
            PackageMetricRecord filters = optional.get();
            if (!message.instance.isMutable()) {
              message.copyOnWrite();
            }
            ((PackageMetric) message.instance).dirStats_ = GeneratedMessageLite.emptyProtobufList();
            message.addAllDirStats(
                DirectoryStats.collect(
                    this.application,
                    filters.getMaxDepth(),
                    filters.getPatterns(),
                    filters.getOptions()));
          }
          // The builder's instance may be an immutable shared message, so it is copied before its
          // fields are written directly.
          if (!metricEvent.instance.isMutable()) {
            metricEvent.copyOnWrite();
          }
          DiagnosticsEnvelope envelope = (DiagnosticsEnvelope) metricEvent.instance;
          PackageMetric builtMetric = (PackageMetric) message.build();
          Objects.requireNonNull(builtMetric);
          envelope.packageMetric_ = builtMetric;
          // Sets the envelope's presence bit for the packageMetric field assigned just above.
          envelope.bitField0_ |= 0x80;
          // Recorded before logEvent, so the 12-hour window starts even if the logging future
          // later fails.
          this.preferences.recordTimestamp(
              "primes.packageMetric.lastSendTime");
          // The task's future is the logger's future, so a failure to send surfaces as the task's
          // result.
          return collector.logEvent(
              ClearcutEvent.builder()
                  .setMetric((DiagnosticsEnvelope) metricEvent.build())
                  .build());
        },
        executor);
  }

  @Override
  public final void onActivityEvent(Activity activity) {
    // Unregistering first makes each flush() lead to exactly one capture attempt, not one per
    // activity event.
    lifecycleRegistry.unregister(this);
    ExecutorBridge.attachVoidLogger(captureAndSend(false));
  }

  /**
   * Copies the eight PackageStats size fields into a new PackageMetric, setting presence bits 0x1
   * to 0x80 in order (cache, code, data, external cache, external code, external data, external
   * media, external OBB). It sets no directory stats.
   */
  @VisibleForTesting
  private static PackageMetric toProto(PackageStats packageStats) {
    Checks.checkNotNull(packageStats);

    PackageMetric.Builder message =
        (PackageMetric.Builder) PackageMetric.DEFAULT_INSTANCE.createBuilder();
    PackageMetric metric;
    // Before each direct field write, the builder's instance is made mutable with copyOnWrite if
    // it is not already.
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 1;
    metric.cacheSize_ = packageStats.cacheSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 2;
    metric.codeSize_ = packageStats.codeSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 4;
    metric.dataSize_ = packageStats.dataSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 8;
    metric.externalCacheSize_ = packageStats.externalCacheSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 0x10;
    metric.externalCodeSize_ = packageStats.externalCodeSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 0x20;
    metric.externalDataSize_ = packageStats.externalDataSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 0x40;
    metric.externalMediaSize_ = packageStats.externalMediaSize;
    if (!message.instance.isMutable()) {
      message.copyOnWrite();
    }
    metric = (PackageMetric) message.instance;
    metric.bitField0_ |= 0x80;
    metric.externalObbSize_ = packageStats.externalObbSize;
    return (PackageMetric) message.build();
  }

  /**
   * Returns true when the stored last-send time lies within sendIntervalMillis of now. It enforces
   * a background thread and is reached from the executor task in captureAndSend.
   */
  @VisibleForTesting
  private final boolean isRecentlySent() {
    ThreadUtil.ensureBackgroundThread();
    return preferences.isRecent(
        "primes.packageMetric.lastSendTime", sendIntervalMillis);
  }

  /**
   * Sends nothing itself; it only arms the reporter so the next activity event triggers a capture.
   */
  @Override
  public final void flush() {
    lifecycleRegistry.register(this);
  }
}
