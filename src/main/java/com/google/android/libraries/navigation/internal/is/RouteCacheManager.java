/*
 * Coordinates road graph tile requests and the offline router that stores their data. getSegment
 * hands out one RoadGraphRequest per id, kept through weak references and rebuilt once collected,
 * each backed by a CacheRequest over a single lazily built RoadGraphLoader. As the requests'
 * TileStateListener it tracks the ids flagged for retry and the level taken from config.
 * drainListeners, always called under this object's lock, reconciles both, schedules backoff
 * retries and returns callbacks that callers run after releasing the lock. addListener fetches a
 * route request and stores each qualifying waypoint as a serialized snap-tile SegmentInfo through
 * the offline router.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.apps.gmm.offline.routing.OfflineRouteProvider;
import com.google.android.apps.gmm.offline.routing.OfflineRouter;
import com.google.android.apps.gmm.offline.routing.OfflineRoutingManager;
import com.google.android.libraries.navigation.internal.features.LegacyContextHolder;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.batching.BatchPolicy;
import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.clientparameters.NavigationController;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.deferred.Lazy;
import com.google.android.libraries.navigation.internal.geometry.TileExpiryConfig;
import com.google.android.libraries.navigation.internal.graph.GraphSource;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.log.Logger2;
import com.google.android.libraries.navigation.internal.message.ByteString;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.message.ProtoMessageBase;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.requeststate.RequestState;
import com.google.android.libraries.navigation.internal.routestore.RouteRecords.RouteRequest;
import com.google.android.libraries.navigation.internal.routestore.RouteRecords.RouteResponse;
import com.google.android.libraries.navigation.internal.routestore.RouteRecords.Waypoint2;
import com.google.android.libraries.navigation.internal.routes3.RouteRequestSupplier;
import com.google.android.libraries.navigation.internal.rpcclient.TileRpcClient;
import com.google.android.libraries.navigation.internal.segments.RouteOptionProtos.RouteOptions;
import com.google.android.libraries.navigation.internal.segments.SegmentProtos.SegmentInfo;
import com.google.android.libraries.navigation.internal.startup.StartupRegistry;
import com.google.android.libraries.navigation.internal.styletables.TileConfig;
import com.google.android.libraries.navigation.internal.styletables.TileLoadContext;
import com.google.android.libraries.navigation.internal.styling.TileStyleRequest;
import com.google.android.libraries.navigation.internal.styling.TileType;
import com.google.android.libraries.navigation.internal.suppliers.SupplierAdapter;
import com.google.android.libraries.navigation.internal.xl.Tag;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.tile.PaintNetworkTileFetcher;
import com.google.android.libraries.navigation.internal.tile.PaintTemplateProvider;
import com.google.android.libraries.navigation.internal.tile.RoadGraphPaintModifier;
import com.google.android.libraries.navigation.internal.tile.TileRequestFactory;
import com.google.android.libraries.navigation.internal.tilecache.TileCaches;
import com.google.android.libraries.navigation.internal.tilesource.TileResolver;
import com.google.android.libraries.navigation.internal.util.IntKeyedCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Manages road graph tile requests and the offline route data they are built from. */
public class RouteCacheManager implements RouteSession, TileStateListener {

  private static final Logger2 logger =
      Logger2.forName("com/google/android/libraries/navigation/internal/is/k");
  private static final boolean debugEnabled;

  static {
    // Always false, so the debug-only branch in addListener never runs.
    debugEnabled = false;
  }

  private final Provider<OfflineRouter> routingProvider;
  private final Supplier<OfflineRoutingManager> routerFactory;
  private final Provider<RouteRequestSupplier> storageProvider;
  public final NavigationController executor;

  private final TileRpcClient rpcClient;

  private final TileExpiryConfig timeSource;
  private final ConfigurableMetricSink metricSink;
  private final Lazy<GraphSource> graphProvider;
  private final Runnable clientExperiments;
  private final Clock2 scheduler;
  private final RequestState networkProvider;
  private final ConfigProvider eventBus;
  public final ExecutorSource executors;
  private final ScheduledExecutor primaryExecutor;
  private final ScheduledExecutor backgroundExecutor;
  private final TileConfig cacheBackend;

  private final CacheManager dispatcher;

