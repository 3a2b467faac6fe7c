package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.buckets.BucketPresets;

/** Client metric IDs for platform infrastructure. */
public final class ClientMetrics {

  // Metrics relating to configured settings fetches and loads

  /** The age of ClientParameters in minutes shortly before an update. */
  public static final MetricTypes.HistogramMetric clientParametersAgeBeforeUpdateMinutes;

  /** The age of ClientParameters, in minutes, that was loaded from disk. */
  public static final MetricTypes.HistogramMetric clientParametersCacheAgeMinutes;

  /** Measures the time it takes to fetch ClientParameters. */
  public static final MetricTypes.TimingMetric clientParametersFetchTime;

  /** The time in milliseconds taken by ClientParameters loading from disk. */
  public static final MetricTypes.HistogramMetric clientParametersLoadsFromDiskTimeMillis;

  /** The number of times the client has loaded cached ClientParameters from disk. */
  public static final MetricTypes.CountMetric clientParametersLoadsFromDisk;

  /**
   * The number of times the client has loaded cached ClientParameters from disk in the foreground.
   */
  public static final MetricTypes.CountMetric clientParametersForegroundLoadsFromDisk;

  /** The total disk space of the partition used for the initial Client Parameters file load. */
  public static final MetricTypes.HistogramMetric clientParametersForegroundLoadTotalDiskSpaceMb;

  /** The remaining disk space of the partition used for the initial Client Parameters file load. */
  public static final MetricTypes.HistogramMetric clientParametersForegroundLoadAvailableDiskSpaceMb;

  /** The total disk space of the partition used for reconstruction after a file is not found. */
  public static final MetricTypes.HistogramMetric clientParametersForegroundLoadNoFileTotalDiskSpaceMb;

  /** The remaining disk space of the partition used for reconstruction after a file is not found. */
  public static final MetricTypes.HistogramMetric clientParametersForegroundLoadNoFileAvailableDiskSpaceMb;

  /** The number of initial loads of cached ClientParameters. */
  public static final MetricTypes.CountMetric clientParametersInitialLoadCount;

  /** The number of initial loads of cached ClientParameters in the foreground. */
  public static final MetricTypes.CountMetric clientParametersForegroundInitialLoadCount;

  /** The number of server reset signals received. */
  public static final MetricTypes.SmallCountMetric serverResetSignalReceivedCount;

  /** Boolean representing the status of the ClientParameters at the time the signal is received. */
  public static final MetricTypes.BooleanMetric serverResetSignalClientParametersIsOutdated;

  /** The number of times a server reset signal triggered a new ClientParameters fetch. */
  public static final MetricTypes.SmallCountMetric serverResetSignalTriggeredCpRefetchCount;

  // Client-Server network stats
  public static final MetricTypes.SmallCountMetric networkSentGmmAllBytes;
  public static final MetricTypes.SmallCountMetric networkSentGmmAllMessages;
  public static final MetricTypes.SmallCountMetric networkSentGmmCompressedBytes;
  public static final MetricTypes.SmallCountMetric networkSentGmmCompressedMessages;
  public static final MetricTypes.SmallCountMetric networkSentGmmVersionHeaderBytes;
  public static final MetricTypes.SmallCountMetric networkSentGmmVersionHeaderMessages;

  /**
   * Network latency between the time the client sent a protocol buffer to the server and the time
   * the client received a response to that protocol buffer.
   */
  public static final MetricTypes.HistogramMetric networkLatency;

  /** Network stats on the amount of data sent over a protocol. */
  public static final MetricTypes.HistogramMetric networkSentHttpBytes;

  public static final MetricTypes.HistogramMetric networkReceivedHttpBytes;
  public static final MetricTypes.HistogramMetric networkSentProtoBytes;
  public static final MetricTypes.HistogramMetric networkReceivedProtoBytes;

  /** Network stats on the rate at which data was sent over a protocol. */
  public static final MetricTypes.HistogramMetric networkReceivedBytesPerSecond;

  /** Network stats on the amount of data sent in a perceived user session. */
  public static final MetricTypes.HistogramMetric networkReceivedBytesPerSession;

