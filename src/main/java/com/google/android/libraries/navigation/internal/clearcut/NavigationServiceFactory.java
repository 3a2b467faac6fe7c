/*
 * Builds a new ClearcutControllerImpl from seventeen providers each time get is called. The
 * providers are stored as given. At build time, provideService resolves some of them at once and
 * wraps others with ProviderUtil.lazy, so those are passed as Lazy values and not resolved here.
 * The LoggingConfig provider is passed through untouched. Several parameters share a type, such as
 * the two ClearcutLogger providers, so the argument order in create, the constructor,
 * provideService and createService must stay aligned; a swap would still compile.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.settings.SettingsSource;
import com.google.android.libraries.navigation.internal.client.ClientFactory;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.events.EventSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.netcache.GeoHeaderCollector;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.IntegerSource;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A {@link Factory} that creates {@link ClearcutControllerImpl} objects.
 */
public final class NavigationServiceFactory implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<LoggingConfig> loggingConfigProvider;
  /**
   * Supplies the ClientFactory; it is wrapped as Lazy when the controller is built.
   */
  private final Provider<ClientFactory> sessionProvider;
  /**
   * Supplies VersionInfo; it is wrapped as Lazy at build time.
   */
  private final Provider<VersionInfo> statsProvider;
  private final Provider<EventSource> eventsProvider;
  private final Provider<String> keyProvider;
  /**
   * Supplies a GeoHeaderCollector; it is wrapped as Lazy at build time.
   */
  private final Provider<GeoHeaderCollector> startupRunnerProvider;
  /**
   * Supplies a Clock2, which is resolved eagerly at build time.
   */
  private final Provider<Clock2> preferencesProvider;
  /**
   * Supplies an optional IntegerSource, resolved eagerly. The Optional itself is passed on, so an
   * absent source reaches the controller as absent.
   */
  private final Provider<Optional<IntegerSource>> listenersProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<SettingsSource> settingsProvider;
  /**
   * Main logger. Its type matches debugLoggerProvider, so only the parameter position tells the
   * two apart.
   */
  private final Provider<ClearcutLogger> loggerProvider;
  private final Provider<ClearcutLogger> debugLoggerProvider;
  private final Provider<MetricsBindings> bindingsProvider;
  private final Provider<MetricsDispatcher> dispatcherProvider;
  /**
   * The set of config listeners is passed on as a Lazy, so it is not requested when the controller
   * is built.
   */
  private final Provider<Set<ConfigurableMetricSink.ConfigListener>> observersProvider;
  private final Provider<Executor> executorProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  private NavigationServiceFactory(Provider<Application> applicationProvider,
      Provider<LoggingConfig> loggingConfigProvider, Provider<ClientFactory> sessionProvider,
      Provider<VersionInfo> statsProvider,
      Provider<EventSource> eventsProvider,
      Provider<String> keyProvider,
      Provider<GeoHeaderCollector> startupRunnerProvider, Provider<Clock2> preferencesProvider,
      Provider<Optional<IntegerSource>> listenersProvider,
      Provider<Clock> clockProvider,
      Provider<SettingsSource> settingsProvider, Provider<ClearcutLogger> loggerProvider,
      Provider<ClearcutLogger> debugLoggerProvider, Provider<MetricsBindings> bindingsProvider,
      Provider<MetricsDispatcher> dispatcherProvider,
      Provider<Set<ConfigurableMetricSink.ConfigListener>> observersProvider,
      Provider<Executor> executorProvider) {
    this.applicationProvider = applicationProvider;
    this.loggingConfigProvider = loggingConfigProvider;
    this.sessionProvider = sessionProvider;
    this.statsProvider = statsProvider;
    this.eventsProvider = eventsProvider;
    this.keyProvider = keyProvider;
    this.startupRunnerProvider = startupRunnerProvider;
    this.preferencesProvider = preferencesProvider;
    this.listenersProvider = listenersProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.debugLoggerProvider = debugLoggerProvider;
    this.bindingsProvider = bindingsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.observersProvider = observersProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new controller and resolves the eager providers again.
    return provideService();
  }

  /**
   * Resolved now are the application, key, Clock2, optional IntegerSource, both loggers, bindings,
   * dispatcher and executor. Wrapped as Lazy are the ClientFactory, VersionInfo, EventSource,
   * GeoHeaderCollector, Clock, SettingsSource and the listener set. LoggingConfig stays a
   * Provider. If any eager provider fails, the failure surfaces from get before the controller
   * exists.
   */
  private ClearcutControllerImpl provideService() {
    return createService(applicationProvider.get(), loggingConfigProvider,
        ProviderUtil.lazy(sessionProvider), ProviderUtil.lazy(statsProvider),
        ProviderUtil.lazy(eventsProvider), keyProvider.get(), ProviderUtil.lazy(startupRunnerProvider),
        preferencesProvider.get(), listenersProvider.get(), ProviderUtil.lazy(clockProvider),
        ProviderUtil.lazy(settingsProvider),
        loggerProvider.get(), debugLoggerProvider.get(), bindingsProvider.get(),
        dispatcherProvider.get(), ProviderUtil.lazy(observersProvider), executorProvider.get());
  }

  /**
   * Public entry point; its arguments go to the private constructor in the same order.
   */
  public static NavigationServiceFactory create(Provider<Application> applicationProvider,
      Provider<LoggingConfig> loggingConfigProvider, Provider<ClientFactory> sessionProvider,
      Provider<VersionInfo> statsProvider,
      Provider<EventSource> eventsProvider,
      Provider<String> keyProvider,
      Provider<GeoHeaderCollector> startupRunnerProvider, Provider<Clock2> preferencesProvider,
      Provider<Optional<IntegerSource>> listenersProvider,
      Provider<Clock> clockProvider,
      Provider<SettingsSource> settingsProvider, Provider<ClearcutLogger> loggerProvider,
      Provider<ClearcutLogger> debugLoggerProvider,
      Provider<MetricsBindings> bindingsProvider, Provider<MetricsDispatcher> dispatcherProvider,
      Provider<Set<ConfigurableMetricSink.ConfigListener>> observersProvider,
      Provider<Executor> executorProvider) {
    return new NavigationServiceFactory(applicationProvider, loggingConfigProvider, sessionProvider,
        statsProvider, eventsProvider, keyProvider, startupRunnerProvider, preferencesProvider,
        listenersProvider, clockProvider, settingsProvider, loggerProvider, debugLoggerProvider,
        bindingsProvider, dispatcherProvider, observersProvider, executorProvider);
  }

  /**
   * Takes the already resolved or wrapped dependencies and passes them to the controller
   * constructor in the same order.
   */
  private static ClearcutControllerImpl createService(Application application,
      Provider<LoggingConfig> loggingConfigProvider,
      Lazy<ClientFactory> sessionProvider,
      Lazy<VersionInfo> statsProvider,
      Lazy<EventSource> eventsProvider,
      String key,
      Lazy<GeoHeaderCollector> startupRunnerProvider,
      Clock2 preferencesProvider,
      Optional<IntegerSource> listenersProvider,
      Lazy<Clock> clockProvider,
      Lazy<SettingsSource> settingsProvider,
      ClearcutLogger loggerProvider,
      ClearcutLogger debugLoggerProvider,
      MetricsBindings bindingsProvider,
      MetricsDispatcher dispatcherProvider,
      Lazy<Set<ConfigurableMetricSink.ConfigListener>> observersProvider,
      Executor executorProvider) {
    return new ClearcutControllerImpl(application, loggingConfigProvider, sessionProvider,
        statsProvider, eventsProvider, key, startupRunnerProvider, preferencesProvider,
        listenersProvider, clockProvider, settingsProvider, loggerProvider, debugLoggerProvider,
        bindingsProvider, dispatcherProvider, observersProvider, executorProvider);
  }
}
