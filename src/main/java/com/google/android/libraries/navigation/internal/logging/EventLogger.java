/*
 * Filters diagnostics events through an on/off config and a sampler, then enriches and sends the
 * ones that pass. getLogId and isSampled answer the sampling question directly. logEvent hands its
 * work to ao_2.a with the executor. That work picks a sampling config, drops the event when the
 * config's c is -1, and builds client info through a ClientInfoBuilder from the provider. It then
 * layers on trip timings, caller extras, an identifier, merged metrics and a message before
 * passing the result to the sender. The sampler built in the constructor serves both paths.
 */
package com.google.android.libraries.navigation.internal.logging;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;
import com.google.android.libraries.navigation.internal.xl.bp_2;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Logs events with client info and sampling decisions applied.
 */
public final class EventLogger {
  private final EventSender sender;
  private final bp_2 config;
  /**
   * Applied to every sent event when c() reports a value.
   */
  private final at<EventExtras> extraProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ClientInfoBuilder>
      clientInfoBuilderProvider;
  private final Executor executor;
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          com.google.android.libraries.navigation.internal.ahu.k.a_2>
      sessionInfoSupplier;
  public final com.google.android.libraries.navigation.internal.yh.l_2 sampler;
  private final at<com.google.android.libraries.navigation.internal.xo.c_2> tripSource;

  public EventLogger(
      EventSender sender,
      com.google.android.libraries.navigation.internal.aht.a_2<ClientInfoBuilder>
          clientInfoBuilderProvider,
      bp_2 config,
      com.google.android.libraries.navigation.internal.yh.p_2 sampler,
      com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
          sessionInfoProvider,
      at<com.google.android.libraries.navigation.internal.xo.c_2> tripSource,
      at<EventExtras> extraProvider,
      Executor executor,
      com.google.android.libraries.navigation.internal.agw.a_2<
              ? extends com.google.android.libraries.navigation.internal.xr.a_2>
          batteryOptions,
      @Nullable
          com.google.android.libraries.navigation.internal.aht.a_2<aj_2.m_2> overrideConfig) {
    this.sender = sender;
    this.config = config;
    this.clientInfoBuilderProvider = clientInfoBuilderProvider;
    this.executor = executor;

    // Evaluated on every logged event, so it reflects whatever the provider holds at that moment.
    // It calls the provider's a() up to three times, and returns null when the optional is empty
    // or its b() is null.
    this.sessionInfoSupplier =
        () -> {
          if (sessionInfoProvider.a().c() && sessionInfoProvider.a().a().b() != null) {
            return az.a(sessionInfoProvider.a().a().b()).a();
          }
          return null;
        };

    // Built once here from batteryOptions and the nullable overrideConfig, and shared by getLogId,
    // isSampled and logEvent.
    this.sampler = sampler.a(batteryOptions, overrideConfig);
    this.tripSource = tripSource;
    this.extraProvider = extraProvider;
  }

  /**
   * Checks if an event should be logged.
   *
   * @param pathOverride passed to the sampler.
   * @return -1 if the event shouldn't be logged, otherwise the sampler's result.
   */
  public final long getLogId(@Nullable String pathOverride) {
    // config.a disables logging outright, ahead of the sampler, so the sampler is not consulted.
    if (this.config.a) {
      // Logging shouldn't happen at all.
      return -1L;
    }

    return sampler.a(pathOverride);
  }