  public static final MetricTypes.HistogramMetric networkSentBytesPerSession;

  /** Network stats on the number of protos sent in a perceived user session. */
  public static final MetricTypes.HistogramMetric networkProtosPerSession;

  public static final MetricTypes.HistogramMetric networkHttpPerSession;

  /** Network stats on the rate at which data was sent during a perceived user session. */
  public static final MetricTypes.HistogramMetric networkSentBytesPerSecondDuringSession;

  public static final MetricTypes.HistogramMetric networkReceivedBytesPerSecondDuringSession;

  /** GoogleApiClient connection events. */
  public static final MetricTypes.CountMetric googleApiClientConnectionEvent;

  /** Total compressed request size in bytes. */
  public static final MetricTypes.HistogramMetric totalRequestSizeBytesCompressed;

  /** Total compressed response size in bytes. */
  public static final MetricTypes.HistogramMetric totalResponseSizeBytesCompressed;

  /** Whether or not the deferred crash metric dimensions were saved successfully. */
  public static final MetricTypes.BooleanMetric deferredCrashMetricDimensionsSavedSuccessfully;

  /** Whether or not the deferred crash metric dimensions were loaded successfully. */
  public static final MetricTypes.BooleanMetric deferredCrashMetricDimensionsLoadedSuccessfully;

  /** The number of times the deferred crash metric dimensions file is missing. */
  public static final MetricTypes.SmallCountMetric deferredCrashMetricDimensionsFileMissing;

  /**
   * The number of times the deferred crash metric dimensions were expected to be loaded, but
   * weren't.
   */
  public static final MetricTypes.SmallCountMetric deferredCrashMetricDimensionsNotLoaded;

  /** Whether the crash marker was created successfully. */
  public static final MetricTypes.BooleanMetric deferredCrashMetricMarkerCreatedSuccessfully;

