/*
 * Sends one diagnostics event per logged startup. logStartup runs its work through ao_2.a on the
 * scheduler and drops sampled-out events and warm or cold startups lacking bit 0x10. It then asks
 * the configured timestamp and metric-extension providers for their data. The lambda given after
 * both results adds custom timings to the caller's StartupInfoBuilder, wraps the built StartupInfo
 * in a StartupTrace and that in a DiagnosticsEnvelope, and uploads it with the metric extension as
 * an urgent ClearcutEvent. The configuration is read per startup, not at construction.
 */
package com.google.android.libraries.navigation.internal.startup;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abh.ab_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.abh.p_2;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope.DiagnosticsEnvelopeBuilder;
import com.google.android.libraries.navigation.internal.diagnostics.MetricExtensionProto.MetricExtension;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupInfo;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupInfo.StartupInfoBuilder;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupInfo.StartupState;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupTrace;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupTrace.StartupTraceBuilder;
import com.google.android.libraries.navigation.internal.diagnostics.StartupProto.StartupTrace.TraceType;
import com.google.android.libraries.navigation.internal.logging.ClearcutEvent;
import com.google.android.libraries.navigation.internal.logging.ClearcutEventBuilder;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Records client startup metrics.
 */
final class StartupMetricsReporter {
  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/yb/m");
  private final EventLogger uploader;
  private final bf scheduler;
  private final a_2<StartupConfigurations> configurationProvider;

  public StartupMetricsReporter(
      EventLoggerFactory eventLoggerFactory,
      bf scheduler,
      Executor executor,
      a_2<StartupConfigurations> configurationProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider) {
    this.configurationProvider = configurationProvider;
    this.scheduler = scheduler;
    this.uploader = eventLoggerFactory.create(
        executor, configurationProvider, samplingConfigProvider);
  }

  /**
   * Adds each custom timestamp as a timing relative to the startup's own timestamp. For example, a
   * startup at 1000 with entry {3: 1250} stores timing 3 as 250, and an entry of 900 would store
   * -100. If reading the result throws, or b() yields null, the builder is left unchanged.
   */
  private static void recordTimestamps(
      StartupInfoBuilder startupInfoBuilder,
      ba_2<at<Map<Integer, Long>>> timestampsFuture) {
    @Nullable Map<Integer, Long> timestamps;
    try {
      timestamps = (Map<Integer, Long>) ((at) ao_2.a((Future) timestampsFuture)).b();
    } catch (Exception e) {
      return;
    }
    if (timestamps == null) {
      return;
    }

    long startupStartTimestamp = ((StartupInfo) startupInfoBuilder.b).timestamp;
    for (Map.Entry<Integer, Long> entry : timestamps.entrySet()) {
      startupInfoBuilder.putTiming(
          entry.getKey(), entry.getValue() - startupStartTimestamp);
    }
  }