  /**
   * Logs an event.
   *
   * @param event the event to log
   */
  public final ba_2<Void> logEvent(ClearcutEvent event) {
    // Same switch as getLogId; when set, no work is handed to the executor.
    if (config.a) {
      // Logging shouldn't happen at all.
      return ao_2.a();
    }

    return ao_2.a(
        (com.google.android.libraries.navigation.internal.abh.p_2<Void>)
            () -> {
              aj_2.m_2 eventConfig;
              // Events whose i() is true bypass the sampler and get a config holding only the
              // always-on strategy. All others ask the sampler using the event's own log ID from
              // c().
              if (event.i()) {
                ap_2.b_2 configBuilder = (aj_2.m_2.b_2) aj_2.m_2.a.q();
                aj_2.m_2.a_2 strategy = aj_2.m_2.a_2.SAMPLING_STRATEGY_ALWAYS_ON;
                if (!configBuilder.b.B()) {
                  configBuilder.r();
                }
                aj_2.m_2 configMessage = (aj_2.m_2) configBuilder.b;
                configMessage.d = strategy.g;
                configMessage.b |= 4;
                eventConfig = (aj_2.m_2) configBuilder.p();
              } else {
                Long logId = event.c();
                eventConfig = getSamplingStrategy(logId);
              }

              // A -1 in c ends the task with aw.a: no client info is built, nothing is sent and
              // sampler.a.b() is not called.
              if (eventConfig.c == -1L) {
                // Event should not be sampled.
                return aw.a;
              }

              // A ClientInfoBuilder is requested from the provider for each event. Its result is
              // copied into a further builder so the sampling config can be attached under bit
              // 0x400000.
              aj_2.n_2 clientInfo = clientInfoBuilderProvider.a().buildClientInfo(event.g());
              int builderKind = ap_2.g_2.e;
              aj_2.n_2.a_2 builder =
                  (aj_2.n_2.a_2) ((ap_2.b_2) clientInfo.a(builderKind, null)).a(clientInfo);
              if (!builder.b.B()) {
                builder.r();
              }
              aj_2.n_2 envelope = (aj_2.n_2) builder.b;
              envelope.q = eventConfig;
              envelope.b |= 0x400000;

              // Add the trip timings if available.
              com.google.android.libraries.navigation.internal.xo.g_2 navState = event.b();
              // Timings need both a navigation state on the event and a trip source; if either is
              // missing, r stays unset.
              if (navState != null && tripSource.c()) {
                aj_2.f_2 timings =
                    com.google.android.libraries.navigation.internal.xo.e.a(navState, event.a());
                if (!builder.b.B()) {
                  builder.r();
                }
                aj_2.n_2 withTimings = (aj_2.n_2) builder.b;
                Objects.requireNonNull(timings);
                withTimings.r = timings;
                withTimings.b |= 0x800000;
              }

              // Extras are applied before the identifier, metrics and message steps, which assign
              // their fields directly afterwards.
              if (extraProvider.c()) {
                // Add caller supplied data.
                builder.a(extraProvider.a().a());
              }

              // Pick the correct identifier.
              String id = event.e();
              // h() chooses the slot: true puts the ID in d with bit 4, false puts it in c with
              // bit 2. A null ID clears that slot's bit and resets it from aj_2.n_2.a, removing
              // any value carried in. For example, h() false with ID "x" sets c to "x" and leaves
              // d untouched.
              if (event.h()) {
                if (id != null) {
                  if (!builder.b.B()) {
                    builder.r();
                  }
                  aj_2.n_2 withId = (aj_2.n_2) builder.b;
                  withId.b |= 4;
                  withId.d = id;
                } else {
                  if (!builder.b.B()) {
                    builder.r();
                  }
                  aj_2.n_2 withId = (aj_2.n_2) builder.b;
                  withId.b &= ~4;
                  withId.d = aj_2.n_2.a.d;
                }
              } else if (id != null) {
                if (!builder.b.B()) {
                  builder.r();
                }
                aj_2.n_2 withId = (aj_2.n_2) builder.b;
                withId.b |= 2;
                withId.c = id;
              } else {
                if (!builder.b.B()) {
                  builder.r();
                }
                aj_2.n_2 withId = (aj_2.n_2) builder.b;
                withId.b &= ~2;
                withId.c = aj_2.n_2.a.c;
              }

              // Merge the session-wide and per-event extensions if present.
              com.google.android.libraries.navigation.internal.ahu.k.a_2 globalMetrics =
                  sessionInfoSupplier.a();
              com.google.android.libraries.navigation.internal.ahu.k.a_2 currentMetrics =
                  event.f();
              // w is written only when at least one source exists. With both, currentMetrics is
              // applied onto a builder seeded from globalMetrics; otherwise the single present
              // value goes through az.a.
              if (globalMetrics != null || currentMetrics != null) {
                com.google.android.libraries.navigation.internal.ahu.k.a_2 payload;
                if (globalMetrics != null && currentMetrics != null) {
                  payload =
                      (com.google.android.libraries.navigation.internal.ahu.k.a_2)
                          ((com.google.android.libraries.navigation.internal.ahu.k.a_2.a_3)
                                  ((com.google.android.libraries.navigation.internal.ahu.k.a_2.a_3)
                                          ((ap_2.b_2) globalMetrics.a(builderKind, null))
                                              .a(globalMetrics))
                                      .a(currentMetrics))
                              .p();
                } else if (globalMetrics != null) {
                  payload = az.a(globalMetrics);
                } else {
                  payload = az.a(currentMetrics);
                }
                if (!builder.b.B()) {
                  builder.r();
                }
                aj_2.n_2 withMetrics = (aj_2.n_2) builder.b;
                Objects.requireNonNull(payload);
                withMetrics.w = payload;
                withMetrics.b |= 0x8000000;
              }

              String message = event.d();
              // x is replaced whole here by a value holding only the message, so on events that
              // carry a message the session-ID-prefixed x from buildClientInfo is not kept.
              if (message != null) {
                // Record a diagnostic message.
                ap_2.b_2 errorInfoBuilder = (aj_2.a_2.a_3) aj_2.a_2.a.q();
                if (!errorInfoBuilder.b.B()) {
                  errorInfoBuilder.r();
                }
                aj_2.a_2 errorInfo = (aj_2.a_2) errorInfoBuilder.b;
                errorInfo.b |= 1;
                errorInfo.c = message;
                if (!builder.b.B()) {
                  builder.r();
                }
                aj_2.n_2 withMessage = (aj_2.n_2) builder.b;
                aj_2.a_2 callerInfo = (aj_2.a_2) errorInfoBuilder.p();
                Objects.requireNonNull(callerInfo);
                withMessage.x = callerInfo;
                withMessage.b |= 0x10000000;
              }

              // sampler.a.b() runs once the send call has returned its future, not when that
              // future completes.
              ba_2<Void> future = sender.a((aj_2.n_2) builder.p());
              sampler.a.b();
              return future;
            },
        executor);
  }

  /**
   * @return the trip source's navigation state, or the default one if there is no trip source.
   */
  public final com.google.android.libraries.navigation.internal.xo.g_2 getNavigationState() {
    // Without a trip source, the fallback g_2.a is returned.
    if (tripSource.c()) {
      return tripSource.a().a();
    }
    return com.google.android.libraries.navigation.internal.xo.g_2.a;
  }

  /**
   * Checks if an event would be sampled, i.e. if {@code getLogId} doesn't return -1.
   */
  public final boolean isSampled(@Nullable String pathOverride) {
    // True exactly when getLogId would not return -1, so both the config switch and the sampler
    // take part.
    return getLogId(pathOverride) != -1L;
  }

  /**
   * A null logId is handed to the sampler unchanged.
   */
  private final aj_2.m_2 getSamplingStrategy(@Nullable Long logId) {
    return sampler.a(logId);
  }
}