  /**
   * Weak values let unused requests be collected; getSegment rebuilds a request once its reference
   * has been cleared.
   */
  private final IntKeyedCache<WeakReference<RoadGraphRequest>> requestCache =
      new IntKeyedCache<>();

  /**
   * Latest level read from config; drainListeners copies it into activeLevel. Both start at
   * maxZoom, so the first drain sees no change unless config has moved it.
   */
  private int pendingLevel = RoadGraphConstants.maxZoom;

  /**
   * Returned by getSize, which RoadGraphRequest.isActive compares with its own request id.
   */
  private int activeLevel = RoadGraphConstants.maxZoom;

  /**
   * Entries whose referents were collected are pruned in drainListeners, but only on calls where
   * the level changed.
   */
  private final List<WeakReference<Runnable>> listeners = new ArrayList<>(); // Weak producer refs.

  /**
   * Filled by setEnabledAt(true) after NOT_FOUND errors and emptied by setEnabledAt(false) on
   * decode; retries continue while activeLevel is in this set.
   */
  private final Set<Integer> activeKeys = new HashSet<>(); // Levels that keep retrying.

  private RoadGraphLoader roadGraphLoader; // Created lazily.

  /**
   * Sequence of delays is 0, 100, 200, 400 ms and onward; reset to 0 by drainListeners once
   * activeLevel is no longer flagged.
   */
  private long backoffMillis = 0; // Exponential backoff delay for retries.

  /** Set when a retry task is scheduled. */
  public boolean scheduled = false;

  /**
   * Keeps at most one route fetch in flight; incremented in addListener and decremented in its
   * callback, both under the lock.
   */
  private volatile int pendingUpdates = 0;

  public RouteCacheManager(
      Provider<OfflineRouter> routingProvider,
      Supplier<OfflineRoutingManager> routerFactory,
      Supplier<OfflineRouteProvider> legacyTripPrefetcher,
      Provider<RouteRequestSupplier> storageProvider,
      NavigationController executor,
      TileRpcClient rpcClient,
      TileExpiryConfig timeSource,
      CacheManager dispatcher,
      ConfigurableMetricSink metricSink,
      Lazy<GraphSource> graphProvider,
      Runnable clientExperiments,
      Clock2 scheduler,
      RequestState networkProvider,
      ConfigProvider eventBus,
      ExecutorSource executors,
      ScheduledExecutor primaryExecutor,
      ScheduledExecutor backgroundExecutor,
      TileConfig cacheBackend) {
    this.routingProvider = routingProvider;
    this.routerFactory = routerFactory;
    this.storageProvider = storageProvider;
    this.executor = executor;
    this.rpcClient = rpcClient;
    this.timeSource = timeSource;
    this.dispatcher = dispatcher;
    this.metricSink = metricSink;
    this.graphProvider = graphProvider;
    this.clientExperiments = clientExperiments;
    this.scheduler = scheduler;
    this.networkProvider = networkProvider;
    this.eventBus = eventBus;
    this.executors = executors;
    this.primaryExecutor = primaryExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.cacheBackend = cacheBackend;
  }

  /**
   * Built on first use from the router current at that moment; later calls return the same loader
   * even if the provider would supply a different router.
   */
  private RoadGraphLoader getOrCreateLoader() {
    if (roadGraphLoader == null) {
      roadGraphLoader = new RoadGraphLoader(routingProvider.get(), executors, scheduler);
    }
    return roadGraphLoader;
  }

  /**
   * Must run while holding this object's lock; both callers take it. Example: pendingLevel 12 and
   * activeLevel 14 gives zoomChanged true, activeLevel 12, and the live listeners returned for the
   * caller to run outside the lock.
   */
  private List<Runnable> drainListeners() {
    int level = pendingLevel;
    boolean zoomChanged = (level != activeLevel);
    activeLevel = level;
    // Schedule for retries while our keys are active
    if (activeKeys.contains(activeLevel)) {
      scheduleRetry();
    } else {
      backoffMillis = 0;
    }
    List<Runnable> have = new ArrayList<>();
    // With an unchanged level nothing is returned and no dead references are pruned.
    if (!zoomChanged) {
      return have;
    }
    for (Iterator<WeakReference<Runnable>> it = listeners.iterator(); it.hasNext(); ) {
      Runnable next = it.next().get();
      if (next == null) {
        it.remove();
      } else {
        have.add(next);
      }
    }
    return have;
  }

