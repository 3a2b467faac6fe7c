/*
 * Loads cached client parameters at startup and then keeps them current. create builds the manager
 * and runs initialize on the executor. initialize reads the cache into the shared
 * CachedClientParameters, broadcasts them, records load metrics, and registers a callback that
 * calls onFetchResult once the account session is ready. onFetchResult compares the cached account
 * and locale with the current ones and starts the RefreshScheduler. Each refreshed StepList then
 * arrives in applyParameters, which updates the shared parameters, broadcasts on change and writes
 * the snapshot back to the cache on the executor. state and updateTimeMs are written under the
 * object's monitor.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StrokeStyle2;
import com.google.android.libraries.navigation.internal.base.StringUtils;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.ee.IncognitoController;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.features.FeatureConfigs;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.identity.AccountInfo;
import com.google.android.libraries.navigation.internal.response.ParametersResponse;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.message.EncodedTrip;
import com.google.android.libraries.navigation.internal.message.SettingsItemList;
import com.google.android.libraries.navigation.internal.metrics2.ClientMetrics;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsItem;
import com.google.android.libraries.navigation.internal.navconfig2.StepList;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.threading.GmmFutures;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link NavigationController} that loads client parameters from the cache and keeps them
 * updated through a {@link RefreshScheduler}.
 */
public class ClientParametersManager implements NavigationController {

  private static final Logger2 LOGGER = Logger2.create("com/google/android/libraries/navigation/internal/jv/ar");

  private final Provider<AccountSession> accountSession;
  private final TileEventListener broadcastSender;
  private final Executor executor;
  private final CacheReader cacheReader;
  private final RefreshScheduler broadcaster;
  private final CachedClientParameters cachedParams;
  private final IncognitoController flags;
  private final ClientFactory statsRecorder;
  private final Provider<MetricSink> metricsProvider;
  private final Clock2 clock;
  private final ProcessInfoFetcher retryPolicy;

  /**
   * Moves to LOADING or READY after the cache load, and to UPDATED after every applied refresh.
   */
  private int state = State2.IDLE;
  /**
   * Time of the last applied parameters, and 0 when nothing valid came from the cache.
   * applyParameters reads it after leaving its lock.
   */
  private volatile long updateTimeMs = 0L;

  /**
   * Counted down after each cache write.
   */
  private CountDownLatch loadLatch = new CountDownLatch(0);

  /**
   * Private constructor. Use {@link #create} to construct instances of this class.
   */
  private ClientParametersManager(
      Provider<AccountSession> accountSession,
      CacheReader cacheReader,
      RefreshScheduler broadcaster,
      TileEventListener broadcastSender,
      CachedClientParameters cachedParams,
      Executor executor,
      Provider<UpdateHelper> updateHelper,
      IncognitoController flags,
      ClientFactory statsRecorder,
      Provider<MetricSink> metricsProvider,
      Clock2 clock,
      ProcessInfoFetcher retryPolicy) {
    this.accountSession = accountSession;
    this.cacheReader = cacheReader;
    this.broadcaster = broadcaster;
    this.broadcastSender = broadcastSender;
    this.cachedParams = cachedParams;
    this.executor = executor;
    this.flags = flags;
    this.statsRecorder = statsRecorder;
    this.metricsProvider = metricsProvider;
    this.clock = clock;
    this.retryPolicy = retryPolicy;
  }

  @Override
  public final NavigationContext getParameters() {
    // Always the same shared instance. Its getters block until the first update, so callers may
    // wait until the cache load finishes.
    return cachedParams;
  }

  /**
   * Stops the refresh scheduler.
   */
  @Override
  public final void stop() {
    broadcaster.stop();
  }

  /**
   * Decides which timestamp the scheduler starts from. The current account name counts only when
   * the account is signed in or authenticated, and is null otherwise. The local updateTimeMs
   * shadows the field, so the field is not changed here.
   */
  private synchronized void notifyIfChanged(ParametersResponse.Result result) {
    AccountInfo account = accountSession.get().currentAccount();
    String accountName = null;
    if (account.isSignedIn() || account.isAuthenticated()) {
      accountName = account.getName();
    }
    Locale currLocale = Locale.getDefault();

    String currLocaleStr = currLocale.toString();
    String resultAccount = StringUtils.trimToNull(result.accountName);
    String resultLocale = result.locale;

    // In incognito mode only the locale and the vector base layer check decide staleness.
    // Otherwise the account must match too. Example: cached locale en_US and current de_DE give
    // true.
    boolean staleAccount =
        flags.isIncognito()
            ? !StrokeStyle2.matches(resultLocale, currLocaleStr) || !VectorBaseChecks.hasVectorBaseLayer(FeatureConfigs.getPaintParameters(cachedParams))
            : !StrokeStyle2.matches(resultAccount, accountName) || !StrokeStyle2.matches(resultLocale, currLocaleStr) || !VectorBaseChecks.hasVectorBaseLayer(FeatureConfigs.getPaintParameters(cachedParams));

    // A stale result starts the scheduler from 0 instead of the cached timestamp.
    long updateTimeMs = staleAccount ? 0 : result.timestampMillis;

    // The stale flag is cleared before the scheduler starts, whatever staleAccount is.
    statsRecorder.setBoolean(PreferenceKeys.CLIENT_PARAMS_STALE, false);
    // Every StepList the scheduler produces is routed to applyParameters along with the account
    // and locale it was fetched for.
    broadcaster.start((StepList params, AccountInfo acct, Locale locale) -> applyParameters(params, acct, locale),
        account, currLocale, updateTimeMs);
  }

