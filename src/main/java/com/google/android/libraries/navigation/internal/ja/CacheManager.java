package com.google.android.libraries.navigation.internal.ja;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.collect.CacheBuilder;
import com.google.android.libraries.navigation.internal.collect.ReferenceType;
import com.google.android.libraries.navigation.internal.events.EventListener;
import com.google.android.libraries.navigation.internal.events.ListeningScheduler;
import com.google.android.libraries.navigation.internal.gc.GcUtil;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.StartupMetrics;
import com.google.android.libraries.navigation.internal.params.CacheTrimParameters;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.primitives.IntCodec;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.xl.Tag;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.TagRegistry;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Trims the registered caches in response to memory pressure and to memory events.
 */
public class CacheManager implements TrimmableCache {

  /**
   * Levels of trimming, each with a default fraction to trim to and the metrics recorded for it.
   */
  public enum TrimLevel {
    /**
     * The threshold is the fraction of each cache kept. 0 empties the caches, and 1 makes
     * trimToFraction return at once, so BACKGROUND and UI_HIDDEN trim only through an override
     * below 1.
     */
    COMPLETE(0f, 0, StartupMetrics.cacheTrimPercentComplete, StartupMetrics.cacheTrimSizeComplete, true),
    MODERATE(0.5f, 1, StartupMetrics.cacheTrimPercentModerate, StartupMetrics.cacheTrimSizeModerate, true),
    BACKGROUND(1f, 2, StartupMetrics.cacheTrimPercentBackground, StartupMetrics.cacheTrimSizeBackground, true),
    UI_HIDDEN(1f, 3, StartupMetrics.cacheTrimPercentUiHidden, StartupMetrics.cacheTrimSizeUiHidden, true),
    RUNNING_CRITICAL(0f, 4, StartupMetrics.cacheTrimPercentRunningCritical, StartupMetrics.cacheTrimSizeRunningCritical, false),
    RUNNING_LOW(0.5f, 5, StartupMetrics.cacheTrimPercentRunningLow, StartupMetrics.cacheTrimSizeRunningLow, false),
    RUNNING_MODERATE(0.7f, 6, StartupMetrics.cacheTrimPercentRunningModerate, StartupMetrics.cacheTrimSizeRunningModerate, false),
    THRESHOLD_REACHED(0.8f, 7, StartupMetrics.cacheTrimPercentThresholdReached, StartupMetrics.cacheTrimSizeThresholdReached, false);

    public final float threshold;
    public final CountMetric memoryMetric;
    public final CountMetric sizeMetric;
    /** Whether an override fraction is capped at this level's threshold. */
    public final boolean trimsInBackground;

    private TrimLevel(
        float threshold, int level, CountMetric memoryMetric, CountMetric sizeMetric, boolean trimsInBackground) {
      this.threshold = threshold;
      this.memoryMetric = memoryMetric;
      this.sizeMetric = sizeMetric;
      this.trimsInBackground = trimsInBackground;
    }
  }