  /**
   * No-op while a retry is already pending, so repeated drains never stack retry tasks.
   */
  private void scheduleRetry() {
    if (scheduled) {
      return;
    }
    scheduled = true;
    RetryTask task = new RetryTask(this);
    long now = backoffMillis;
    // The task is posted with the current delay before it is doubled, so the first retry runs with
    // no delay.
    executors.executeOnAfter(task, ExecutorHook.BACKGROUND_THREADPOOL, now);
    // Double the delay for the next retry, starting at 100ms.
    if (now == 0) {
      backoffMillis = 100;
    } else {
      backoffMillis = now * 2L;
    }
  }

  @Override
  public synchronized int getSize() {
    return activeLevel;
  }

  /**
   * The loader is created under the lock but flushed after releasing it, so the flush itself never
   * holds this object's monitor.
   */
  public void flush() {
    RoadGraphLoader loader;
    synchronized (this) {
      loader = getOrCreateLoader();
    }
    loader.flush();
  }

  /**
   * getAge returning -1 maps to Long.MAX_VALUE; otherwise milliseconds are truncated to seconds,
   * e.g. 2500 ms gives 2.
   */
  private long getAgeSeconds(Clock2 scheduler) {
    long ageMillis = timeSource.getAge(TileType.GMM_ROAD_GRAPH, scheduler);
    return ageMillis == -1 ? Long.MAX_VALUE : ageMillis / 1000L;
  }

  /**
   * The paint modifier starts enabled only while the storage is not loaded. The same instance is
   * the fetcher's only modifier and the request's guard, so the request's begin later toggles what
   * the fetcher uses.
   */
  private RoadGraphRequest createRoutingSession(
      int requestId,
      RoadTileSource storage,
      TileResolver receiver,
      RoutingParams params) {
    TileLoadContext tileSource =
        new TileLoadContext(
            TileType.GMM_ROAD_GRAPH,
            receiver,
            storage,
            null,
            backgroundExecutor);
    RoadGraphPaintModifier paintConfig =
        new RoadGraphPaintModifier(/* enable= */ !storage.loaded, requestId);
    ImmutableList.Builder modifiers =
        (ImmutableList.Builder) new ImmutableList.Builder<>().add(paintConfig);
    PaintNetworkTileFetcher paintFetcher =
        new PaintNetworkTileFetcher(
            primaryExecutor,
            this.rpcClient,
            new TileRequestFactory(
                TileCaches.create(),
                new PaintTemplateProvider(graphProvider),
                (ImmutableList) modifiers.build(),
                SupplierAdapter.adapt(Suppliers.of(networkProvider))),
            BatchPolicy.DEFAULT,
            metricSink);
    RoadGraphRequest request =
        new RoadGraphRequest(
            requestId,
            tileSource,
            null,
            storage,
            this,
            paintFetcher,
            paintConfig,
            timeSource,
            metricSink,
            graphProvider,
            clientExperiments,
            scheduler,
            executors,
            primaryExecutor,
            backgroundExecutor,
            cacheBackend);
    // Registers the new request with the cache manager under a tag built from its label.
    dispatcher.addListener(request, Tag.ofClassWithPrefix(null, request.label));
    return request;
  }

  /**
   * Returns the cached request while its weak reference still holds one; otherwise builds a fresh
   * CacheRequest over the shared loader and caches the new request weakly.
   */
  @Override
  public SegmentVisitor getSegment(int requestId) {
    WeakReference<RoadGraphRequest> have = requestCache.get(requestId);
    RoadGraphRequest request = null;
    if (have != null) {
      request = have.get();
    }
    if (request != null) {
      return request;
    }

    RoadTileSource delegate =
        new CacheRequest(
            routingProvider.get(),
            requestId,
            getOrCreateLoader(),
            timeSource,
            networkProvider.getName(),
            metricSink,
            scheduler);
    TileResolver receiver = new NoOpHandler();
    // Params are passed as null, so the created request records decoded payloads but its
    // storeAndLookup returns null instead of looking up.
    request = createRoutingSession(requestId, delegate, receiver, null);
    requestCache.put(requestId, new WeakReference<RoadGraphRequest>(request));
    return request;
  }

