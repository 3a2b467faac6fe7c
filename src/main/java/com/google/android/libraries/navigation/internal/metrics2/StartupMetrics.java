/*
 * Declares performance metric handles for app startup timing, cache trimming, cache hit and miss
 * counts, image loading and legal-information storage timings, all under the PERFORMANCE category.
 * Every metric is built in the single static initializer below, in source order. Callers use the
 * public static final fields; the metrics without a field are built in the same block but keep no
 * reference in this class. The first access to any field runs the whole initializer before that
 * field's value is returned. The class has no instance methods or mutable state.
 */
package com.google.android.libraries.navigation.internal.metrics2;

/** Metric IDs relating to startup and cache managers. */
public final class StartupMetrics {

  /** The time after resume that we received a fresh location fix for the first time. */
  public static final MetricTypes.LongMetric startupMyLocationResumeToFreshFixTime;

  // Cache Trimming of internal cache managers.
  public static final MetricTypes.CountMetric cacheTrimPercentComplete;
  /**
   * Each trim level has a Percentage handle and a Size handle, both CountMetric, declared as
   * adjacent pairs.
   */
  public static final MetricTypes.CountMetric cacheTrimSizeComplete;
  public static final MetricTypes.CountMetric cacheTrimPercentModerate;
  public static final MetricTypes.CountMetric cacheTrimSizeModerate;
  public static final MetricTypes.CountMetric cacheTrimPercentBackground;
  public static final MetricTypes.CountMetric cacheTrimSizeBackground;
  public static final MetricTypes.CountMetric cacheTrimPercentUiHidden;
  public static final MetricTypes.CountMetric cacheTrimSizeUiHidden;
  public static final MetricTypes.CountMetric cacheTrimPercentRunningCritical;
  public static final MetricTypes.CountMetric cacheTrimSizeRunningCritical;
  public static final MetricTypes.CountMetric cacheTrimPercentRunningLow;
  public static final MetricTypes.CountMetric cacheTrimSizeRunningLow;
  public static final MetricTypes.CountMetric cacheTrimPercentRunningModerate;
  public static final MetricTypes.CountMetric cacheTrimSizeRunningModerate;
  public static final MetricTypes.CountMetric cacheTrimPercentThresholdReached;
  public static final MetricTypes.CountMetric cacheTrimSizeThresholdReached;

  /** Whether a lookup in the resource cache was a hit. */
  public static final MetricTypes.BooleanMetric resourceCacheHit;

  /** LRU cache hit and miss counts. */
  public static final MetricTypes.CountMetric lruCacheHit;

  /**
   * Hits and misses are separate counters, so a hit rate needs both values; resourceCacheHit above
   * records a lookup as a single BooleanMetric instead.
   */
  public static final MetricTypes.CountMetric lruCacheMiss;

  /** Object pool cache hit and miss counts. */
  public static final MetricTypes.CountMetric objectPoolCacheHit;

  /**
   * Like the LRU pair, the object pool keeps hits and misses in two CountMetric handles that a
   * caller records separately.
   */
  public static final MetricTypes.CountMetric objectPoolCacheMiss;

  /** The source of the bitmap being loaded by Glide. */
  public static final MetricTypes.CountMetric glideLoadedFrom;

  /** Time to fetch an image. */
  public static final MetricTypes.HistogramMetric imageFetchTime;

  /** The number of times Cronet failed to load from GmsCore. */
  public static final MetricTypes.CountMetric cronetFailToLoadFromGmscore;

  /** The time it takes to read the legal information from GMM settings. */
  public static final MetricTypes.HistogramMetric legalInformationGmmSettingsReadTimeMillis;

  /** The time it takes to write the legal information to GMM settings. */
  public static final MetricTypes.HistogramMetric legalInformationGmmSettingsWriteTimeMillis;

