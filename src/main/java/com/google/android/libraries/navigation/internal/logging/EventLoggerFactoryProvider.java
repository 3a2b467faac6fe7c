/*
 * Injection entry point that yields an EventLoggerFactory holding seven providers. create only
 * stores them, and no provider's a() is called at this level. Each a() call builds a new
 * EventLoggerFactory, whose constructor is where a null provider is first rejected. The providers
 * keep one order through create, the constructor, createFactory and the EventLoggerFactory
 * constructor: sender, client info, config, sampler, session info, trip source, extras. A change
 * to any of these parameter lists must therefore be made in all four.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.xl.bp_2;

/**
 * Factory class providing {@link EventLoggerFactory} instances.
 */
public final class EventLoggerFactoryProvider implements com.google.android.libraries.navigation.internal.agx.d {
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

  /**
   * Private, so instances are made only through create.
   */
  private EventLoggerFactoryProvider(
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
    this.senderProvider = senderProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.configProvider = configProvider;
    this.samplerProvider = samplerProvider;
    this.optionalExtrasProvider = optionalExtrasProvider;
    this.tripSourceProvider = tripSourceProvider;
    this.extrasProvider = extrasProvider;
  }

  public static EventLoggerFactoryProvider create(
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
    return new EventLoggerFactoryProvider(
        senderProvider,
        clientInfoProvider,
        configProvider,
        samplerProvider,
        optionalExtrasProvider,
        tripSourceProvider,
        extrasProvider);
  }

  /**
   * Passes the stored providers through unchanged; resolving them is left to
   * EventLoggerFactory.create and EventLogger.
   */
  private final EventLoggerFactory provideFactory() {
    return createFactory(
        senderProvider,
        clientInfoProvider,
        configProvider,
        samplerProvider,
        optionalExtrasProvider,
        tripSourceProvider,
        extrasProvider);
  }

  private static EventLoggerFactory createFactory(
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
    return new EventLoggerFactory(
        senderProvider,
        clientInfoProvider,
        configProvider,
        samplerProvider,
        optionalExtrasProvider,
        tripSourceProvider,
        extrasProvider);
  }

  /**
   * Returns a new factory on every call rather than a stored one.
   */
  @Override
  public final Object a() {
    return provideFactory();
  }
}
