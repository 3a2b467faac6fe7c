/*
 * Static wiring for client parameters. createManager builds one CachedClientParameters and gives
 * that same instance to the fetcher, the refresh scheduler and the manager, so fetched values,
 * refreshes and readers all share it. The other helpers build a tile event store, unwrap an
 * optional attribution map, make a task that stops a controller, and trace a pseudonymous ID step.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ee.IncognitoController;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.features.EventListener;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.attribution.AttributionMap;
import com.google.android.libraries.navigation.internal.httpconfig.ConfigStore;
import com.google.android.libraries.navigation.internal.httpconfig.HttpConfig;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.pseudonymous.PseudonymousId;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.startup.StartupState;
import com.google.android.libraries.navigation.internal.threading.LatchFactory;
import com.google.android.libraries.navigation.internal.timing.TimingProto;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.wt.Observable;

/**
 * Module that provides dependencies for client parameters.
 */
public class NavigationModule {
  private static final Logger2 LOGGER =
      Logger2.create("com/google/android/libraries/navigation/internal/jv/ay");

  public static TileEventListener newStore(
      ConfigProvider engine, ListenerHolder dispatcher) {
    // Builds a new dispatcher on every call. ClientParametersStoreSupplier relies on this.
    return new TileEventDispatcher(engine, dispatcher);
  }

  public static NavigationController createManager(
      Context appContext,
      ScheduledExecutor executor,
      LatchFactory latchFactory,
      Clock2 clock,
      ClientFactory statsRecorder,
      Provider<HttpConfig.Fetcher> httpFetcher,
      Provider<MetricSink> metricSink,
      Provider<StartupState> startupState,
      Provider<RequestFactory> requestFactory,
      Provider<PseudonymousId> pseudonymousIdProvider,
      Provider<AccountSession> accountSession,
      Provider<Observable<TimingProto>> timingProtoObservable,
      TileEventListener listener,
      Provider<ConfigStore> configStore,
      Provider<EventListener> paramsProvider,
      Provider<UpdateHelper> updateHelper,
      IncognitoController flags,
      Provider<Optional<AttributionMap>> attributionProvider,
      ProcessInfoFetcher processInfoFetcher) {
    // The trace covers building all the collaborators. Initialization itself runs later on the
    // executor.
    TraceSection trace = Trace.beginSection("create ClientParametersManager");
    try (trace) {
      // The single shared parameters object. Its getters block until the manager's first cache
      // load calls update.
      CachedClientParameters cachedParams = new CachedClientParameters(latchFactory, paramsProvider, attributionProvider);
      // The process info fetcher is always supplied here, wrapped as present.
      CacheReader cacheReader = new CacheReader(appContext, clock, metricSink, executor, Optional.of(processInfoFetcher));
      ClientParametersFetcher fetcher = new ClientParametersFetcher(
          appContext,
          statsRecorder,
          httpFetcher,
          metricSink,
          requestFactory,
          pseudonymousIdProvider,
          configStore,
          cachedParams);
      // The scheduler also reads the shared parameters, so it sees every value applied by the
      // manager.
      RefreshScheduler refreshScheduler = new RefreshScheduler(
          fetcher,
          appContext,
          executor,
          clock,
          metricSink,
          startupState,
          cachedParams,
          accountSession,
          timingProtoObservable);
      // create queues initialize on the same executor, so the returned controller may not have
      // loaded anything yet.
      ClientParametersManager manager = ClientParametersManager.create(
          accountSession,
          cacheReader,
          refreshScheduler,
          listener,
          cachedParams,
          executor,
          updateHelper,
          flags,
          statsRecorder,
          metricSink,
          clock,
          processInfoFetcher);
      return manager;
    }
  }

  /**
   * Opens and closes a trace section for the pseudonymous ID token fetch.
   *
   * @param appContext the application context
   * @return always null
   */
  public static PseudonymousId getPseudonymousIdToken(Context appContext) {
    // Nothing assigns the token after this, so the method returns null on every path.
    PseudonymousId token = null;
    try {
      // The section is opened and closed with nothing inside, and any exception from it is
      // swallowed.
      TraceSection trace = Trace.beginSection("fetch getPseudonymousIdToken");
      try (trace) {
      }
    } catch (Exception e) {
      // Ignored.
    }
    return token;
  }

  /**
   * Unwrap the attribution map.
   */
  public static Optional<AttributionMap> unwrapParameters(
          Optional<com.google.android.libraries.navigation.internal.provision.Provider<AttributionMap>> optProvider) {
    // Yields a value only when the provider is present and returns non-null. Both other cases give
    // Absent.
    if (optProvider.isPresent()) {
      AttributionMap map = optProvider.get().get();
      if (map != null) {
        return Optional.of(map);
      }
    }
    // The raw cast lets the shared Absent instance serve as an Optional of AttributionMap.
    return (Optional<AttributionMap>) (Optional) Absent.INSTANCE;
  }

  /**
   * Returns a task that calls {@link NavigationController#stop} on the provided controller.
   */
  public static Runnable refreshTask(Provider<NavigationController> controllerProvider) {
    // The controller is resolved when the task runs, not when the task is created.
    return () -> {
      controllerProvider.get().stop();
    };
  }
}