  @Override
  public synchronized void addListener(RouteRequest itinerary) {
    if (pendingUpdates > 0) {
      return;
    }
    pendingUpdates++;
    ListenableFuture future =
        Futures.withTimeout(
            storageProvider.get().fetchRouteRequest(), 60L, TimeUnit.SECONDS, backgroundExecutor);
    future.addListener(
        () -> {
          synchronized (this) {
            // Decremented first, before any parsing, so a later addListener can start a new fetch
            // even if the processing below fails.
            pendingUpdates--;
          }
          try {
            // If the fetch failed, getDone throws ExecutionException, the catch below is reached
            // and no waypoint is stored.
            RouteResponse route = (RouteResponse) Futures.getDone((Future) future);
            if (debugEnabled) {
              route.waypoints.size();
            }

            for (Waypoint2 suggestion : route.waypoints) {
              // Only waypoints with index 0 and bit 2 set in count pass; e.g. count 6 passes (6 &
              // 2 = 2), while count 5 is skipped.
              if (suggestion.index != 0 || (suggestion.count & 2) == 0) {
                continue;
              }
              // Snap tile segment carrying the waypoint payload.
              ProtoMessage.MessageBuilder infoBuilder =
                  (SegmentInfo.Builder) SegmentInfo.DEFAULT_INSTANCE.newBuilder();
              SegmentInfo.SegmentType segmentType = SegmentInfo.SegmentType.TYPE_SNAPTILE;
              // Each write first makes the builder's instance mutable, then re-reads the instance
              // because copyOnWrite can replace it; the same pattern repeats below.
              if (!infoBuilder.instance.isMutable()) {
                infoBuilder.copyOnWrite();
              }
              SegmentInfo info = (SegmentInfo) infoBuilder.instance;
              info.type = segmentType.number;
              // Each field assignment also sets its presence bit in bitField0: 1 for type, 2 for
              // encoding, 4 for optionsEncoding.
              info.bitField0 |= 1;

              // The payload encoding marks no compression (bit 1) and no encryption (bit 8) and
              // carries the waypoint payload as data (bit 0x20).
              ProtoMessage defaultEncoding = SegmentInfo.SegmentEncoding.DEFAULT_INSTANCE;
              ProtoMessage.MessageBuilder payloadBuilder =
                  (SegmentInfo.SegmentEncoding.Builder) defaultEncoding.newBuilder();
              SegmentInfo.SegmentEncoding.CompressionMethod compression =
                  SegmentInfo.SegmentEncoding.CompressionMethod.COMPRESSION_NONE;
              if (!payloadBuilder.instance.isMutable()) {
                payloadBuilder.copyOnWrite();
              }
              SegmentInfo.SegmentEncoding payloadEncoding =
                  (SegmentInfo.SegmentEncoding) payloadBuilder.instance;
              payloadEncoding.compression = compression.number;
              payloadEncoding.bitField0 |= 1;
              SegmentInfo.SegmentEncoding.EncryptionMethod encryption =
                  SegmentInfo.SegmentEncoding.EncryptionMethod.ENCRYPTION_NONE;
              if (!payloadBuilder.instance.isMutable()) {
                payloadBuilder.copyOnWrite();
              }
              payloadEncoding = (SegmentInfo.SegmentEncoding) payloadBuilder.instance;
              payloadEncoding.encryption = encryption.number;
              payloadEncoding.bitField0 |= 8;
              ByteString payload = suggestion.payload;
              if (!payloadBuilder.instance.isMutable()) {
                payloadBuilder.copyOnWrite();
              }
              payloadEncoding = (SegmentInfo.SegmentEncoding) payloadBuilder.instance;
              // A waypoint without a payload throws NullPointerException here, which the
              // ExecutionException handler does not catch.
              Objects.requireNonNull(payload);
              payloadEncoding.bitField0 |= 0x20;
              payloadEncoding.data = payload;
              if (!infoBuilder.instance.isMutable()) {
                infoBuilder.copyOnWrite();
              }
              info = (SegmentInfo) infoBuilder.instance;
              SegmentInfo.SegmentEncoding builtPayload =
                  (SegmentInfo.SegmentEncoding) (ProtoMessage) payloadBuilder.build();
              Objects.requireNonNull(builtPayload);
              info.encoding = builtPayload;
              info.bitField0 |= 2;

              // A second encoding with the same compression and encryption settings carries the
              // serialized route options instead of the waypoint payload.
              ProtoMessage.MessageBuilder optionsBuilder =
                  (SegmentInfo.SegmentEncoding.Builder) defaultEncoding.newBuilder();
              if (!optionsBuilder.instance.isMutable()) {
                optionsBuilder.copyOnWrite();
              }
              SegmentInfo.SegmentEncoding optionsEncoding =
                  (SegmentInfo.SegmentEncoding) optionsBuilder.instance;
              optionsEncoding.compression = compression.number;
              optionsEncoding.bitField0 |= 1;
              if (!optionsBuilder.instance.isMutable()) {
                optionsBuilder.copyOnWrite();
              }
              optionsEncoding = (SegmentInfo.SegmentEncoding) optionsBuilder.instance;
              optionsEncoding.encryption = encryption.number;
              optionsEncoding.bitField0 |= 8;
              ProtoMessageBase options = route.options;
              if (options == null) {
                // Missing route options fall back to the default instance, so the options encoding
                // always has data.
                options = RouteOptions.DEFAULT_INSTANCE;
              }
              ByteString encodedOptions = options.toByteString();
              if (!optionsBuilder.instance.isMutable()) {
                optionsBuilder.copyOnWrite();
              }
              optionsEncoding = (SegmentInfo.SegmentEncoding) optionsBuilder.instance;
              Objects.requireNonNull(encodedOptions);
              optionsEncoding.bitField0 |= 0x20;
              optionsEncoding.data = encodedOptions;
              if (!infoBuilder.instance.isMutable()) {
                infoBuilder.copyOnWrite();
              }
              info = (SegmentInfo) infoBuilder.instance;
              SegmentInfo.SegmentEncoding builtOptions =
                  (SegmentInfo.SegmentEncoding) (ProtoMessage) optionsBuilder.build();
              Objects.requireNonNull(builtOptions);
              info.optionsEncoding = builtOptions;
              info.bitField0 |= 4;

              // Each qualifying waypoint yields its own serialized SegmentInfo and its own store
              // call.
              byte[] data = ((SegmentInfo) (ProtoMessage) infoBuilder.build()).toByteArray();
              OfflineRouter provider = routingProvider.get();
              provider.execute(
                  () -> {
                    // The age is computed when the router runs this task, not when the waypoint
                    // was parsed; the itinerary's limit is passed along unchanged.
                    provider.store(data, itinerary.limit, getAgeSeconds(scheduler));
                    return null;
                  });
            }
          } catch (ExecutionException exception) {
            // The failure is not rethrown; the fetch simply stores nothing.
            itinerary.items.size();
            exception.getMessage();
          }
        },
        Checks.checkNotNull(executors.getExecutor(ExecutorHook.BACKGROUND_THREADPOOL)));
  }