  /**
   * Returns what ao_2.a yields for the scheduled lambda. logId may be null and is passed unchanged
   * to the event builder. The caller's StartupInfoBuilder is changed by recordTimestamps and read
   * when the event is built.
   */
  public final ba_2<Void> logStartup(
      StartupInfoBuilder startupInfoBuilder, @Nullable String logId) {
    return ao_2.a(
        (p_2<Void>) () -> {
          if (!uploader.isSampled(null)) {
            return (ba_2<Void>) aw.a;
          }

          // Warm and cold startups are skipped unless bit 0x10 of the startup info is set;
          // other startup states are always logged.
          StartupState startupState =
              StartupState.forNumber(((StartupInfo) startupInfoBuilder.b).state);
          // An unrecognized state number maps to UNKNOWN, which the check below does not filter.
          if (startupState == null) {
            startupState = StartupState.UNKNOWN;
          }
          // Example: a COLD startup with bitField 0x03 gives 0x03 & 0x10 = 0 and is skipped. With
          // bitField 0x13 the result is 0x10, and it is logged.
          if ((startupState == StartupState.WARM || startupState == StartupState.COLD)
              && (((StartupInfo) startupInfoBuilder.b).bitField & 0x10) == 0) {
            return (ba_2<Void>) aw.a;
          }

          // Each provider is obtained by calling a on the configured value with the matching
          // No...Provider INSTANCE as argument. Both providers are called before either result is
          // used.
          StartupConfigurations startupConfigurations = configurationProvider.a();
          ba_2<at<Map<Integer, Long>>> customTimestampsFuture =
              startupConfigurations
                  .getCustomTimestampProvider()
                  .a(NoCustomTimestampProvider.INSTANCE)
                  .getCustomTimestamps();
          ba_2<at<MetricExtension>> metricExtensionsFuture =
              startupConfigurations
                  .getMetricExtensionProvider()
                  .a(NoMetricExtensionProvider.INSTANCE)
                  .getMetricExtensions();
          return ao_2.a(new ba_2[] {customTimestampsFuture, metricExtensionsFuture})
              .a(
                  (p_2<Void>) () -> {
                    recordTimestamps(startupInfoBuilder, customTimestampsFuture);
                    ClearcutEventBuilder eventBuilder = ClearcutEvent.builder();
                    DiagnosticsEnvelopeBuilder envelopeBuilder =
                        (DiagnosticsEnvelopeBuilder) DiagnosticsEnvelope.defaultInstance.q();
                    StartupTraceBuilder traceBuilder =
                        (StartupTraceBuilder) StartupTrace.defaultInstance.q();
                    // A random 64-bit trace id taken from the low bits of a random UUID.
                    long traceId = UUID.randomUUID().getLeastSignificantBits();
                    // Every write to traceBuilder.b or envelopeBuilder.b is preceded by the same
                    // B() and r() check. Each field write is paired with setting its bitField bit:
                    // 1 for id, 2 for type, 0x10 for startupInfo and 0x1000 for startupReport.
                    // Follow both patterns when adding fields.
                    if (!traceBuilder.b.B()) {
                      traceBuilder.r();
                    }
                    StartupTrace traceWithId = (StartupTrace) traceBuilder.b;
                    traceWithId.bitField |= 1;
                    traceWithId.id = traceId;
                    TraceType traceType = TraceType.MINI_TRACE;
                    if (!traceBuilder.b.B()) {
                      traceBuilder.r();
                    }
                    StartupTrace traceWithType = (StartupTrace) traceBuilder.b;
                    traceWithType.type = traceType.number;
                    traceWithType.bitField |= 2;
                    if (!traceBuilder.b.B()) {
                      traceBuilder.r();
                    }
                    StartupTrace traceWithInfo = (StartupTrace) traceBuilder.b;
                    // requireNonNull throws NullPointerException if p() returns null, so no trace
                    // or envelope is sent with a missing part.
                    StartupInfo startupInfo = (StartupInfo) startupInfoBuilder.p();
                    Objects.requireNonNull(startupInfo);
                    traceWithInfo.startupInfo = startupInfo;
                    traceWithInfo.bitField |= 0x10;
                    if (!envelopeBuilder.b.B()) {
                      envelopeBuilder.r();
                    }
                    DiagnosticsEnvelope envelope = (DiagnosticsEnvelope) envelopeBuilder.b;
                    StartupTrace startupTrace = (StartupTrace) traceBuilder.p();
                    Objects.requireNonNull(startupTrace);
                    envelope.startupReport = startupTrace;
                    envelope.bitField |= 0x1000;
                    // Unlike the timestamps, the metric-extension result is read without a catch,
                    // so an exception there ends this lambda before upload. The event is always
                    // marked urgent.
                    return uploader.logEvent(
                        eventBuilder
                            .setEnvelope((DiagnosticsEnvelope) envelopeBuilder.p())
                            .setMetricExtension(
                                (MetricExtension) ((at) ao_2.a((Future) metricExtensionsFuture)).b())
                            .setLogId(logId)
                            .setUrgent(true)
                            .build());
                  },
                  ab_2.INSTANCE);
        },
        scheduler);
  }
}