  /**
   * The cache read happens outside the lock. The state change, the update of the shared parameters
   * and the choice of next state happen together under it.
   */
  private final ParametersResponse.Result loadParametersFromCache() {
    long timeStampMs = clock.elapsedMillis();
    ParametersResponse.Result result = cacheReader.read();
    int nextState;
    synchronized (this) {
      // A null result, or a load after the state is already READY, is treated as EMPTY. A real
      // result requires the state to still be IDLE, checked through !isNotIdle.
      if (state != State2.READY && result != null) {
        Checks.checkState(!State2.isNotIdle(state));
      } else {
        result = ParametersResponse.Result.EMPTY;
      }

      StepList params = result.params;
      // A result without params falls back to the default StepList, so the update below always has
      // non-null fields to read.
      if (params == null) {
        params = StepList.DEFAULT_INSTANCE;
      }
      String accountName = StringUtils.trimToNull(result.accountName);

      EncodedTrip extras = params.extras;
      long remoteUpdateTimeMs = params.timestamp;
      SettingsItemList<SettingsItem> steps = params.steps;
      // The trimmed account name goes into update's first argument. This first update releases
      // readers waiting on the shared parameters.
      cachedParams.update(accountName, extras, remoteUpdateTimeMs, steps);
      // A non-empty cache gives LOADING and keeps the cached timestamp. An empty one gives READY
      // with timestamp 0. Only LOADING makes setState call notifyAll.
      if (!result.equals(ParametersResponse.Result.EMPTY)) {
        nextState = State2.LOADING;
        updateTimeMs = result.timestampMillis;
      } else {
        nextState = State2.READY;
        updateTimeMs = 0;
      }
      setState(nextState);
    }
    // Broadcast the loaded parameters.
    TraceSection trace =
        Trace.beginSection("ClientParametersManagerImpl.loadParametersFromCache send broadcast");
    try (trace) {
      // Broadcast outside the lock. The flag is true only when nothing came from the cache.
      broadcastSender.onUpdate(cachedParams, nextState == State2.READY);
    }

    // Record the time it took to load client parameters from disk on the executor.
    long timeTakenToReadFromDiskMs = clock.elapsedMillis() - timeStampMs;
    // The duration is computed on this thread, but the metric is recorded on the executor, so the
    // load path does not touch the metric sink.
    executor.execute(
        () -> {
          TraceSection metricTrace =
              Trace.beginSection("ClientParametersManagerImpl.loadParametersFromCache update metric");
          try (metricTrace) {
            ((DistributionMetric)
                    metricsProvider
                        .get()
                        .readCounter(ClientMetrics.clientParametersLoadsFromDiskTimeMillis))
                .record(timeTakenToReadFromDiskMs);
          }
        });
    // May be EMPTY, which initialize uses to choose its metric values.
    return result;
  }

  /**
   * Creates a new ClientParametersManager and initializes it on the executor.
   */
  public static ClientParametersManager create(
      Provider<AccountSession> accountSession,
      CacheReader cacheReader,
      RefreshScheduler broadcaster,
      TileEventListener broadcastSender,
      CachedClientParameters cachedParams,
      Executor executor,
      Provider<UpdateHelper> updateHelper,
      IncognitoController flags,
      ClientFactory statsRecorder,
      Provider<MetricSink> metricsProvider,
      Clock2 clock,
      ProcessInfoFetcher processInfoFetcher) {
    ClientParametersManager manager =
        new ClientParametersManager(
            accountSession,
            cacheReader,
            broadcaster,
            broadcastSender,
            cachedParams,
            executor,
            updateHelper,
            flags,
            statsRecorder,
            metricsProvider,
            clock,
            processInfoFetcher);
    // initialize runs asynchronously, so the manager is returned before anything is loaded.
    executor.execute(manager::initialize);
    return manager;
  }

  /** Called once the account session is ready; starts the refresh with the cached result. */
  public final void onFetchResult(ParametersResponse.Result result) {
    // Reached through ClientParametersCallback with the result of the startup cache load.
    notifyIfChanged(result);
  }

