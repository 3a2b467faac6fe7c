/*
 * Builds a new EventLogger each time a() is called and hands it the providers for the client
 * factory, account session and event config. The three providers are stored exactly as given. Each
 * one is passed through e.a only when a logger is built, so the logger receives the agw a_2 type
 * instead of the type stored here. Instances come only from create, since the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.e;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.eventapi.EventConfig;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;

/** Creates {@link EventLogger} instances. */
public final class EventListenerProvider implements d {
  private final a_2<ClientFactory> clientProvider;

  /**
   * Passed to EventLogger as its second argument and supplies an AccountSession.
   */
  private final a_2<AccountSession> loggerProvider;

  private final a_2<EventConfig> configProvider;

  private EventListenerProvider(
      a_2<ClientFactory> clientProvider,
      a_2<AccountSession> loggerProvider,
      a_2<EventConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Takes the converted agw providers in the same order as EventLogger's constructor: client
   * factory, account session, config.
   */
  private static EventLogger newLogger(
      com.google.android.libraries.navigation.internal.agw.a_2<ClientFactory> clientProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<AccountSession> loggerProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<EventConfig> configProvider) {
    return new EventLogger(clientProvider, loggerProvider, configProvider);
  }

  public static EventListenerProvider create(
      a_2<ClientFactory> clientProvider,
      a_2<AccountSession> loggerProvider,
      a_2<EventConfig> configProvider) {
    return new EventListenerProvider(clientProvider, loggerProvider, configProvider);
  }

  /**
   * Each call converts all three providers again and builds a separate logger, so two calls return
   * two distinct EventLogger objects.
   */
  private final EventLogger getEventLogger() {
    return newLogger(
        e.a(this.clientProvider),
        e.a(this.loggerProvider),
        e.a(this.configProvider));
  }

  @Override
  public final Object a() {
    return getEventLogger();
  }
}