  /**
   * Registers for config events, then schedules RefreshScheduler on the background pool once
   * startup fully completes, which in turn posts a delayed loader flush.
   */
  public void registerStartupHook(StartupRegistry registrar) {
    EventRegistrar.register(eventBus, this);
    registrar.register(
        new RefreshScheduler(this),
        ExecutorHook.BACKGROUND_THREADPOOL,
        StartupRegistry.Phase.ON_STARTUP_FULLY_COMPLETE);
  }

  public void onConfigUpdated(LegacyContextHolder feature) {
    List<Runnable> sessions;
    synchronized (this) {
      TileStyleRequest styleRequest = feature.context.getConfig().styleRequest;
      // A missing style request falls back to the default instance's value as the new level.
      pendingLevel = (styleRequest == null ? TileStyleRequest.DEFAULT_INSTANCE : styleRequest).value;
      sessions = drainListeners();
    }
    // Listeners run after the lock is released, so they never execute while holding this object's
    // monitor.
    for (Runnable wrapper : sessions) {
      wrapper.run();
    }
  }

  @Override
  public void setEnabledAt(int level, boolean enable) {
    List<Runnable> pending;
    synchronized (this) {
      // Adding an id already present, or removing one that is absent, leaves the set unchanged;
      // the drain still runs and may schedule a retry or reset the backoff.
      if (enable) {
        activeKeys.add(level);
      } else {
        activeKeys.remove(level);
      }
      pending = drainListeners();
    }
    for (Runnable listener : pending) {
      listener.run();
    }
  }

  @Override
  public long getTimestamp() {
    return routingProvider.get().getTimestamp();
  }

  @Override
  public OfflineRoutingManager getRegion() {
    return routerFactory.get();
  }
}
