/*
 * Builds EventRecorder instances from twenty-six injected providers. The private constructor is
 * reached only through newInstance, and it simply stores each provider. Every get() call goes
 * through createRecorder, which prepares the dependencies in one of three ways before handing them
 * to the static create and from there to the EventRecorder constructor. Most are fetched at once
 * with get(). LoggingConfig, NavConfig, ClientInfo and the SessionInfo Optional are passed on as
 * providers, and seven are wrapped as Lazy with ProviderUtil.unwrap. The factory keeps no other
 * state, so each get() constructs a separate EventRecorder.
 */
package com.google.android.libraries.navigation.internal.events;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoSource;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.settings.AppSettings;
import com.google.android.libraries.navigation.internal.bus.ConfigProvider;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.storageconfig.StorageConfig;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.localstore.LocalStore;
import com.google.android.libraries.navigation.internal.tasks.TaskRunner;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.logging2.Listener;
import com.google.android.libraries.navigation.internal.storage.Storage;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.navconfig2.NavConfig;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.nd.Scheduler;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.trips.TripStore;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.route.SessionInfo;

import java.util.concurrent.Executor;

/**
 * Implementing Factory<EventRecorder> makes get() the single entry point for callers; everything
 * else here is private or static.
 */
public final class EventRecorderFactory implements Factory<EventRecorder> {
  /**
   * Each field holds a provider exactly as received. No provider is called until get() runs, so a
   * provider that fails does so when a recorder is requested, not when the factory is built.
   */
  private final Provider<AppSettings> appSettings;
  private final Provider<ClientFactory> clientFactory;
  private final Provider<ConfigProvider> configProvider;
  private final Provider<FeatureFlags> featureFlags;
  private final Provider<LocalStore> localStore;
  private final Provider<LoggingConfig> loggingConfig;
  
  /**
   * The order of these field declarations differs from the constructor's parameter order. The
   * assignments match by name, so reordering fields is harmless, but reordering parameters changes
   * which argument lands where.
   */
  private final Provider<Clock2> clock;
  private final Provider<Context> context;
  private final Provider<ClientConfig> clientConfig;
  private final Provider<ClientInfoSource.ClientInfo> clientInfo;
  private final Provider<NavConfig> navConfig;
  private final Provider<ConfigurableMetricSink> metricSink;


  private final Provider<ContextSupplier> contextSupplier;
  private final Provider<EventLogger> eventLogger;
  /**
   * executor and backgroundExecutor share the type Provider<Executor>, so swapping them in the
   * constructor, newInstance, create or createRecorder still compiles. Keep their positions
   * aligned in all four.
   */
  private final Provider<Executor> executor;
  private final Provider<Executor> backgroundExecutor;
  private final Provider<Listener> listener;
  private final Provider<ProcessInfoFetcher> processInfoFetcher;
  private final Provider<RouteOptionsStore> routeOptionsStore;
  /**
   * Passed to the recorder as the provider itself rather than resolved here, so the Optional is
   * read whenever the recorder calls get on it.
   */
  private final Provider<Optional<SessionInfo>> sessionInfo;
  private final Provider<StorageConfig> storageConfig;
  private final Provider<Storage> storage;
  private final Provider<ScheduledExecutor> scheduledExecutor;
  private final Provider<Scheduler> scheduler;
  private final Provider<TaskRunner> taskRunner;
  /**
   * Resolved with get() in createRecorder, so the recorder receives the Optional itself, which may
   * be empty, rather than its provider.
   */
  private final Provider<Optional<TripStore>> tripStore;