  /** Logger2 instance for this class. */
  private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/ja/e");
  /** Listeners registered to this manager, held by weak keys. */
  private final ConcurrentMap<TrimmableCache, Tag> listeners = new CacheBuilder().keyStrength(ReferenceType.WEAK).makeMap();
  /** Set while a trim of the listeners is in progress. */
  private final AtomicBoolean trimInProgress = new AtomicBoolean(false);
  private final Runtime runtime;
  public final MetricSink statsRecorder;
  private final ListeningScheduler eventBus;
  private final Supplier<Float> reachedThresholdSupplier;
  private final Supplier<Integer> trimLevelSupplier;
  private final Executor executor;
  private final Supplier<Float> trimFractionSupplier;
  public final Supplier<Float> memoryFractionSupplier;
  /** Last trim time recorded in order to compute time since last trim. */
  private long lastTrimTimeMs = -1;
  /**
   * Whether the max heap size callback has been registered.
   */
  private boolean maxHeapReported = false;
  /**
   * Set while trim metrics are being recorded on the executor.
   */
  private final AtomicBoolean pendingTrim = new AtomicBoolean(false);
  /** Receiver for low memory callbacks. */
  private final ComponentCallbacks2 memoryCallbacks =
      new ComponentCallbacks2() {
        @Override
        public void onLowMemory() {
          // A low-memory callback is handled as the strongest trim level.
          onTrimMemory(TRIM_MEMORY_COMPLETE);
        }

        @Override
        public void onTrimMemory(int pressureLevel) {
          // Checks run from the highest pressure value down, so a value between two constants
          // takes the lower one: 50 maps to BACKGROUND. Values below TRIM_MEMORY_RUNNING_MODERATE
          // trim nothing.
          if (pressureLevel >= TRIM_MEMORY_COMPLETE) {
            // These levels pass the configured fraction, which onMemoryTrim caps at the level's
            // threshold.
            onMemoryTrim(TrimLevel.COMPLETE, memoryFractionSupplier.get());
          } else if (pressureLevel >= TRIM_MEMORY_MODERATE) {
            onMemoryTrim(TrimLevel.MODERATE, memoryFractionSupplier.get());
          } else if (pressureLevel >= TRIM_MEMORY_BACKGROUND) {
            onMemoryTrim(TrimLevel.BACKGROUND, memoryFractionSupplier.get());
          } else if (pressureLevel >= TRIM_MEMORY_UI_HIDDEN) {
            onMemoryTrim(TrimLevel.UI_HIDDEN, memoryFractionSupplier.get());
          } else if (pressureLevel >= TRIM_MEMORY_RUNNING_CRITICAL) {
            // Running levels pass -1, so they always use their own threshold and ignore
            // configuration.
            onMemoryTrim(TrimLevel.RUNNING_CRITICAL, -1);
          } else if (pressureLevel >= TRIM_MEMORY_RUNNING_LOW) {
            onMemoryTrim(TrimLevel.RUNNING_LOW, -1);
          } else if (pressureLevel >= TRIM_MEMORY_RUNNING_MODERATE) {
            onMemoryTrim(TrimLevel.RUNNING_MODERATE, -1);
          }
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {}
      };
  /** Runs the trim check on memory events. */
  private final EventListener eventListener = new CacheManagerListener(this);

  public CacheManager(Context context, ListeningScheduler eventBus, MetricSink statsRecorder, Provider<TileConfig> tilesConfig,
    Provider<CacheTrimParameters> trimConfigProvider, Executor backgroundExecutor) {
    this(
        context,
        eventBus,
        statsRecorder,
        tilesConfig,
        trimConfigProvider,
        backgroundExecutor,
        Runtime.getRuntime());
  }

  /**
   * Registers the cache's description under its tag, if the cache has one.
   */
  private final void logListenerState(TrimmableCache cache) {
    Tag tag = listeners.get(cache);
    if (tag != null) {
      TagRegistry.register("CacheManager_" + tag, cache.describe());
    }
  }

  private final void recordTrimMetrics(long memorySizeBefore, TrimLevel trimLevel) {
    // Only one metrics job is queued at a time; trims that finish while one is pending go
    // unrecorded.
    if (pendingTrim.compareAndSet(false, true)) {
      executor.execute(
          () -> {
            // Records how much memory the trim freed, as a percentage and in megabytes.
            if (GcUtil.waitForGc(trimLevelSupplier.get())) {
              long memorySizeAfter = usedMemory();
              long diffBytes = (memorySizeBefore - memorySizeAfter);
              // Example: 200 MB used before and 150 MB after gives 50 MB and 25. If use grew, both
              // values are negative.
              int diffPercentInt = Math.round(((float) diffBytes / memorySizeBefore) * 100f);
              statsRecorder.recordIntPair(trimLevel.memoryMetric, diffPercentInt, 1);
              // Integer division truncates, so 1.9 MB freed counts as 1.
              int diffMbInt = IntCodec.toInt(diffBytes / (1024 * 1024));
              statsRecorder.recordIntPair(trimLevel.sizeMetric, diffMbInt, 1);
            }
            pendingTrim.set(false);
          });
    }
  }

  private final void initHeapReporting() {
    // Guards against registering the callback twice when register is called more than once.
    if (!maxHeapReported) {
      statsRecorder.registerCallback(
          MetricDefinitions.ClientMetric.DEVICE_MAX_HEAP_MEGABYTES, new MaxHeapRecorder());
      maxHeapReported = true;
    }
  }

  /** Trim all caches registered with this object to the given fraction of their size. */
  @Override
  public int trimToFraction(float fraction) {
    // 1.0 keeps everything, so it returns 0 without touching caches, taking the flag or updating
    // lastTrimTimeMs.
    if (fraction == 1.0f) {
      return 0;
    }
    // A result of -1 tells onMemoryTrim to skip recording metrics.
    if (!trimInProgress.compareAndSet(false, true)) {
      // Another trim is already running.
      return -1;
    }
    for (TrimmableCache listener : listeners.keySet()) {
      // Holds each cache's own monitor, so code that also synchronizes on the cache waits until
      // its trim finishes.
      synchronized (listener) {
        listener.trimToFraction(fraction);
        logListenerState(listener);
      }
    }
    trimInProgress.set(false);
    // elapsedRealtime keeps counting through deep sleep, so the time since trim stays correct
    // across it.
    lastTrimTimeMs = SystemClock.elapsedRealtime();
    return 0;
  }

  @Override
  public final String describe() {
    return null;
  }

  /**
   * Unregisters the trim check from the event bus, if there is one.
   */
  public final void unregister() {
    ExecutorHook.UI_THREAD.check(true);
    if (eventBus != null) {
      eventBus.unregister(eventListener);
    }
  }

  /**
   * Returns whether the used fraction of memory is above the trim threshold, and if so trims all
   * listeners at the {@code THRESHOLD_REACHED} level. The time since the last trim is recorded in the
   * {@code TagRegistry}.
   */
  public final boolean shouldTrim() {
    availableMemory();
    usedMemory();
    // A negative configured threshold falls back to 0.5. Example: 140 MB used of a 256 MB max heap
    // is about 0.55, which trims.
    float reachedThreshold =
        reachedThresholdSupplier.get() >= 0.0f
            ? reachedThresholdSupplier.get()
            : 0.5f;
    // Strictly greater, so use exactly at the threshold does not trim.
    boolean shouldTrim = (memoryUsedFraction() > reachedThreshold);
    if (shouldTrim) {
      // THRESHOLD_REACHED does not cap the override, so a configured 0.9 is used even though the
      // level's own value is 0.8.
      onMemoryTrim(TrimLevel.THRESHOLD_REACHED, trimFractionSupplier.get());
    }
    // Written on every check, trimmed or not; "never" until the first trim completes.
    TagRegistry.register(
        "CacheManager.timeSinceTrim",
        (lastTrimTimeMs >= 0)
            ? Long.toString(SystemClock.elapsedRealtime() - lastTrimTimeMs)
            : "never");
    return shouldTrim;
  }

  /**
   * Constructor that takes the {@link Runtime} to read memory figures from.
   */
  private CacheManager(
      Context context,
      ListeningScheduler eventBus,
      MetricSink statsRecorder,
      Provider<TileConfig> trimFractionConfigProvider,
      Provider<CacheTrimParameters> trimThresholdConfigProvider,
      Executor backgroundExecutor,
      Runtime runtime) {
    this.runtime = runtime;
    // Below 16 MB the problem is only logged; construction goes on.
    if (runtime.maxMemory() < 16 * 1024 * 1024L) {
      String message = "Device has lower than minimum required amount of RAM: " + runtime.maxMemory();
      Diagnostics.logWithMessage(message, new IllegalStateException(message));
    }
    this.eventBus = eventBus;
    this.statsRecorder = statsRecorder;
    this.executor = backgroundExecutor;
    // memoryFractionSupplier reads the TileConfig provider, and the other three read
    // CacheTrimParameters. Each is memoized, so a value is fetched once and reused.
    this.memoryFractionSupplier =
        Suppliers.memoize(new TrimFractionSupplier(trimFractionConfigProvider));
    this.reachedThresholdSupplier =
        Suppliers.memoize(new TrimThresholdSupplier(trimThresholdConfigProvider));
    this.trimFractionSupplier =
        Suppliers.memoize(new MemoryFractionSupplier(trimThresholdConfigProvider));
    this.trimLevelSupplier =
        Suppliers.memoize(new TrimLevelSupplier(trimThresholdConfigProvider));
    // Memory callbacks start as soon as the manager is built, before register is called.
    context.registerComponentCallbacks(memoryCallbacks);
  }

  /**
   * Registers the max heap callback once and registers the trim check with the event bus, if there
   * is one.
   */
  public final void register() {
    initHeapReporting();
    ExecutorHook.UI_THREAD.check(true);
    if (eventBus != null) {
      eventBus.register(eventListener);
    }
  }

  /** Register a listener for trim events. */
  public final void addListener(TrimmableCache cache, Tag tag) {
    // A cache is a map key, so adding it again only replaces its tag.
    listeners.put(cache, tag);
  }

  public final void addNamedListener(TrimmableCache cache, String tag) {
    addListener(cache, Tag.ofString(tag));
  }

  /** Unregister a listener for trim events. */
  public final void removeListener(TrimmableCache cache) {
    listeners.remove(cache);
  }

  /**
   * Trim all listeners to a level based on the {@code TrimLevel} passed in.
   *
   * @param trimLevel trim level to choose trim fraction from
   * @param memoryPreferenceFraction optional override for the trim fraction. Use negative number to
   *     ignore and use the trim level's threshold
   */
  public final void onMemoryTrim(TrimLevel trimLevel, float memoryPreferenceFraction) {
    float trimThresold = trimLevel.threshold;
    // A non-negative override replaces the level's fraction; some levels cap it at their own.
    if (memoryPreferenceFraction >= 0.0f) {
      if (trimLevel.trimsInBackground) {
        memoryPreferenceFraction = Math.min(trimThresold, memoryPreferenceFraction);
      }
      trimThresold = memoryPreferenceFraction;
    }
    // Measured before trimming so the metrics job can compare it with use after GC.
    long memorySizeBefore = usedMemory();
    if (trimToFraction(trimThresold) != -1) {
      recordTrimMetrics(memorySizeBefore, trimLevel);
    }
  }

  /** Return the fraction of memory currently being used vs the amount available. */
  private final float memoryUsedFraction() {
    // Relative to the max heap, not the current heap. Example: 80 MB used of 256 MB gives about
    // 0.31.
    return usedMemory() / (float) runtime.maxMemory();
  }

  /** Return free memory available from within the runtime. */
  private final long availableMemory() {
    // Max minus used. Example: max 256, total 100, free 20 gives 176 MB.
    return runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
  }

  /** Return amount of memory currently being used by the runtime. */
  private final long usedMemory() {
    // Example: total 100 MB, free 20 MB gives 80 MB used.
    return runtime.totalMemory() - runtime.freeMemory();
  }
}
