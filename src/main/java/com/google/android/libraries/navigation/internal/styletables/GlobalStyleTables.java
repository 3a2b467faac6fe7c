/*
 * Loads style tables and common style data by name for map rendering, trying several sources in
 * order: in-memory LRU caches of futures, a lazily opened disk StyleStore, an optional offroad
 * IconSource, and finally a network fetch through RenderCache. Callers register a listener (a
 * Waiter) under the key, and whichever path finishes first removes every waiter for that key and
 * calls each one back, then may start a prefetch of missing required tables. Network fetches go
 * through enqueueResourceFetch, where per-key attempt counts in retryCounts both suppress
 * duplicate requests and drive backoff retries; each finishing path clears the key's count.
 * Fetched bytes are parsed into the memory cache and written to disk on the I/O executor; a
 * missing or failing disk store turns prefetch off and resizes the memory caches. CacheStats
 * counts each outcome for diagnostics.
 */
package com.google.android.libraries.navigation.internal.styletables;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.ArrayListMultimap;
import com.google.android.libraries.navigation.internal.collect.ListMultimap;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.concurrent.SettableFutureImpl;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.logs.NavLogs;
import com.google.android.libraries.navigation.internal.ja.LruCache2;
import com.google.android.libraries.navigation.internal.metricids.MetricId;
import com.google.android.libraries.navigation.internal.metricids.ResourceEvent;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.clearcut.TimerMetric;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.protobuf.InvalidProtoException;
import com.google.android.libraries.navigation.internal.resource.ListenerHost;
import com.google.android.libraries.navigation.internal.icon.IconSource;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.stylecache.StyleStore;
import com.google.android.libraries.navigation.internal.stylecache.StyleStoreFactory;
import com.google.android.libraries.navigation.internal.styles.CommonStyle;
import com.google.android.libraries.navigation.internal.styles.StyleTableRecord;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.styling.StyleTable;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.tracelabel.TraceLabel;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Changes to the two waiter maps and to retryCounts are made while holding each map's own monitor,
 * and changes to the two LRU caches while holding styleTableLock or commonLock; the disk store is
 * guarded by CacheHolder's monitor. Load work and listener callbacks run on executor, and disk
 * writes run on ioExecutor.
 */
public class GlobalStyleTables {
    public static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/tj/w");
    private static final String logTag = "w";
    /**
     * Single-entry memo of the table most recently saved or read by id; volatile so getStyleTable
     * on any thread sees the latest saveStyleTable.
     */
    private volatile StyleTable lastStyleTable;
    /**
     * One key can hold several waiters, for example two requests for the same URL;
     * notifyStyleTableListeners removes and calls all of them together.
     */
    public final ListMultimap<String, Waiter<StyleTableListener>> styleTableWaiters;
    public final ListMultimap<String, Waiter<CommonStyleListener>> commonStyleWaiters;
    /**
     * Set once any style-table notification has run, success or failure; fetchStyleTables uses it
     * to choose between the two network statuses.
     */
    private boolean tableFetched;
    /**
     * Cleared by trimCaches; nothing in this class sets it back, so once the disk store fails
     * prefetching stays off for the life of the object.
     */
    private boolean prefetchEnabled;
    private final Object styleTableLock;
    private final Object commonLock;
    /**
     * Per-key count of fetch attempts. A key that is present means a fetch is outstanding, so new
     * non-retry requests for it are dropped, and prefetchMissingTables waits until the map is
     * empty.
     */
    public final Map<String, Integer> retryCounts;
    /**
     * Incremented for every enqueueResourceFetch call, even a dropped one, and used as the id that
     * pairs Trace.begin with Trace.end.
     */
    private int retrySequence;
    public final CacheStats fetchStats;
    public int resourceState;
    /**
     * Set only by startPrefetch; until then prefetchMissingTables does nothing.
     */
    public final AtomicBoolean prefetchRequested;
    private final CacheHolder cacheHolder;
    public final Clock2 clock;
    private final Provider<RenderCache> resourceManagerProvider;
    private final Provider<Optional<IconSource>> offroadProvider;
    public final Provider<ConfigurableMetricSink> metricsProvider;
    public final ScheduledExecutor executor;
    private final ScheduledExecutor ioExecutor;
    private final int cacheCapacity;
    /**
     * Holds futures rather than values, so concurrent requests for one name share a single load; a
     * failed load removes its future so the next request tries again.
     */
    private final LruCache2<String, ListenableFuture<StyleTableRecord>> styleTableCache;
    private final LruCache2<String, ListenableFuture<CommonStyle>> commonStyleCache;
    public final TileConfig.TileCacheOptions styleConfig;
    /**
     * Read at each retry decision, so a changed limit takes effect without rebuilding this object.
     */
    private final Supplier<Integer> retryLimit;

    /**
     * Creates a fresh common-style cache sized to styleConfig.maxEntries and delegates to the
     * private constructor.
     */
    public GlobalStyleTables(
            Clock2 clock,
            Context context,
            Provider<RenderCache> resourceManagerProvider,
            Provider<Optional<IconSource>> offroadProvider,
            Provider<ConfigurableMetricSink> metricsProvider,
            ScheduledExecutor executor,
            ScheduledExecutor ioExecutor,
            Provider<StyleStoreFactory> styleStoreFactoryProvider,
            TileConfig.TileCacheOptions styleConfig,
            Supplier<Integer> retryLimit) {
        this(
                clock,
                resourceManagerProvider,
                offroadProvider,
                metricsProvider,
                executor,
                ioExecutor,
                new LruCache2<String, ListenableFuture<CommonStyle>>(styleConfig.maxEntries),
                styleStoreFactoryProvider,
                styleConfig,
                retryLimit);
    }