  private void dispatchUpdate(String accountName, Locale locale, long timestamp, StepList params) {
    // The cache write runs on the executor. loadLatch is counted down only after store returns, so
    // it is skipped if store throws.
    executor.execute(() -> {
      cacheReader.store(accountName, locale, timestamp, params);
      loadLatch.countDown();
    });
  }

  /**
   * Applies one refresh. The account name follows the same signed-in-or-authenticated rule as
   * notifyIfChanged, and a null accountInfo also gives null.
   */
  private final void applyParameters(StepList params, AccountInfo accountInfo, Locale locale) {
    String accountName;
    if (accountInfo != null && (accountInfo.isSignedIn() || accountInfo.isAuthenticated())) {
      accountName = accountInfo.getName();
    } else {
      accountName = null;
    }
    EncodedTrip extras = params.extras;
    SettingsItemList<SettingsItem> steps = params.steps;
    long ts = params.timestamp;
    boolean updated;
    StepList snapshot;
    // The update, the timestamp, the UPDATED state and the proto snapshot are taken under one
    // lock, so the stored snapshot matches exactly what was applied.
    synchronized (this) {
      updated = cachedParams.update(accountName, extras, ts, steps);
      // Wall-clock time, unlike the elapsed clock used for the disk-load duration.
      updateTimeMs = clock.currentTimeMillis();
      setState(State2.UPDATED);
      snapshot = cachedParams.snapshot().toProto();
    }

    // Only broadcast if an update occurred.
    if (updated) {
      // The flag is false here, unlike the empty-cache case in loadParametersFromCache.
      broadcastSender.onUpdate(cachedParams, false);
    }
    // The cache is written even when update reported no change.
    dispatchUpdate(accountName, locale, updateTimeMs, snapshot);
  }

  /**
   * Loads parameters from the cache and starts the refresh once the account session is ready.
   */
  public final void initialize() {
    TraceSection trace = Trace.beginSection("ClientParametersManagerImpl.initialize");
    try (trace) {
      ParametersResponse.Result result;
      TraceSection loadTrace = Trace.beginSection("ClientParametersManagerImpl.loadParametersFromCache");
      try (loadTrace) {
        // Must come before the callback registration, because the callback carries this result.
        result = loadParametersFromCache();
      }
      // The argument is READY minus IDLE, which is 2, for an empty cache, and LOADING minus IDLE,
      // which is 1, otherwise.
      executor.execute(() -> {
        ((IndexedMetric)
            metricsProvider
                .get()
                .readCounter(ClientMetrics.clientParametersInitialLoadCount))
            .increment((result.equals(ParametersResponse.Result.EMPTY) 
                ? State2.READY 
                : State2.LOADING) - State2.IDLE);
        // The foreground counter gets the same value only when the app is in the foreground. It
        // gets 0 when the process state cannot be read.
        try {
          boolean appForeground = retryPolicy.isAppForeground();
          if (appForeground) {
            ((IndexedMetric)
                metricsProvider
                    .get()
                    .readCounter(ClientMetrics.clientParametersForegroundInitialLoadCount))
                .increment((result.equals(ParametersResponse.Result.EMPTY) 
                    ? State2.READY 
                    : State2.LOADING) - State2.IDLE);
          }
        } catch (ProcessInfoFetcher.ProcessInfoException ex) {
          ((IndexedMetric)
              metricsProvider
                  .get()
                  .readCounter(ClientMetrics.clientParametersForegroundInitialLoadCount))
              .increment(State2.IDLE - State2.IDLE);
        }
      });
      ClientParametersCallback parametersCallback = new ClientParametersCallback(this, result);
      // With DirectExecutor the callback runs on whichever thread completes the account session's
      // whenReady future.
      FutureTransforms.addCallback(accountSession.get().whenReady(), GmmFutures.toFutureCallback(parametersCallback), DirectExecutor.INSTANCE);
    }
  }

  /**
   * Wakes threads waiting on this monitor only for LOADING and UPDATED. IDLE and READY set the
   * state silently.
   */
  private final synchronized void setState(int newState) {
    state = newState;
    if (State2.isSettled(newState)) {
      notifyAll();
    }
  }

  /** The current state of the object. */
  public static final class State2 {
    /**
     * The values run from 1 to 4. Zero is no valid state, and the helpers below throw a
     * NullPointerException on it.
     */
    public static final int IDLE = 1;
    public static final int LOADING = 2;
    public static final int READY = 3;
    public static final int UPDATED = 4;
    /**
     * Holds the four states in declaration order.
     */
    private static final int[] VALUES = values();

    /**
     * True for every valid state except IDLE.
     */
    public static boolean isNotIdle(int state) {
      if (state == 0) throw null;
      return state != IDLE;
    }

    private static int[] values() {
      return new int[] { IDLE, LOADING, READY, UPDATED };
    }

    /**
     * Only LOADING and UPDATED count as settled.
     */
    public static boolean isSettled(int state) {
      if (state == 0) throw null;
      return state == LOADING || state == UPDATED;
    }
  }
}
