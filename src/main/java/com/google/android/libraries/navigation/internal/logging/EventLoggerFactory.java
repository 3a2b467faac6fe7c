/*
 * Creates EventLogger instances from seven injected providers plus three per-call arguments. The
 * constructor rejects null providers up front. create resolves the sender, config, sampler, trip
 * source and extras once per logger. The client-info and session-info providers are passed
 * unresolved, so EventLogger reads them on each logged event. Each null check reports a fixed
 * argument index in its message, matching the order of EventLogger's parameters.
 */
package com.google.android.libraries.navigation.internal.logging;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;
import com.google.android.libraries.navigation.internal.xl.bp_2;

import java.util.concurrent.Executor;

/** Creates {@link EventLogger} instances. */
public final class EventLoggerFactory {
  private final com.google.android.libraries.navigation.internal.aht.a_2<EventSender> senderProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ClientInfoBuilder> clientInfoProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<bp_2> configProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          com.google.android.libraries.navigation.internal.yh.p_2>
      samplerProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
      optionalExtrasProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          at<com.google.android.libraries.navigation.internal.xo.c_2>>
      tripSourceProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<at<EventExtras>> extrasProvider;

  public EventLoggerFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<EventSender> senderProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<ClientInfoBuilder> clientInfoProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<bp_2> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.yh.p_2>
          samplerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
          optionalExtrasProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              at<com.google.android.libraries.navigation.internal.xo.c_2>>
          tripSourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<at<EventExtras>> extrasProvider) {
    this.senderProvider = EventLoggerFactory.checkNotNull(senderProvider, 1);
    this.clientInfoProvider = EventLoggerFactory.checkNotNull(clientInfoProvider, 2);
    this.configProvider = EventLoggerFactory.checkNotNull(configProvider, 3);
    this.samplerProvider = EventLoggerFactory.checkNotNull(samplerProvider, 4);
    this.optionalExtrasProvider = EventLoggerFactory.checkNotNull(optionalExtrasProvider, 5);
    this.tripSourceProvider = EventLoggerFactory.checkNotNull(tripSourceProvider, 6);
    this.extrasProvider = EventLoggerFactory.checkNotNull(extrasProvider, 7);
  }

  /**
   * Only overrideConfig may be null; executor and batteryOptions are checked as indices 8 and 9.
   * The providers at indices 2 and 5 are handed over as they are, so the values they later produce
   * are not checked here.
   */
  public final EventLogger create(
      Executor executor,
      com.google.android.libraries.navigation.internal.agw.a_2<
              ? extends com.google.android.libraries.navigation.internal.xr.a_2>
          batteryOptions,
      @Nullable
          com.google.android.libraries.navigation.internal.aht.a_2<aj_2.m_2> overrideConfig) {
    return new EventLogger(
        EventLoggerFactory.checkNotNull(senderProvider.a(), 1),
        clientInfoProvider,
        EventLoggerFactory.checkNotNull(configProvider.a(), 3),
        EventLoggerFactory.checkNotNull(samplerProvider.a(), 4),
        optionalExtrasProvider,
        EventLoggerFactory.checkNotNull(tripSourceProvider.a(), 6),
        EventLoggerFactory.checkNotNull(extrasProvider.a(), 7),
        EventLoggerFactory.checkNotNull(executor, 8),
        EventLoggerFactory.checkNotNull(batteryOptions, 9),
        overrideConfig);
  }

  /**
   * Returns the reference unchanged so the check can wrap assignments and arguments inline. A null
   * reference throws NullPointerException with a message naming the index, e.g. 4 when the sampler
   * provider yields null.
   */
  private static <T> T checkNotNull(T reference, int index) {
    if (reference == null) {
      throw new NullPointerException(
          androidx.compose.foundation.a_2.b(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return reference;
  }
}