    /**
     * Receives the common-style cache from the caller, while the style-table cache is always
     * created here with the same capacity.
     */
    private GlobalStyleTables(
            Clock2 clock,
            Provider<RenderCache> resourceManagerProvider,
            Provider<Optional<IconSource>> offroadProvider,
            Provider<ConfigurableMetricSink> metricsProvider,
            ScheduledExecutor executor,
            ScheduledExecutor ioExecutor,
            LruCache2<String, ListenableFuture<CommonStyle>> sharedCommonStyleCache,
            Provider<StyleStoreFactory> styleStoreFactoryProvider,
            TileConfig.TileCacheOptions styleConfig,
            Supplier<Integer> retryLimit) {
        this.styleTableWaiters = new ArrayListMultimap<>();
        this.commonStyleWaiters = new ArrayListMultimap<>();
        this.tableFetched = false;
        this.prefetchEnabled = true;
        this.styleTableLock = new Object();
        this.commonLock = new Object();
        this.retryCounts = new HashMap<>();
        this.retrySequence = 0;
        this.fetchStats = new CacheStats();
        this.resourceState = 1;
        this.prefetchRequested = new AtomicBoolean(false);

        try (TraceSection traceSection = Trace.begin("GlobalStyleTablesFetcher")) {
            // The disk store is not opened here; CacheHolder defers that to the first
            // getOrInitializeCache call.
            this.cacheHolder = new CacheHolder(styleStoreFactoryProvider);
            this.clock = clock;
            this.resourceManagerProvider = resourceManagerProvider;
            this.offroadProvider = offroadProvider;
            this.metricsProvider = metricsProvider;
            this.executor = executor;
            this.ioExecutor = ioExecutor;
            this.cacheCapacity = styleConfig.maxEntries;
            this.styleTableCache = new LruCache2<>(this.cacheCapacity);
            this.commonStyleCache = sharedCommonStyleCache;
            this.styleConfig = styleConfig;
            this.retryLimit = retryLimit;
        }
    }

