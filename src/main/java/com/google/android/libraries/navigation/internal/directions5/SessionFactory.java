/*
 * Builds DirectionsFetcherImpl instances for dependency injection from twenty-one providers
 * captured at creation time. create() stores the providers, and each call to get() resolves them
 * through buildSession. buildSession passes the results to newSession, which calls the
 * DirectionsFetcherImpl constructor. Seventeen providers are resolved with get(), and four go
 * through ProviderUtil.unwrap and arrive as Lazy handles. Arguments are matched purely by
 * position, so the same order must hold from create() down to the constructor.
 */
package com.google.android.libraries.navigation.internal.directions5;

import android.app.Application;

import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestRunner;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injectutil.Factory;
import com.google.android.libraries.navigation.internal.injectutil.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.navrequest.TripRequestModifier;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.storage.Storage;
import com.google.android.libraries.navigation.internal.trip.Trip;

import java.util.concurrent.Executor;

/**
 * Implements the injection Factory contract; get() is the public method that produces a session,
 * returned as Object.
 */
public final class SessionFactory implements Factory {
  private final Provider<Application> application;
  /**
   * SpeechPlayer provider; it is never resolved here, only unwrapped into a Lazy in buildSession.
   */
  private final Provider<SpeechPlayer> settings;
  private final Provider<ConfigurableMetricSink> config;
  private final Provider<Storage> storage;
  /**
   * network holds the Clock2 provider, which is resolved into the fifth argument of newSession.
   */
  private final Provider<Clock2> network;
  private final Provider<ConnectivityMonitor> resources;
  private final Provider<StyleProvider> database;
  /**
   * session holds the DirectionsRequestRunner provider and clock the SessionOpener provider; both
   * are resolved with get() and become the eighth and ninth constructor arguments.
   */
  private final Provider<DirectionsRequestRunner> session;
  private final Provider<SessionOpener> clock;
  /**
   * cache holds the DirectionsDataExchange provider, which is resolved into the tenth argument.
   */
  private final Provider<DirectionsDataExchange> cache;
  private final Provider<ConfigProvider> listener;
  private final Provider<RadioStatusSource> logger;
  /**
   * ClientFactory provider, which is likewise handed over as a Lazy rather than resolved.
   */
  private final Provider<ClientFactory> tracker;
  private final Provider<PropertyHelper> parser;
  private final Provider<Trip> registry;
  /**
   * Two providers share the Executor type: this one is the sixteenth argument and
   * backgroundExecutor the eighteenth, so swapping them would still compile.
   */
  private final Provider<Executor> mainExecutor;
  /**
   * dispatcher supplies the ScheduledExecutor, which becomes the seventeenth argument.
   */
  private final Provider<ScheduledExecutor> dispatcher;
  private final Provider<Executor> backgroundExecutor;
  private final Provider<TripRequestModifier> preferences;
  private final Provider<PreferenceStore> callbacks;
  /**
   * NavigationContext provider, passed on as a Lazy.
   */
  private final Provider<NavigationContext> provider;

  /**
   * Private, so instances come only from create(); the nth parameter is stored in the nth field
   * declared above.
   */
  private SessionFactory(Provider<Application> provider, Provider<SpeechPlayer> provider2,
                         Provider<ConfigurableMetricSink> provider3, Provider<Storage> provider4,
                         Provider<Clock2> provider5, Provider<ConnectivityMonitor> provider6,
                         Provider<StyleProvider> provider7, Provider<DirectionsRequestRunner> provider8,
                         Provider<SessionOpener> provider9, Provider<DirectionsDataExchange> provider10,
                         Provider<ConfigProvider> provider11,
                         Provider<RadioStatusSource> provider12, Provider<ClientFactory> provider13,
                         Provider<PropertyHelper> provider14, Provider<Trip> provider15,
                         Provider<Executor> provider16, Provider<ScheduledExecutor> provider17,
                         Provider<Executor> provider18, Provider<TripRequestModifier> provider19,
                         Provider<PreferenceStore> provider20,
                         Provider<NavigationContext> provider21) {
    // Inside this constructor the bare name provider means the Application parameter, so the
    // NavigationContext field must be written as this.provider.
    this.application = provider;
    this.settings = provider2;
    this.config = provider3;
    this.storage = provider4;
    this.network = provider5;
    this.resources = provider6;
    this.database = provider7;
    this.session = provider8;
    this.clock = provider9;
    this.cache = provider10;
    this.listener = provider11;
    this.logger = provider12;
    this.tracker = provider13;
    this.parser = provider14;
    this.registry = provider15;
    this.mainExecutor = provider16;
    this.dispatcher = provider17;
    this.backgroundExecutor = provider18;
    this.preferences = provider19;
    this.callbacks = provider20;
    this.provider = provider21;
  }