  /**
   * Private, so newInstance is the only way to build a factory. Each parameter is stored unchanged
   * in the field of the same role.
   */
  private EventRecorderFactory(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Clock2> clockProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<LoggingConfig> loggingConfigProvider,
      Provider<ContextSupplier> contextSupplierProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<TaskRunner> taskRunnerProvider,
      Provider<ConfigurableMetricSink> metricSinkProvider,
      Provider<ScheduledExecutor> scheduledExecutorProvider,

      Provider<Optional<TripStore>> tripStoreProvider,
      Provider<ProcessInfoFetcher> processInfoFetcherProvider,
      Provider<Listener> listenerProvider,
      Provider<NavConfig> navConfigProvider,
      Provider<StorageConfig> storageConfigProvider,
      Provider<Storage> storageProvider,
      Provider<ClientInfoSource.ClientInfo> clientInfoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LocalStore> localStoreProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Optional<SessionInfo>> sessionInfoProvider,
      Provider<Executor> executorProvider,
      Provider<Executor> backgroundExecProvider,
      Provider<RouteOptionsStore> routeOptsStoreProvider,
      Provider<ClientConfig> clientConfigProvider) {

    // Assignments follow the parameter order. When adding a dependency, check each field on the
    // left against the parameter name, because many lines share the same shape.
    this.context = contextProvider;
    this.appSettings = appSettingsProvider;
    this.clock = clockProvider;
    this.configProvider = configProviderProvider;
    this.loggingConfig = loggingConfigProvider;
    this.contextSupplier = contextSupplierProvider;
    this.clientFactory = clientFactoryProvider;
    this.featureFlags = featureFlagsProvider;
    this.taskRunner = taskRunnerProvider;
    this.metricSink = metricSinkProvider;
    this.scheduledExecutor = scheduledExecutorProvider;
    this.tripStore = tripStoreProvider;
    this.processInfoFetcher = processInfoFetcherProvider;
    this.listener = listenerProvider;
    this.navConfig = navConfigProvider;
    this.storageConfig = storageConfigProvider;
    this.storage = storageProvider;
    this.clientInfo = clientInfoProvider;
    this.scheduler = schedulerProvider;
    this.localStore = localStoreProvider;
    this.eventLogger = eventLoggerProvider;
    this.sessionInfo = sessionInfoProvider;
    this.executor = executorProvider;
    this.backgroundExecutor = backgroundExecProvider;
    this.routeOptionsStore = routeOptsStoreProvider;
    this.clientConfig = clientConfigProvider;

    
  }
  
  /**
   * Static, so it depends only on its arguments. Its parameter order mirrors the EventRecorder
   * constructor call below. The mix of plain, Provider and Lazy parameter types decides which
   * dependencies createRecorder must fetch, which it must wrap and which it must pass through.
   */
  private static EventRecorder create(Context ctx, 
                                      AppSettings appSettings, 
                                      Clock2 clock, 
                                      ConfigProvider configProvider, 
                                      Provider<LoggingConfig> loggingConfig, 
                                      ContextSupplier contextSupplier, 
                                      Lazy<ClientFactory> clientFactory, 
                                      Lazy<FeatureFlags> featureFlags, 
                                      Lazy<TaskRunner> taskRunner, 
                                      Lazy<ConfigurableMetricSink> metricSink, 
                                      ScheduledExecutor scheduledExecutor, 
                                      Optional<TripStore> tripStore, 
                                      ProcessInfoFetcher processInfoFetcher, 
                                      Listener listener, 
                                      Provider<NavConfig> navConfig, 
                                      StorageConfig storageConfig, 
                                      Storage storage, 
                                      Provider<ClientInfoSource.ClientInfo> clientInfo, 
                                      Scheduler scheduler, 
                                      LocalStore localStore, 
                                      Lazy<EventLogger> eventLogger, 
                                      Provider<Optional<SessionInfo>> sessionInfo, 
                                      Executor executor, 
                                      Executor backgroundExecutor, 
                                      Lazy<RouteOptionsStore> routeOptionsStore, 
                                      Lazy<ClientConfig> clientConfig) {

    // Arguments are forwarded by position, so any change to the EventRecorder constructor
    // signature must be mirrored here, in create's parameter list and in createRecorder.
    EventRecorder recorder = new EventRecorder(ctx, appSettings, clock, configProvider, loggingConfig, contextSupplier, 
                                               clientFactory, featureFlags, taskRunner, metricSink, scheduledExecutor, tripStore, 
                                               processInfoFetcher, listener, navConfig, storageConfig, storage, clientInfo, 
                                               scheduler, localStore, eventLogger, sessionInfo, executor, 
                                               backgroundExecutor, routeOptionsStore, clientConfig);

    return recorder;
  }
  