    /**
     * Second-chance read, used after an OutOfMemoryError has cleared the memory cache; an I/O
     * error or another OOM both give null, so the caller falls through to the offroad source.
     */
    private CommonStyle readCommonStyleFromCache(String key) {
        try {
            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            return cache != null ? cache.readCommonStyle(key) : null;
        } catch (IOException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Style-table counterpart of readCommonStyleFromCache, with the same null-on-error behaviour.
     */
    private StyleTableRecord readStyleTableFromCache(String key) {
        try {
            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            return cache != null ? cache.readStyleTable(key) : null;
        } catch (IOException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Registers appListener under the table's URL, then starts a local load or a network fetch and
     * returns a status saying where the table is expected to come from. A TileUpdate with no URL
     * in config.tableNames returns UNKNOWN and registers no listener. The waiter goes in before
     * any load starts, so a load that finishes at once still finds it.
     */
    public NavLogs.StyleTableFetch.Status fetchStyleTables(StyleRequests.StyleRequest config, int requestId, StyleTable.Options requestedOptions, TileUpdate style, StyleTableListener appListener) {
        NavLogs.StyleTableFetch.Status status = NavLogs.StyleTableFetch.Status.UNKNOWN;
        TraceLabel traceLabel = TraceLabel.of(TraceLabel.of("GlobalStyleTables.fetchStyleTables"), TraceLabel.of(""));
        String styleUrl = config.tableNames.get(style);
        if (styleUrl != null) {
            this.fetchStats.totalRequested.incrementAndGet();
            synchronized (this.styleTableWaiters) {
                this.styleTableWaiters.put(styleUrl, new Waiter<>(appListener, requestId));
            }

            StyleTableRequest styleTableRequest = new StyleTableRequest(requestId, style, styleUrl, requestedOptions);
            // True when memory, disk or offroad reports the table. AVAILABLE_IN_CACHE is returned
            // before the load on the executor has actually finished.
            if (this.canLoadStyleTable(styleUrl, requestId, style)) {
                this.executor.execute(() -> {
                    ListenableFuture<StyleTableRecord> tableFuture = this.getStyleTableAsync(styleUrl, requestId, style, requestedOptions);
                    // A null future means the table was reported present but could not be read, so
                    // the request falls back to the network with CachedStyleTableLoader.
                    if (tableFuture != null) {
                        // A finished future is handled inside this executor task; otherwise the
                        // handler is added as a listener that runs on the same executor.
                        if (tableFuture.isDone()) {
                            this.onStyleTableFuture(styleTableRequest, config, tableFuture);
                            return;
                        }
                        tableFuture.addListener(() -> this.onStyleTableFuture(styleTableRequest, config, tableFuture), this.executor);
                        return;
                    }
                    this.enqueueResourceFetch(styleTableRequest.key, traceLabel, new ResourceCallback(styleUrl, new CachedStyleTableLoader(this, styleTableRequest, config), error -> this.notifyStyleTableListeners(styleTableRequest, config, null, error)), false);
                });
                status = NavLogs.StyleTableFetch.Status.AVAILABLE_IN_CACHE;
            } else {
                // Not available locally: fetch from the network, and on a fetch error notify all
                // waiters with null data and the error text.
                this.enqueueResourceFetch(styleTableRequest.key, traceLabel, new ResourceCallback(styleUrl, new NetworkStyleTableLoader(this, styleTableRequest, config), error -> this.notifyStyleTableListeners(styleTableRequest, config, null, error)), false);
                // For example, the first request before any notification gives
                // TO_BE_FETCHED_FROM_NETWORK, and a later one gives TO_BE_UPDATED_FROM_NETWORK.
                status = this.tableFetched ? NavLogs.StyleTableFetch.Status.TO_BE_UPDATED_FROM_NETWORK
                        : NavLogs.StyleTableFetch.Status.TO_BE_FETCHED_FROM_NETWORK;
            }
        } else {
            this.fetchStats.nullUrlRequests.incrementAndGet();
        }
        return status;
    }

    // Called when the disk cache is unusable: stops prefetching and resizes the in-memory caches.
    private void trimCaches() {
        this.prefetchEnabled = false;
        synchronized (this.styleTableLock) {
            this.styleTableCache.resize(this.cacheCapacity + 2);
        }
        synchronized (this.commonLock) {
            this.commonStyleCache.resize(this.cacheCapacity + 1);
        }
    }

    /**
     * Runs after every notification. It does nothing unless prefetch is enabled and requested and
     * no fetch is in flight. It then enqueues a network fetch for each required TileUpdate whose
     * table is found in none of memory, disk or offroad. While those fetches run, each completion
     * returns early here; after the last one clears its count, the scan repeats and finds the
     * stored tables on disk.
     */
    private void prefetchMissingTables(int requestId, StyleTable.Options info, StyleRequests.StyleRequest baseConfig) {
        if (this.prefetchEnabled && this.prefetchRequested.get()) {
            synchronized (this.retryCounts) {
                // An outstanding fetch of any key, including a pending retry, postpones
                // prefetching entirely.
                if (!this.retryCounts.isEmpty()) {
                    return;
                }
            }

            for (Map.Entry<TileUpdate, String> entry : baseConfig.tableNames.entrySet()) {
                if (entry.getKey().required) {
                    String styleUrl = entry.getValue();
                    if (!this.hasStyleTable(styleUrl, requestId, entry.getKey())) {
                        TraceLabel traceLabel = TraceLabel.of(TraceLabel.of("GlobalStyleTables.prefetchNextMissingStyleTable"), TraceLabel.of(""));
                        StyleTableRequest styleTableRequest = new StyleTableRequest(requestId, entry.getKey(), styleUrl, info);
                        // Prefetch registers no waiter, so scheduleRetryIfNecessary will not retry
                        // these fetches, and processStyleTableResource stores them without
                        // parsing.
                        this.enqueueResourceFetch(styleTableRequest.key, traceLabel, new ResourceCallback(styleUrl, new PrefetchStyleTableLoader(this, styleTableRequest, baseConfig), error -> this.notifyStyleTableListeners(styleTableRequest, baseConfig, null, error)), false);
                    }
                }
            }
        }
    }

    /**
     * Looks in memory first, then installs a placeholder future under commonLock so concurrent
     * callers share one load, then reads disk and then offroad. On success the future is completed
     * and returned. On failure the placeholder is removed, the future is failed so anyone already
     * holding it sees the exception, and null is returned so the caller can fall back to the
     * network.
     */
    public ListenableFuture<CommonStyle> getCommonStyleAsync(String commonStyleName, int requestId) {
        // Lock-free fast path; the re-check under commonLock below keeps two threads from both
        // installing a placeholder.
        ListenableFuture<CommonStyle> cached = this.commonStyleCache.get(commonStyleName);
        if (cached != null) {
            return cached;
        }

        SettableFuture<CommonStyle> commonStyleFuture;
        CommonStyle commonStyle;
        synchronized (this.commonLock) {
            ListenableFuture<CommonStyle> existing = this.commonStyleCache.get(commonStyleName);
            if (existing != null) {
                return existing;
            }
            commonStyleFuture = new SettableFutureImpl<>();
            this.commonStyleCache.put(commonStyleName, commonStyleFuture);
            commonStyle = null;
        }

        try {
            StyleStore styleStore = this.cacheHolder.getOrInitializeCache();
            if (styleStore != null) {
                commonStyle = styleStore.readCommonStyle(commonStyleName);
            } else {
                commonStyle = null;
            }
            if (commonStyle != null) {
                this.fetchStats.loadedFromDisk.incrementAndGet();
            }
        } catch (IOException ioe) {
            // A disk read error is only logged; commonStyle stays null and the offroad source is
            // tried next.
            Diagnostics.logException(logTag, ioe);
        } catch (OutOfMemoryError oome) {
            // Clears the memory cache to free room, puts this placeholder back so concurrent
            // callers still find it, and retries the disk read once.
            synchronized (this.commonLock) {
                this.commonStyleCache.clear();
                this.commonStyleCache.put(commonStyleName, commonStyleFuture);
            }
            commonStyle = this.readCommonStyleFromCache(commonStyleName);
        }

        // Offroad is tried only after a disk miss; a null provider result, an absent source, or
        // null or empty bytes all count as a miss.
        if (commonStyle == null && this.offroadProvider.get() != null && this.offroadProvider.get().isPresent()) {
            try {
                byte[] bytes = this.offroadProvider.get().get().fetch(commonStyleName);
                if (bytes != null && bytes.length != 0) {
                    commonStyle = CommonStyle.parse(bytes);
                    if (commonStyle != null) {
                        this.fetchStats.loadedFromOffroad.incrementAndGet();
                    }
                }
            } catch (IOException ioe) {
                Diagnostics.logException(logTag, ioe);
            }
        }

        // Removing the placeholder lets the next request start a new load instead of receiving
        // this failed future.
        if (commonStyle == null) {
            synchronized (this.commonLock) {
                this.commonStyleCache.remove(commonStyleName);
            }
            commonStyleFuture.setException(new IOException("isCommonStyleDataAvailable returned true but data is unavailable"));
            this.fetchStats.futuresFailed.incrementAndGet();
            return null;
        }
        commonStyleFuture.set(commonStyle);
        this.fetchStats.futuresCompleted.incrementAndGet();
        return commonStyleFuture;
    }

    /**
     * Stops the network-request timer, attaches a StrokeStyle2 for this key to the pending
     * resource, and schedules a one-off timeout check on the executor.
     */
    private void scheduleResourceTimeout(ListenerHost futureData, String key) {
        ((TimerMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_NETWORK_REQUESTS)).stop();
        futureData.addLocationSource(new StrokeStyle2(this, key));
        // Records a timeout if the resource is still awaited after a minute.
        FutureCallbacks.addCallback(this.executor.schedule(() -> {
            // The timeout is recorded only if the resource is still unloaded and some waiter for
            // the key remains, so requests whose listeners were already told of an error do not
            // count; 60000 ms matches the 60-second delay.
            if (!futureData.isLoaded() && (this.styleTableWaiters.containsKey(key) || this.commonStyleWaiters.containsKey(key))) {
                ((DistributionMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_TIMEOUT)).record(60000L);
            }
        }, 60L, TimeUnit.SECONDS), this.executor);
    }

    /**
     * A null key returns false without consulting any store.
     */
    private boolean canLoadStyleTable(String key, int requestId, TileUpdate style) {
        return key != null && this.hasStyleTable(key, requestId, style);
    }

    /**
     * Returns true only when a retry has been scheduled. That needs a waiter for the key in either
     * map (so prefetch fetches, which have none, are never retried), a count still present in
     * retryCounts, and a count not above retryLimit. With a limit of 3, attempts with counts 1, 2
     * and 3 are retried and count 4 is refused, giving at most four attempts.
     */
    private boolean scheduleRetryIfNecessary(String styleName, ResourceCallback callback) {
        boolean hasWaiters;
        synchronized (this.styleTableWaiters) {
            hasWaiters = this.styleTableWaiters.containsKey(styleName);
        }
        if (!hasWaiters) {
            synchronized (this.commonStyleWaiters) {
                hasWaiters = this.commonStyleWaiters.containsKey(styleName);
            }
        }
        if (!hasWaiters) {
            return false;
        }

        Integer retryCount;
        synchronized (this.retryCounts) {
            retryCount = this.retryCounts.get(styleName);
            if (retryCount == null) {
                return false;
            }
            if (retryCount.intValue() > this.retryLimit.get().intValue()) {
                return false;
            }
        }

        // Exponential backoff, capped at 20 seconds.
        int retryDelaySeconds = Math.min(1 << (retryCount.intValue() - 1), 20);
        FutureCallbacks.addCallback(this.executor.schedule(() -> {
            // isRetry true bypasses the duplicate check in enqueueResourceFetch and raises the
            // key's count by one.
            this.enqueueResourceFetch(styleName, TraceLabel.of("GlobalStyleTablesFetcher.scheduleRetryIfNecessary"), callback, true);
        }, retryDelaySeconds, TimeUnit.SECONDS), this.executor);
        return true;
    }

    /**
     * Style-table counterpart of getCommonStyleAsync: memory, then a placeholder future, then
     * disk, then offroad bytes parsed with requestedOptions and styleConfig. It returns null on
     * failure, which fetchStyleTables treats as a cue to fetch from the network.
     */
    public ListenableFuture<StyleTableRecord> getStyleTableAsync(String styleName, int requestId, TileUpdate style, StyleTable.Options requestedOptions) {
        ListenableFuture<StyleTableRecord> futureData = this.styleTableCache.get(styleName);
        if (futureData != null) {
            return futureData;
        }

        try (TraceSection traceSection = Trace.begin(new TileTraceLabel(style))) {
            SettableFuture<StyleTableRecord> tableFuture;
            StyleTableRecord tableRecord;
            synchronized (this.styleTableLock) {
                ListenableFuture<StyleTableRecord> futureResult = this.styleTableCache.get(styleName);
                if (futureResult != null) {
                    return futureResult;
                }
                tableFuture = new SettableFutureImpl<>();
                this.styleTableCache.put(styleName, tableFuture);
                tableRecord = null;
            }

            try {
                StyleStore styleStore = this.cacheHolder.getOrInitializeCache();
                if (styleStore != null) {
                    tableRecord = styleStore.readStyleTable(styleName);
                } else {
                    tableRecord = null;
                }
                if (tableRecord != null) {
                    this.fetchStats.loadedFromDisk.incrementAndGet();
                }
            } catch (IOException ioe) {
                // Counted as CACHE_READ_FAILED; tableRecord stays null so offroad is tried next.
                Diagnostics.logException(logTag, ioe);
                ((IndexedMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_ERRORS)).increment(ResourceEvent.CACHE_READ_FAILED.code);
            } catch (OutOfMemoryError oome) {
                // Same recovery as for common styles: free the memory cache, keep this placeholder
                // visible, and retry the disk read once.
                synchronized (this.styleTableLock) {
                    this.styleTableCache.clear();
                    this.styleTableCache.put(styleName, tableFuture);
                }
                tableRecord = this.readStyleTableFromCache(styleName);
            }

            if (tableRecord == null) {
                // An IOException from either the offroad fetch or the parse is logged and recorded
                // as PARSE_FAILED, leaving tableRecord null.
                try {
                    byte[] info;
                    if (this.offroadProvider.get() != null && this.offroadProvider.get().isPresent()) {
                        info = this.offroadProvider.get().get().fetch(styleName);
                    } else {
                        info = null;
                    }
                    if (info != null && info.length != 0) {
                        tableRecord = StyleTableRecord.parse(info, requestedOptions, this.styleConfig);
                        this.fetchStats.loadedFromOffroad.incrementAndGet();
                        ((TimerMetric) this.metricsProvider.get().readCounter(MetricId.OFFROAD_STYLE_TABLE_LOADS)).stop();
                    }
                } catch (IOException ioe) {
                    Diagnostics.logException(logTag, ioe);
                    ((IndexedMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_ERRORS)).increment(ResourceEvent.PARSE_FAILED.code);
                }
            }

            // Removing the placeholder lets a later call try again instead of receiving the failed
            // future.
            if (tableRecord == null) {
                synchronized (this.styleTableLock) {
                    this.styleTableCache.remove(styleName);
                }
                tableFuture.setException(new IOException("isTableAvailable returned true but table is unavailable"));
                this.fetchStats.futuresFailed.incrementAndGet();
                return null;
            }
            tableFuture.set(tableRecord);
            this.fetchStats.futuresCompleted.incrementAndGet();
            return tableFuture;
        }
    }

    /**
     * Returns the memo when its styleId matches; otherwise reads by id from disk and memoizes only
     * a non-null result. It returns null when there is no disk store or the read fails.
     */
    public StyleTable getStyleTable(int styleId) {
        StyleTable styleTable = this.lastStyleTable;
        if (styleTable != null && styleTable.styleId == styleId) {
            return styleTable;
        }
        try {
            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            if (cache != null) {
                StyleTable loaded = cache.readStyleTableById(styleId);
                if (loaded != null) {
                    this.lastStyleTable = loaded;
                }
                return loaded;
            }
        } catch (IOException e) {
            // A failed read is treated as a cache miss.
        }
        return null;
    }

    /**
     * The lock covers only the values() call itself, not iteration by the caller.
     */
    public final Iterable<ListenableFuture<StyleTableRecord>> getStyleTableFutures() {
        synchronized (this.styleTableLock) {
            return this.styleTableCache.values();
        }
    }

    /**
     * Common-style counterpart of fetchStyleTables: registers the listener under
     * config.commonStyleName, then loads locally on the executor when some source has the data, or
     * fetches from the network. No status is returned.
     */
    public final void requestCommonStyleData(StyleRequests.StyleRequest config, int requestId, CommonStyleListener appListener) {
        TraceLabel traceLabel = TraceLabel.of("GlobalStyleTables.fetchCommonStyleData");
        String commonStyleName = config.commonStyleName;
        this.fetchStats.totalRequested.incrementAndGet();
        synchronized (this.commonStyleWaiters) {
            this.commonStyleWaiters.put(commonStyleName, new Waiter<>(appListener, requestId));
        }

        CommonStyleRequest commonRequest = new CommonStyleRequest(requestId, commonStyleName);
        if (this.isCommonStyleDataAvailable(commonStyleName)) {
            this.executor.execute(() -> {
                ListenableFuture<CommonStyle> commonStyleFuture = this.getCommonStyleAsync(commonStyleName, requestId);
                // A null future means the data was reported present but could not be read, so the
                // request falls back to the network with CachedCommonStyleLoader.
                if (commonStyleFuture != null) {
                    if (commonStyleFuture.isDone()) {
                        this.onCommonStyleFuture(commonRequest, commonStyleFuture, config);
                        return;
                    }
                    commonStyleFuture.addListener(() -> this.onCommonStyleFuture(commonRequest, commonStyleFuture, config), this.executor);
                    return;
                }
                this.enqueueResourceFetch(commonRequest.key, traceLabel, new ResourceCallback(commonStyleName, new CachedCommonStyleLoader(this, commonRequest, config), error -> this.notifyCommonStyleListeners(commonRequest, config, null, error)), false);
            });
            return;
        }
        this.enqueueResourceFetch(commonRequest.key, traceLabel, new ResourceCallback(commonStyleName, new NetworkCommonStyleLoader(this, commonRequest, config), error -> this.notifyCommonStyleListeners(commonRequest, config, null, error)), false);
    }

    // A key that is already being fetched is only requested again when this is a retry.
    private void enqueueResourceFetch(String key, TraceLabel traceLabel, ResourceCallback callback, boolean isRetry) {
        // Under the retryCounts lock it takes a trace id, drops a non-retry request for a key
        // already counted, sets the count (1 on the first attempt, previous plus one on a retry)
        // and asks RenderCache for the resource. The callback passed to lookupOrCreate ends the
        // trace and forwards the result to callback.
        int seq;
        ListenerHost futureData;
        synchronized (this.retryCounts) {
            seq = this.retrySequence;
            this.retrySequence = seq + 1;
            Integer currentRetryCount = this.retryCounts.get(key);
            // A dropped request loses nothing: its waiter is already registered and is notified
            // when the in-flight fetch ends, because notification removes every waiter for the
            // key.
            if (currentRetryCount != null && !isRetry) {
                return;
            }
            Integer nextRetryCount = currentRetryCount == null ? Integer.valueOf(1) : Integer.valueOf(currentRetryCount.intValue() + 1);
            this.retryCounts.put(key, nextRetryCount);
            Trace.begin(traceLabel, seq);
            futureData = this.resourceManagerProvider.get().lookupOrCreate(key, null, loaded -> {
                Trace.end(traceLabel, seq);
                callback.onResource(loaded);
            }, true);
            ((TimerMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_REQUESTS)).stop();
        }

        // Not loaded yet: the result will arrive through the lookupOrCreate callback, so only the
        // timeout check is scheduled.
        if (!futureData.isLoaded()) {
            this.scheduleResourceTimeout(futureData, key);
            this.fetchStats.requestedFromNetwork.incrementAndGet();
            return;
        }
        // Already loaded: end the trace and handle the result on this thread, counting it as a
        // resource-cache hit.
        Trace.end(traceLabel, seq);
        callback.onResource(futureData);
        this.fetchStats.fromResourceCache.incrementAndGet();
    }

    /**
     * Removes all waiters for the key while holding the lock, then calls them outside it. Prefetch
     * is attempted afterwards even when no waiter was found.
     */
    private void notifyCommonStyleListeners(CommonStyleRequest tileRequest, StyleRequests.StyleRequest tileRequests, CommonStyle tableData, String error) {
        Collection<Waiter<CommonStyleListener>> waiters;
        synchronized (this.commonStyleWaiters) {
            waiters = this.commonStyleWaiters.removeAll(tileRequest.key);
        }
        for (Waiter<CommonStyleListener> waiter : waiters) {
            waiter.function.onCommonStyleLoaded(waiter.requestId, tableData, error);
            this.fetchStats.totalNotified.incrementAndGet();
        }
        this.prefetchMissingTables(tileRequest.requestId, tileRequests.options, tileRequests);
    }

    /**
     * Called only with a finished future, so get() returns at once; a failed load reaches the
     * listeners as null data with the exception's text.
     */
    public final void onCommonStyleFuture(CommonStyleRequest tileRequest, ListenableFuture<CommonStyle> tableFuture, StyleRequests.StyleRequest tileRequests) {
        try {
            this.notifyCommonStyleListeners(tileRequest, tileRequests, tableFuture.get(), null);
        } catch (ExecutionException | InterruptedException e) {
            this.notifyCommonStyleListeners(tileRequest, tileRequests, null, e.toString());
        }
    }

    /**
     * Marks tableFetched even on error. A request without options skips the prefetch step.
     */
    public void notifyStyleTableListeners(StyleTableRequest tileRequest, StyleRequests.StyleRequest tileRequests, StyleTableRecord tableData, String error) {
        Collection<Waiter<StyleTableListener>> waiters;
        synchronized (this.styleTableWaiters) {
            waiters = this.styleTableWaiters.removeAll(tileRequest.key);
        }
        for (Waiter<StyleTableListener> waiter : waiters) {
            waiter.function.onStyleTableLoaded(waiter.requestId, tileRequest.style, tableData, error);
            this.fetchStats.totalNotified.incrementAndGet();
        }
        this.tableFetched = true;
        StyleTable.Options options = tileRequest.options;
        if (options == null) {
            return;
        }
        this.prefetchMissingTables(tileRequest.requestId, options, tileRequests);
    }

    public final void onStyleTableFuture(StyleTableRequest tileRequest, StyleRequests.StyleRequest tileRequests, ListenableFuture<StyleTableRecord> tableFuture) {
        try {
            this.notifyStyleTableListeners(tileRequest, tileRequests, tableFuture.get(), null);
        } catch (ExecutionException | InterruptedException e) {
            this.notifyStyleTableListeners(tileRequest, tileRequests, null, e.toString());
        }
    }

    /**
     * Puts a new future into the memory cache before parsing so concurrent lookups share it. On a
     * parse error it clears the retry count, removes the future only if it is still the cached
     * one, fails it and notifies with "Parse Error". On success the bytes are written to disk in
     * the background, and the count is cleared before the listeners are notified.
     */
    public final void processCommonResource(CommonStyleRequest tileRequest, byte[] bytes, StyleRequests.StyleRequest tileRequests) {
        try (TraceSection traceSection = Trace.begin("GlobalStyleTables.processCommonResource")) {
            SettableFuture<CommonStyle> commonStyleFuture = new SettableFutureImpl<>();
            CommonStyle commonStyle;
            try {
                synchronized (this.commonLock) {
                    this.commonStyleCache.put(tileRequest.key, commonStyleFuture);
                }
                commonStyle = CommonStyle.parse(bytes);
                commonStyleFuture.set(commonStyle);
                this.fetchStats.futuresCompleted.incrementAndGet();
            } catch (InvalidProtoException e) {
                Diagnostics.logException(logTag, e);
                synchronized (this.retryCounts) {
                    this.retryCounts.remove(tileRequest.key);
                }
                synchronized (this.commonLock) {
                    // Another thread may have replaced the entry in the meantime; the identity
                    // check keeps that newer future.
                    if (this.commonStyleCache.get(tileRequest.key) == commonStyleFuture) {
                        this.commonStyleCache.remove(tileRequest.key);
                    }
                }
                commonStyleFuture.setException(e);
                this.fetchStats.futuresFailed.incrementAndGet();
                this.notifyCommonStyleListeners(tileRequest, tileRequests, null, "Parse Error " + e.getMessage());
                return;
            }

            // The disk write runs on ioExecutor and the notification below does not wait for it; a
            // failed write or a missing store calls trimCaches.
            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            if (cache != null) {
                this.ioExecutor.execute(() -> {
                    try {
                        if (!cache.writeCommonStyle(tileRequest.key, bytes)) {
                            this.trimCaches();
                        }
                    } catch (IOException e) {
                        // The parsed style is still served from memory.
                    }
                });
            } else {
                this.trimCaches();
            }

            synchronized (this.retryCounts) {
                this.retryCounts.remove(tileRequest.key);
            }
            this.notifyCommonStyleListeners(tileRequest, tileRequests, commonStyle, null);
        }
    }

    /**
     * Parses only when waiters exist; otherwise, as for prefetch fetches, the bytes go straight to
     * disk. With waiters, listeners are notified at once. Without them, notification waits until
     * the write has finished, so the prefetch rescan that follows finds the table on disk.
     */
    public final void processStyleTableResource(StyleTableRequest styleTableRequest, byte[] bytes, StyleRequests.StyleRequest tileRequests) {
        try (TraceSection traceSection = Trace.begin(new StyleTableTraceLabel(styleTableRequest))) {
            StyleTable.Options options = styleTableRequest.options;
            boolean hasWaiters;
            synchronized (this.styleTableWaiters) {
                hasWaiters = this.styleTableWaiters.containsKey(styleTableRequest.key);
            }

            StyleTableRecord styleTableData;
            // Waiters are checked once, at the start; the result decides both whether to parse and
            // which notification path runs below.
            if (hasWaiters) {
                SettableFuture<StyleTableRecord> tableFuture = new SettableFutureImpl<>();
                try {
                    synchronized (this.styleTableLock) {
                        this.styleTableCache.put(styleTableRequest.key, tableFuture);
                    }
                    styleTableData = StyleTableRecord.parse(bytes, styleTableRequest.options, this.styleConfig);
                    tableFuture.set(styleTableData);
                    this.fetchStats.futuresCompleted.incrementAndGet();
                } catch (IOException e) {
                    Diagnostics.logException(logTag, e);
                    ((IndexedMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_ERRORS)).increment(ResourceEvent.PARSE_FAILED.code);
                    synchronized (this.retryCounts) {
                        this.retryCounts.remove(styleTableRequest.key);
                    }
                    synchronized (this.styleTableLock) {
                        if (this.styleTableCache.get(styleTableRequest.key) == tableFuture) {
                            this.styleTableCache.remove(styleTableRequest.key);
                        }
                    }
                    tableFuture.setException(e);
                    this.fetchStats.futuresFailed.incrementAndGet();
                    this.notifyStyleTableListeners(styleTableRequest, tileRequests, null, "Parse Error " + e.getMessage());
                    return;
                }
            } else {
                styleTableData = null;
            }

            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            // With no disk store the table is kept only in memory, and listeners get null data
            // when nothing was parsed.
            if (cache == null) {
                this.trimCaches();
                synchronized (this.retryCounts) {
                    this.retryCounts.remove(styleTableRequest.key);
                }
                this.notifyStyleTableListeners(styleTableRequest, tileRequests, styleTableData, null);
            } else {
                this.ioExecutor.execute(() -> {
                    try {
                        if (!cache.writeStyleTable(styleTableRequest.key, bytes, options)) {
                            this.trimCaches();
                        }
                    } catch (IOException e) {
                        ((IndexedMetric) this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_ERRORS)).increment(ResourceEvent.CACHE_WRITE_FAILED.code);
                    }
                    // Without waiters the table was not parsed, so listeners are told once it is stored.
                    if (!hasWaiters) {
                        synchronized (this.retryCounts) {
                            this.retryCounts.remove(styleTableRequest.key);
                        }
                        this.notifyStyleTableListeners(styleTableRequest, tileRequests, null, null);
                    }
                });
                // The retry count is cleared before notifying, so the prefetch step inside
                // notifyStyleTableListeners can see an empty retryCounts.
                if (hasWaiters) {
                    synchronized (this.retryCounts) {
                        this.retryCounts.remove(styleTableRequest.key);
                    }
                    this.notifyStyleTableListeners(styleTableRequest, tileRequests, styleTableData, null);
                }
            }
        }
    }

    /**
     * Enables prefetch and scans at once; each later notification scans again.
     */
    public final void startPrefetch(int requestId, StyleTable.Options info, StyleRequests.StyleRequest baseConfig) {
        this.prefetchRequested.set(true);
        this.prefetchMissingTables(requestId, info, baseConfig);
    }

    /**
     * The memo is updated first, so getStyleTable keeps returning this table for the same id even
     * if there is no store or the disk write fails.
     */
    public void saveStyleTable(int styleId, StyleTable styleTable) {
        this.lastStyleTable = styleTable;
        try {
            StyleStore cache = this.cacheHolder.getOrInitializeCache();
            if (cache != null) {
                cache.writeStyleTableById(styleId, styleTable.toBytes());
            }
        } catch (IOException e) {
            // The table stays available in memory.
        }
    }

    /**
     * Checks memory, then disk, then the offroad source; the offroad check passes null for the
     * request id and style.
     */
    public final boolean hasCommonStyle(String key) {
        if (this.hasCommonStyleInMemory(key)) {
            return true;
        }
        StyleStore cache = this.cacheHolder.getOrInitializeCache();
        if (cache != null && cache.hasCommonStyle(key)) {
            return true;
        }
        return this.offroadProvider.get() != null && this.offroadProvider.get().isPresent() && this.offroadProvider.get().get().isValid(key, null, null);
    }

    /**
     * Same order as hasCommonStyle, but the offroad check receives the request id and style.
     */
    public final boolean hasStyleTable(String key, int requestId, TileUpdate style) {
        if (this.hasStyleTableInMemory(key)) {
            return true;
        }
        StyleStore cache = this.cacheHolder.getOrInitializeCache();
        if (cache != null && cache.hasStyleTable(key)) {
            return true;
        }
        return this.offroadProvider.get() != null && this.offroadProvider.get().isPresent() && this.offroadProvider.get().get().isValid(key, Integer.valueOf(requestId), style);
    }

    /**
     * A pending placeholder future counts as present, so a key being loaded is reported available.
     */
    private boolean hasCommonStyleInMemory(String key) {
        return this.commonStyleCache.peek(key) != null;
    }

    private boolean hasStyleTableInMemory(String key) {
        return this.styleTableCache.peek(key) != null;
    }

    private boolean isCommonStyleDataAvailable(String key) {
        return key != null && this.hasCommonStyle(key);
    }

    /**
     * Each counter is updated atomically from several threads; toString reads them one at a time,
     * so the totals need not match each other at a single instant.
     */
    public static final class CacheStats {
        public AtomicInteger loadedFromDisk;
        public AtomicInteger loadedFromOffroad;
        public AtomicInteger requestedFromNetwork;
        public AtomicInteger fromResourceCache;
        public AtomicInteger receivedFromNetwork;
        public AtomicInteger failedFromNetwork;
        public AtomicInteger totalRequested;
        public AtomicInteger nullUrlRequests;
        public AtomicInteger totalNotified;
        public AtomicInteger futuresCompleted;
        public AtomicInteger futuresFailed;

        public CacheStats() {
            this.loadedFromDisk = new AtomicInteger();
            this.loadedFromOffroad = new AtomicInteger();
            this.requestedFromNetwork = new AtomicInteger();
            this.fromResourceCache = new AtomicInteger();
            this.receivedFromNetwork = new AtomicInteger();
            this.failedFromNetwork = new AtomicInteger();
            this.totalRequested = new AtomicInteger();
            this.nullUrlRequests = new AtomicInteger();
            this.totalNotified = new AtomicInteger();
            this.futuresCompleted = new AtomicInteger();
            this.futuresFailed = new AtomicInteger();
        }

        /**
         * Formats every counter into one line for diagnostics.
         */
        @Override
        public final String toString() {
            int ld = this.loadedFromDisk.get();
            int lo = this.loadedFromOffroad.get();
            int rn = this.requestedFromNetwork.get();
            int from = this.fromResourceCache.get();
            int rf = this.receivedFromNetwork.get();
            int ffn = this.failedFromNetwork.get();
            int tr = this.totalRequested.get();
            int npe = this.nullUrlRequests.get();
            int tn = this.totalNotified.get();
            int fc = this.futuresCompleted.get();
            int ff = this.futuresFailed.get();
            return "Items loaded from sql disk cache: " + ld + ", items loaded from offroad: " + lo + ", items requested from network: " + rn + ", items from resourceManager's cache: " + from + ", items received from network: " + rf + ", items failed from network: " + ffn + ", total items requested: " + tr + ", items requested but had null url: " + npe + ", total items notified: " + tn + ", futures completed: " + fc + ", futures failed: " + ff;
        }
    }

    /**
     * Opens the disk store once, on first use, with the outer object's clock and styleConfig.
     */
    public final class CacheHolder {
        private StyleStore cache = null;
        private boolean initialized = false;
        private final Provider<StyleStoreFactory> cacheProvider;

        public CacheHolder(Provider<StyleStoreFactory> cacheProvider) {
            this.cacheProvider = cacheProvider;
        }

        /**
         * Synchronized, so concurrent first callers wait until creation has finished. If the
         * factory returns null or throws, later calls return null and every caller takes its
         * no-store path; an exception reaches only the first caller.
         */
        public final synchronized StyleStore getOrInitializeCache() {
            if (this.initialized) {
                return this.cache;
            }
            try {
                try (TraceSection traceSection = Trace.begin("GST - getOrInitializeCache")) {
                    StyleStoreFactory factory = this.cacheProvider.get();
                    GlobalStyleTables tables = GlobalStyleTables.this;
                    this.cache = factory.create(tables.clock, tables.styleConfig);
                }
            } finally {
                // Initialization is attempted only once, even when it fails.
                this.initialized = true;
            }
            return this.cache;
        }
    }

    /**
     * Pairs a listener with the request id it was registered for, so each listener gets back its
     * own id even when several requests share a key.
     */
    public static final class Waiter<T> {
        public final T function;
        public final int requestId;

        public Waiter(T function, int requestId) {
            this.function = function;
            this.requestId = requestId;
        }
    }

    /**
     * Turns a resource load result into a call on bytesHandler or errorHandler. It also passes
     * itself to scheduleRetryIfNecessary, so a retry reuses the same handlers.
     */
    public class ResourceCallback implements ListenerHost.LocationSource {
        private String key;
        private BytesConsumer bytesHandler;
        private ErrorConsumer errorHandler;

        public ResourceCallback(String key, BytesConsumer bytesHandler, ErrorConsumer errorHandler) {
            this.key = key;
            this.bytesHandler = bytesHandler;
            this.errorHandler = errorHandler;
        }

        @Override
        public void onResource(ListenerHost futureData) {
            // A loaded resource is counted as received, and its bytes are handled on the executor.
            if (futureData.isLoaded()) {
                GlobalStyleTables.this.fetchStats.receivedFromNetwork.incrementAndGet();
                GlobalStyleTables.this.executor.execute(() -> {
                    try (TraceSection trace = Trace.begin("GlobalStyleTables.handleResource")) {
                        byte[] data = futureData.data;
                        if (data != null) {
                            this.bytesHandler.onBytesReceived(data);
                        } else {
                            // The count is cleared before reporting the error, so the key can be
                            // requested again.
                            synchronized (GlobalStyleTables.this.retryCounts) {
                                GlobalStyleTables.this.retryCounts.remove(this.key);
                            }
                            this.errorHandler.onError("Resource fetching error");
                        }
                    }
                });
                // A successful response sets resourceState back to 1, its starting value. The
                // bytes are handled on the executor, and a null payload is reported as an error.
                GlobalStyleTables.this.resourceState = 1;
                return;
            }

            GlobalStyleTables.this.fetchStats.failedFromNetwork.incrementAndGet();
            boolean retrying = false;
            int status = futureData.getStatus();
            ResourceEvent event;
            String message;
            // Status 0 fails without retry, statuses 1 and 2 may retry, and any other value fails
            // without retry; each status records its own metric event.
            if (status == 0) {
                event = ResourceEvent.RESOURCE_UNAVAILABLE;
                message = "Resource unavailable";
            } else if (status == 1) {
                retrying = GlobalStyleTables.this.scheduleRetryIfNecessary(this.key, this);
                event = ResourceEvent.RESOURCE_SERVER_ERROR;
                message = "Resource server error";
            } else if (status == 2) {
                retrying = GlobalStyleTables.this.scheduleRetryIfNecessary(this.key, this);
                event = ResourceEvent.RESOURCE_FAILED;
                message = "Resource failed";
            } else {
                event = ResourceEvent.RESOURCE_OTHER;
                message = "Resource fetching error";
            }

            // When a retry is pending, the count stays in retryCounts so duplicate requests remain
            // suppressed. Otherwise the count is cleared and the error is posted to the executor.
            if (!retrying) {
                synchronized (GlobalStyleTables.this.retryCounts) {
                    GlobalStyleTables.this.retryCounts.remove(this.key);
                }
                String errorMessage = message;
                GlobalStyleTables.this.executor.execute(() -> this.errorHandler.onError(errorMessage));
            }
            ((IndexedMetric) GlobalStyleTables.this.metricsProvider.get().readCounter(MetricId.RESOURCE_FETCH_ERRORS)).increment(event.code);
        }
    }

    /**
     * Receives the raw payload of a loaded resource, on the executor.
     */
    public interface BytesConsumer {
        void onBytesReceived(byte[] bytes);
    }

    /**
     * Receives an error text once no retry will follow.
     */
    public interface ErrorConsumer {
        void onError(String error);
    }

    /**
     * On failure data is null and debugMessage carries the error; on success debugMessage is null,
     * and data is also null when the table was only stored and not parsed.
     */
    public interface StyleTableListener {
        void onStyleTableLoaded(int requestId, TileUpdate style, StyleTableRecord data, String debugMessage);
    }

    /**
     * On failure data is null and debugMessage carries the error; on success debugMessage is null.
     */
    public interface CommonStyleListener {
        void onCommonStyleLoaded(int requestId, CommonStyle data, String debugMessage);
    }
}