  /**
   * Forwards all twenty-one arguments unchanged and in the same order to the DirectionsFetcherImpl
   * constructor, returning a new instance on each call.
   */
  private static DirectionsFetcherImpl newSession(Application application, Lazy<SpeechPlayer> speechPlayer,
                                                  ConfigurableMetricSink configurableMetricSink, Storage storage, Clock2 clock2,
                                                  ConnectivityMonitor connectivityMonitor, StyleProvider styleProvider,
                                                  DirectionsRequestRunner session, SessionOpener session2,
                                                  DirectionsDataExchange directionsDataExchange, ConfigProvider configProvider,
                                                  RadioStatusSource radioStatusSource, Lazy<ClientFactory> clientFactory,
                                                  PropertyHelper propertyHelper, Trip trip, Executor mainExecutor,
                                                  ScheduledExecutor dispatcher, Executor backgroundExecutor,
                                                  TripRequestModifier preferences, Lazy<PreferenceStore> preferenceStore,
                                                  Lazy<NavigationContext> navigationContext) {
    return new DirectionsFetcherImpl(application, speechPlayer, configurableMetricSink, storage, clock2,
      connectivityMonitor, styleProvider, session, session2, directionsDataExchange,
      configProvider, radioStatusSource, clientFactory, propertyHelper, trip, mainExecutor,
      dispatcher, backgroundExecutor, preferences, preferenceStore, navigationContext);
  }

  /**
   * Only captures the providers; none of them is asked for a value until get() runs.
   */
  public static SessionFactory create(Provider<Application> provider, Provider<SpeechPlayer> provider2,
                                      Provider<ConfigurableMetricSink> provider3, Provider<Storage> provider4,
                                      Provider<Clock2> provider5, Provider<ConnectivityMonitor> provider6,
                                      Provider<StyleProvider> provider7,
                                      Provider<DirectionsRequestRunner> provider8, Provider<SessionOpener> provider9,
                                      Provider<DirectionsDataExchange> provider10,
                                      Provider<ConfigProvider> provider11,
                                      Provider<RadioStatusSource> provider12,
                                      Provider<ClientFactory> provider13, Provider<PropertyHelper> provider14,
                                      Provider<Trip> provider15, Provider<Executor> provider16,
                                      Provider<ScheduledExecutor> provider17, Provider<Executor> provider18,
                                      Provider<TripRequestModifier> provider19,
                                      Provider<PreferenceStore> provider20,
                                      Provider<NavigationContext> provider21) {
    return new SessionFactory(provider, provider2, provider3, provider4, provider5, provider6,
      provider7, provider8, provider9, provider10, provider11, provider12, provider13,
      provider14, provider15, provider16, provider17, provider18, provider19, provider20,
      provider21);
  }

  @Override
  public final Object get() {
    // Each call builds a new DirectionsFetcherImpl and resolves the providers again; whether the
    // resolved dependencies are shared depends on the providers.
    return buildSession();
  }

  /**
   * Example trace: provider16 given to create() is stored in mainExecutor, resolved here and
   * passed as the sixteenth argument of newSession, matching its mainExecutor parameter.
   */
  private final DirectionsFetcherImpl buildSession() {
    // unwrap is used where newSession expects a Lazy: speechPlayer, clientFactory, preferenceStore
    // and navigationContext.
    return newSession(this.application.get(), ProviderUtil.unwrap(this.settings),
      this.config.get(), this.storage.get(), this.network.get(),
      this.resources.get(), this.database.get(), this.session.get(),
      this.clock.get(), this.cache.get(), this.listener.get(),
      this.logger.get(), ProviderUtil.unwrap(this.tracker), this.parser.get(),
      this.registry.get(), this.mainExecutor.get(), this.dispatcher.get(),
      this.backgroundExecutor.get(), this.preferences.get(),
      ProviderUtil.unwrap(this.callbacks), ProviderUtil.unwrap(this.provider));
  }
}