  /**
   * Public creation point. It takes the same parameters in the same order as the private
   * constructor and hands them straight over, without invoking any provider.
   */
  public static EventRecorderFactory newInstance(Provider<Context> contextProvider, 
                                                 Provider<AppSettings> appSettingsProvider, 
                                                 Provider<Clock2> clockProvider, 
                                                 Provider<ConfigProvider> configProviderProvider, 
                                                 Provider<LoggingConfig> loggingConfigProvider, 
                                                 Provider<ContextSupplier> contextSupplierProvider, 
                                                 Provider<ClientFactory> clientFactoryProvider, 
                                                 Provider<FeatureFlags> featureFlagsProvider, 
                                                 Provider<TaskRunner> taskRunnerProvider, 
                                                 Provider<ConfigurableMetricSink> metricSinkProvider, 
                                                 Provider<ScheduledExecutor> scheduledExecutorProvider, 
                                                 Provider<Optional<TripStore>> tripStoreProvider, 
                                                 Provider<ProcessInfoFetcher> processInfoFetcherProvider, 
                                                 Provider<Listener> listenerProvider, 
                                                 Provider<NavConfig> navConfigProvider, 
                                                 Provider<StorageConfig> storageConfigProvider, 
                                                 Provider<Storage> storageProvider, 
                                                 Provider<ClientInfoSource.ClientInfo> clientInfoProvider, 
                                                 Provider<Scheduler> schedulerProvider, 
                                                 Provider<LocalStore> localStoreProvider, 
                                                 Provider<EventLogger> eventLoggerProvider, 
                                                 Provider<Optional<SessionInfo>> sessionInfoProvider, 
                                                 Provider<Executor> executorProvider, 
                                                 Provider<Executor> backgroundExecutorProvider, 
                                                 Provider<RouteOptionsStore> routeOptionsStoreProvider, 
                                                 Provider<ClientConfig> clientConfigProvider) {

    EventRecorderFactory factory = new EventRecorderFactory(contextProvider, appSettingsProvider, clockProvider, 
                                                            configProviderProvider, loggingConfigProvider, 
                                                            contextSupplierProvider, clientFactoryProvider, 
                                                            featureFlagsProvider, taskRunnerProvider, 
                                                            metricSinkProvider, scheduledExecutorProvider, 
                                                            tripStoreProvider, processInfoFetcherProvider, 
                                                            listenerProvider, navConfigProvider, 
                                                            storageConfigProvider, storageProvider, 
                                                            clientInfoProvider, schedulerProvider, 
                                                            localStoreProvider, eventLoggerProvider, 
                                                            sessionInfoProvider, executorProvider, 
                                                            backgroundExecutorProvider, routeOptionsStoreProvider, 
                                                            clientConfigProvider);
    return factory;
  }
  
  /**
   * Each call builds a new EventRecorder, and nothing here caches the result.
   */
  @Override
  public final EventRecorder get() {
    EventRecorder er = createRecorder();
    return er;
  }

  /**
   * Not synchronized and holds no lock, so concurrent get() calls each resolve their own
   * dependencies and construct their own recorder.
   */
  private final EventRecorder createRecorder() {

    // Java evaluates these arguments left to right, so the get() calls on the providers run in
    // this order, starting with context. If one throws, the later providers are not called and no
    // recorder is constructed. clientFactory, featureFlags, taskRunner, metricSink, eventLogger,
    // routeOptionsStore and clientConfig go through ProviderUtil.unwrap into Lazy values, and this
    // method never calls get() on them. loggingConfig, navConfig, clientInfo and sessionInfo are
    // passed as the providers themselves.
    EventRecorder er = create(this.context.get(), this.appSettings.get(), this.clock.get(), this.configProvider.get(), this.loggingConfig, 
                              this.contextSupplier.get(), ProviderUtil.unwrap(this.clientFactory), ProviderUtil.unwrap(this.featureFlags), 
                              ProviderUtil.unwrap(this.taskRunner), ProviderUtil.unwrap(this.metricSink), this.scheduledExecutor.get(), 
                              this.tripStore.get(), this.processInfoFetcher.get(), this.listener.get(), this.navConfig, this.storageConfig.get(), 
                              this.storage.get(), this.clientInfo, this.scheduler.get(), this.localStore.get(), ProviderUtil.unwrap(this.eventLogger), 
                              this.sessionInfo, this.executor.get(), this.backgroundExecutor.get(), ProviderUtil.unwrap(this.routeOptionsStore), 
                              ProviderUtil.unwrap(this.clientConfig));

    return er;
  }
}