  static {
    // Every metric built in this block uses this category.
    MetricTypes.Category category = MetricTypes.Category.PLATFORM_INFRASTRUCTURE;
    // Ages are in minutes and load times are in milliseconds, as the metric names state. Callers
    // must convert to these units before recording.
    clientParametersAgeBeforeUpdateMinutes =
        new MetricTypes.HistogramMetric(
            "ClientParametersAgeBeforeUpdateMinutes", category, 10, 2025);
    clientParametersCacheAgeMinutes =
        new MetricTypes.HistogramMetric("ClientParametersCacheAgeMinutes", category, 10, 2025);
    clientParametersFetchTime =
        new MetricTypes.TimingMetric("ClientParametersFetchTime", category, 10, 2025);
    clientParametersLoadsFromDiskTimeMillis =
        new MetricTypes.HistogramMetric(
            "ClientParametersLoadsFromDiskTimeMillis", category, 10, 2025);
    clientParametersLoadsFromDisk =
        new MetricTypes.CountMetric("ClientParametersLoadsFromDisk", category, 10, 2025);
    clientParametersForegroundLoadsFromDisk =
        new MetricTypes.CountMetric("ClientParametersForegroundLoadsFromDisk", category, 10, 2025);

    // The four disk-space histograms pass 8 and 2023 instead of 10 and 2025. They also take
    // LimitConstants.oneGigabyteLimit as an extra argument.
    clientParametersForegroundLoadTotalDiskSpaceMb =
        new MetricTypes.HistogramMetric(
            "ClientParametersForegroundLoadTotalDiskSpaceMb",
            category,
            8,
            2023,
            LimitConstants.oneGigabyteLimit);
    clientParametersForegroundLoadAvailableDiskSpaceMb =
        new MetricTypes.HistogramMetric(
            "ClientParametersForegroundLoadAvailableDiskSpaceMb",
            category,
            8,
            2023,
            LimitConstants.oneGigabyteLimit);
    // The NoFile pair mirrors the pair above, but covers rebuilding after the file was not found
    // rather than the initial load.
    clientParametersForegroundLoadNoFileTotalDiskSpaceMb =
        new MetricTypes.HistogramMetric(
            "ClientParametersForegroundLoadNoFileTotalDiskSpaceMb",
            category,
            8,
            2023,
            LimitConstants.oneGigabyteLimit);
    clientParametersForegroundLoadNoFileAvailableDiskSpaceMb =
        new MetricTypes.HistogramMetric(
            "ClientParametersForegroundLoadNoFileAvailableDiskSpaceMb",
            category,
            8,
            2023,
            LimitConstants.oneGigabyteLimit);

    // The V2 count is built alongside the original disk-load count but is not stored in a field.
    new MetricTypes.CountMetric("ClientParametersLoadsFromDiskV2", category, 10, 2025);
    clientParametersInitialLoadCount =
        new MetricTypes.CountMetric("ClientParametersInitialLoadCount", category, 10, 2025);
    // Unlike its neighbours, this metric is built with only a name and a category.
    clientParametersForegroundInitialLoadCount =
        new MetricTypes.CountMetric("ClientParametersForegroundInitialLoadCount", category);
    // Server reset signals use SmallCountMetric, while the ClientParameters load counts above use
    // CountMetric.
    serverResetSignalReceivedCount =
        new MetricTypes.SmallCountMetric("ServerResetSignalReceivedCount", category, 10, 2025);
    serverResetSignalClientParametersIsOutdated =
        new MetricTypes.BooleanMetric(
            "ServerResetSignalClientParametersIsOutdated", category, 10, 2025);
    serverResetSignalTriggeredCpRefetchCount =
        new MetricTypes.SmallCountMetric(
            "ServerResetSignalTriggeredCpRefetchCount", category, 10, 2025);
    // Outcome of the recovery from a ClassNotFoundException.
    new MetricTypes.CountMetric("ClassNotFoundExceptionRecoveryStatus", category, 10, 2025);
    // The network stats are paired as a byte count and a message count for each kind: all traffic,
    // compressed traffic and the version header.
    networkSentGmmAllBytes =
        new MetricTypes.SmallCountMetric("NetworkSentGmmAllBytes", category, 10, 2025);
    networkSentGmmAllMessages =
        new MetricTypes.SmallCountMetric("NetworkSentGmmAllMessages", category, 10, 2025);
    networkSentGmmCompressedBytes =
        new MetricTypes.SmallCountMetric("NetworkSentGmmCompressedBytes", category, 10, 2025);
    networkSentGmmCompressedMessages =
        new MetricTypes.SmallCountMetric("NetworkSentGmmCompressedMessages", category, 10, 2025);
    networkSentGmmVersionHeaderBytes =
        new MetricTypes.SmallCountMetric("NetworkSentGmmVersionHeaderBytes", category, 10, 2025);
    networkSentGmmVersionHeaderMessages =
        new MetricTypes.SmallCountMetric(
            "NetworkSentGmmVersionHeaderMessages", category, 10, 2025);
    networkLatency = new MetricTypes.HistogramMetric("NetworkLatency", category, 10, 2025);
    networkSentHttpBytes =
        new MetricTypes.HistogramMetric("NetworkSentHttpBytes", category, 10, 2025);
    networkReceivedHttpBytes =
        new MetricTypes.HistogramMetric("NetworkReceivedHttpBytes", category, 10, 2025);
    networkSentProtoBytes =
        new MetricTypes.HistogramMetric("NetworkSentProtoBytes", category, 10, 2025);
    networkReceivedProtoBytes =
        new MetricTypes.HistogramMetric("NetworkReceivedProtoBytes", category, 10, 2025);
    networkReceivedBytesPerSecond =
        new MetricTypes.HistogramMetric("NetworkReceivedBytesPerSecond", category, 10, 2025);
    // The per-session metrics take BucketPresets.defaultBuckets instead of the two numeric
    // arguments.
    networkReceivedBytesPerSession =
        new MetricTypes.HistogramMetric(
            "NetworkReceivedBytesPerSession", category, BucketPresets.defaultBuckets);
    networkSentBytesPerSession =
        new MetricTypes.HistogramMetric(
            "NetworkSentBytesPerSession", category, BucketPresets.defaultBuckets);
    networkProtosPerSession =
        new MetricTypes.HistogramMetric(
            "NetworkProtosPerSession", category, BucketPresets.defaultBuckets);
    networkHttpPerSession =
        new MetricTypes.HistogramMetric(
            "NetworkHttpPerSession", category, BucketPresets.defaultBuckets);
    networkSentBytesPerSecondDuringSession =
        new MetricTypes.HistogramMetric(
            "NetworkSentBytesPerSecondDuringSession", category, BucketPresets.defaultBuckets);
    networkReceivedBytesPerSecondDuringSession =
        new MetricTypes.HistogramMetric(
            "NetworkReceivedBytesPerSecondDuringSession", category, BucketPresets.defaultBuckets);
    new MetricTypes.SmallCountMetric("NetworkImageRequests", category, 10, 2025);
    new MetricTypes.TimingMetric("StorageFinishDatabaseOperationsTime", category, 10, 2025);
    // Server requests by account and auth token / Zwieback state.
    new MetricTypes.CountMetric("ServerRequestsWithAccountWithoutAuthToken", category, 10, 2025);
    new MetricTypes.CountMetric("ServerRequestsWithAccountWithAuthToken", category, 10, 2025);
    new MetricTypes.CountMetric("ServerRequestsWithoutAccountWithZwieback", category, 10, 2025);
    new MetricTypes.CountMetric(
        "ServerRequestsWithoutAccountWithoutZwieback", category, 10, 2025);
    // From here on, most metrics are built without being kept in fields. Nothing in this class
    // records to them directly.
    new MetricTypes.CountMetric("GaiaTokenCacheInteraction", category, 10, 2025);
    googleApiClientConnectionEvent =
        new MetricTypes.CountMetric("GoogleApiClientConnectionEvent", category, 10, 2025);
    // Activity leak detection.
    new MetricTypes.BooleanMetric("LeakMetricActivityRetainedAfterOnDestroy", category, 10, 2025);
    new MetricTypes.CountMetric("LeakMetricStaleActivityCountAtOnCreate", category, 10, 2025);
    new MetricTypes.SmallCountMetric("SignInCount", category, 10, 2025);
    new MetricTypes.SmallCountMetric("SignOutCount", category, 10, 2025);
    new MetricTypes.SmallCountMetric("ExitIncognitoAndSignInCount", category, 10, 2025);
    new MetricTypes.SmallCountMetric("ExitIncognitoAndSignOutCount", category, 10, 2025);
    new MetricTypes.CountMetric("AppStartResponseCodes", category, 10, 2025);
    new MetricTypes.CountMetric("AppStartResponseCodesOnRetry", category, 10, 2025);
    new MetricTypes.CountMetric("AuthTokenExpirationTimeMinutes", category, 10, 2025);
    new MetricTypes.CountMetric(
        "AuthTokenExpirationTimeMinutesAfterForceRefresh", category, 10, 2025);
    new MetricTypes.SmallCountMetric("AuthTokenMissingExpirationTime", category, 10, 2025);
    new MetricTypes.SmallCountMetric("AuthTokenRefreshedBeforeExpiry", category, 10, 2025);
    // The Heterodyne metrics are all counts, including the diff and flag-ID comparisons.
    new MetricTypes.CountMetric("PhenotypeHeterodyneRegistrationSuccessful", category, 10, 2025);
    new MetricTypes.CountMetric(
        "PhenotypeHeterodyneGetConfigSnapshotSuccessful", category, 10, 2025);
    new MetricTypes.CountMetric(
        "PhenotypeHeterodyneCommitSnapshotSuccessful", category, 10, 2025);
    new MetricTypes.CountMetric("PhenotypeHeterodyneDarkLaunchDiffResult", category, 10, 2025);
    new MetricTypes.CountMetric("PhenotypeHeterodyneFlagIdsOnlyInPh", category, 10, 2025);
    new MetricTypes.CountMetric(
        "PhenotypeHeterodyneFlagIdsOnlyInPhWithDefaultValue", category, 10, 2025);
    new MetricTypes.CountMetric("PhenotypeHeterodyneFlagIdsOnlyInGws", category, 10, 2025);
    new MetricTypes.CountMetric("PhenotypeHeterodyneFlagIdsValuesDiffGwsPh", category, 10, 2025);
    new MetricTypes.CountMetric("PhenotypeHeterodyneExperimentIdsInGws", category, 10, 2025);
    new MetricTypes.CountMetric(
        "PhenotypeHeterodyneFlagIdsPhFlagNotBuiltIntoProto", category, 10, 2025);
    new MetricTypes.CountMetric("MemoryAllocatedForAblationExperiment", category, 10, 2025);
    new MetricTypes.CountMetric(
        "MemoryAllocationRequestedForAblationExperiment", category, 10, 2025);
    new MetricTypes.CountMetric("MemoryAllocationRequestedButExceedsLimits", category, 10, 2025);
    new MetricTypes.SmallCountMetric("ClearcutFlushTimeoutCount", category, 10, 2025);
    new MetricTypes.SmallCountMetric("StartupLocationAccessRequestCount", category, 10, 2025);
    new MetricTypes.CountMetric("StartupLocationAccessRequestResult", category, 10, 2025);
    // These Glide pool and cache metrics are built with only a name and a category, with no extra
    // numeric arguments.
    new MetricTypes.SmallCountMetric("Rgb565GlideBitmapPoolHitCount", category);
    new MetricTypes.SmallCountMetric("Rgb565GlideBitmapPoolMissCount", category);
    new MetricTypes.BooleanMetric("Rgb565GlideMemoryCacheHit", category);
    new MetricTypes.CountMetric(
        "SystemHealthAttributionCacheMeasurementDuration", category, 10, 2025);
    // The exceptions count takes no extra arguments, unlike the duration metric above.
    new MetricTypes.CountMetric("SystemHealthAttributionCacheMeasurementExceptions", category);
    new MetricTypes.CountMetric("ConcurrentIntentCount", category, 10, 2025);
    // Both total-size histograms measure compressed sizes in bytes.
    totalRequestSizeBytesCompressed =
        new MetricTypes.HistogramMetric("TotalRequestSizeBytesCompressed", category, 10, 2025);
    totalResponseSizeBytesCompressed =
        new MetricTypes.HistogramMetric("TotalResponseSizeBytesCompressed", category, 10, 2025);
    // GMS compliance checks.
    new MetricTypes.SmallCountMetric("GmsComplianceApiFailure", category, 10, 2025);
    new MetricTypes.SmallCountMetric("GmsComplianceCheckCount", category, 10, 2025);
    new MetricTypes.HistogramMetric("GmsComplianceFailureDuration", category, 10, 2025);
    new MetricTypes.HistogramMetric("GmsComplianceSuccessDuration", category, 10, 2025);
    new MetricTypes.CountMetric("GmsComplianceResponseCodes", category, 10, 2025);
    // The saved and loaded outcomes are booleans. The missing-file and not-loaded cases are
    // counts.
    deferredCrashMetricDimensionsSavedSuccessfully =
        new MetricTypes.BooleanMetric(
            "DeferredCrashMetricDimensionsSavedSuccessfully", category, 10, 2025);
    deferredCrashMetricDimensionsLoadedSuccessfully =
        new MetricTypes.BooleanMetric(
            "DeferredCrashMetricDimensionsLoadedSuccessfully", category, 10, 2025);
    deferredCrashMetricDimensionsFileMissing =
        new MetricTypes.SmallCountMetric(
            "DeferredCrashMetricDimensionsFileMissing", category, 10, 2025);
    deferredCrashMetricDimensionsNotLoaded =
        new MetricTypes.SmallCountMetric(
            "DeferredCrashMetricDimensionsNotLoaded", category, 10, 2025);
    deferredCrashMetricMarkerCreatedSuccessfully =
        new MetricTypes.BooleanMetric(
            "DeferredCrashMetricMarkerCreatedSuccessfully", category, 10, 2025);
  }
}