  static {
    // This one local category is passed to every constructor in the block, so changing it moves
    // all metrics here, with or without a field, to another category at once.
    MetricTypes.Category category = MetricTypes.Category.PERFORMANCE;
    // Startup times for app from different events
    new MetricTypes.HistogramMetric("ApplicationCreateProcessTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ApplicationOnCreateTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ActivityOnCreateTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ActivityOnNewIntentTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ActivityOnStartTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ActivityOnRestartTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("ActivityOnResumeTime", category, 4, 2025);
    new MetricTypes.HistogramMetric("StartupTimeCleanCreateApplication", category, 4, 2025);
    new MetricTypes.HistogramMetric("StartupTimeRestoredCreateApplication", category, 4, 2025);
    new MetricTypes.HistogramMetric("StartupTimeCleanCreateActivity", category, 4, 2025);
    new MetricTypes.HistogramMetric("StartupTimeRestoredCreateActivity", category, 4, 2025);
    new MetricTypes.HistogramMetric("StartupTimeResumedActivity", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "StartupTimeResumedActivityFromHistoryList", category, 4, 2025);
    // Time taken by Activity to become visible to the user after being created
    new MetricTypes.HistogramMetric("StartupActivityCreationToUiVisibleTime", category, 4, 2025);
    // Time taken by Activity to become interactive after being created
    new MetricTypes.HistogramMetric(
        "StartupActivityCreationToUiInteractiveTime", category, 4, 2025);
    // Each static final field must be assigned exactly once in this block, or compilation fails.
    // The assigned type must also match its declaration: this is the only LongMetric in the class.
    // The field name differs from the metric name string, so searching for one will not find the
    // other.
    startupMyLocationResumeToFreshFixTime =
        new MetricTypes.LongMetric(
            "StartupMyLocationControllerResumeToFreshLocationFixTime", category, 4, 2025);
    // The sixteen trim handles are assigned in the same order as their declarations: Complete,
    // Moderate, Background, UiHidden, RunningCritical, RunningLow, RunningModerate and
    // ThresholdReached, with Percentage before Size for each level. Adding a level needs a new
    // pair of field declarations above and a matching pair of assignments here. The metric names
    // spell out the level in full, for example "CacheManagerOnTrimMemoryUiHiddenTrimmedSize" for
    // cacheTrimSizeUiHidden.
    cacheTrimPercentComplete =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryCompleteTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeComplete =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryCompleteTrimmedSize", category, 4, 2025);
    cacheTrimPercentModerate =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryModerateTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeModerate =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryModerateTrimmedSize", category, 4, 2025);
    cacheTrimPercentBackground =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryBackgroundTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeBackground =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryBackgroundTrimmedSize", category, 4, 2025);
    cacheTrimPercentUiHidden =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryUiHiddenTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeUiHidden =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryUiHiddenTrimmedSize", category, 4, 2025);
    cacheTrimPercentRunningCritical =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningCriticalTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeRunningCritical =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningCriticalTrimmedSize", category, 4, 2025);
    cacheTrimPercentRunningLow =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningLowTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeRunningLow =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningLowTrimmedSize", category, 4, 2025);
    cacheTrimPercentRunningModerate =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningModerateTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeRunningModerate =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryRunningModerateTrimmedSize", category, 4, 2025);
    cacheTrimPercentThresholdReached =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryThresholdReachedTrimmedPercentage", category, 4, 2025);
    cacheTrimSizeThresholdReached =
        new MetricTypes.CountMetric(
            "CacheManagerOnTrimMemoryThresholdReachedTrimmedSize", category, 4, 2025);
    // Memory used by the process, as a percentage and in megabytes.
    new MetricTypes.HistogramMetric(
        "MemoryUsagePercentage", category, LimitConstants.fiveHundredthLimit);
    // Both memory histograms pass a LimitConstants value in place of the two trailing integers
    // that the other constructors here take, so they use a different constructor overload. The
    // percentage histogram and the megabyte histogram also take different limits.
    new MetricTypes.HistogramMetric(
        "MemoryUsageMegaBytes", category, LimitConstants.thousandLimit);
    new MetricTypes.CountMetric("SystemHealthApiBackgroundStartService", category, 4, 2025);
    // Each cache-hit metric is a BooleanMetric, one value per lookup. The LRU and object-pool
    // metrics below instead use CountMetric pairs.
    resourceCacheHit = new MetricTypes.BooleanMetric("ResourceCacheHit", category, 4, 2025);
    lruCacheHit = new MetricTypes.CountMetric("LruCacheHit", category, 4, 2025);
    lruCacheMiss = new MetricTypes.CountMetric("LruCacheMiss", category, 4, 2025);
    new MetricTypes.CountMetric("LongLruCacheHit", category, 4, 2025);
    new MetricTypes.CountMetric("LongLruCacheMiss", category, 4, 2025);
    objectPoolCacheHit = new MetricTypes.CountMetric("ObjectPoolCacheHit", category, 4, 2025);
    objectPoolCacheMiss = new MetricTypes.CountMetric("ObjectPoolCacheMiss", category, 4, 2025);
    // These per-cache BooleanMetric hit flags follow the same pattern as resourceCacheHit but keep
    // no field, so code outside this class cannot reach them through StartupMetrics.
    new MetricTypes.BooleanMetric("GlTileCacheHit", category, 4, 2025);
    new MetricTypes.BooleanMetric("TrimmableCurvularViewPoolCacheHit", category, 4, 2025);
    new MetricTypes.BooleanMetric("PersonalPlacesLocalCacheHit", category, 4, 2025);
    new MetricTypes.BooleanMetric("ContextDataControllerImplCacheHit", category, 4, 2025);
    new MetricTypes.BooleanMetric("LabelFactoryCacheHit", category, 4, 2025);

    // Glide's load source is a CountMetric and the image fetch time is a HistogramMetric. Only
    // these two image metrics keep fields.
    glideLoadedFrom = new MetricTypes.CountMetric("GlideLoadedFrom", category, 4, 2025);
    imageFetchTime = new MetricTypes.HistogramMetric("ImageFetchTime", category, 4, 2025);
    // Place details cache hits and misses in memory and on disk.
    new MetricTypes.HistogramMetric("PlaceDetailsCacheHitMemory", category, 4, 2025);
    new MetricTypes.HistogramMetric("PlaceDetailsCacheMissMemory", category, 4, 2025);
    new MetricTypes.HistogramMetric("PlaceDetailsCacheHitDisk", category, 4, 2025);
    new MetricTypes.HistogramMetric("PlaceDetailsCacheMissDisk", category, 4, 2025);
    new MetricTypes.CountMetric("PlaceDetailsCacheSkipCache", category, 4, 2025);
    new MetricTypes.CountMetric("ZeroSuggestWarmupRecentHistoryCount", category, 4, 2025);

    // Cronet load failures from GmsCore are a plain CountMetric with a field.
    cronetFailToLoadFromGmscore =
        new MetricTypes.CountMetric("CronetFailToLoadFromGmscore", category, 4, 2025);

    new MetricTypes.TimingMetric("PreloadGoogleSansFontsTimeMillis", category, 4, 2025);

    // Read timings for five storage backends are declared together: GMM settings, single-process
    // PDS, memory-mapped PDS, legacy multi-process PDS and PFH. Only the GMM settings read keeps a
    // field.
    legalInformationGmmSettingsReadTimeMillis =
        new MetricTypes.HistogramMetric(
            "LegalInformationGmmSettingsReadTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "LegalInformationSingleProcPdsReadTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "LegalInformationMemMappedPdsReadTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "LegalInformationLegacyMultiProcPdsReadTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric("LegalInformationPfhReadTimeMillis", category, 4, 2025);
    // Write timings cover four backends and leave out the legacy multi-process variant that the
    // reads include. Again, only the GMM settings write keeps a field.
    legalInformationGmmSettingsWriteTimeMillis =
        new MetricTypes.HistogramMetric(
            "LegalInformationGmmSettingsWriteTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "LegalInformationSingleProcPdsWriteTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "LegalInformationMemMappedPdsWriteTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric("LegalInformationPfhWriteTimeMillis", category, 4, 2025);
    new MetricTypes.HistogramMetric(
        "AccountResolutionTimeFromProcessStartMillis", category, 8, 2025);
  }
}
