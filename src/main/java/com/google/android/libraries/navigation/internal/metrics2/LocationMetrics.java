/*
 * Holds the location-sharing metric definitions and has no methods. Twenty-two HistogramMetric
 * objects are built into public static final fields for callers to reference. A static block then
 * builds a longer run of CountMetric, SmallCountMetric, TimingMetric, HistogramMetric and
 * BooleanMetric objects without keeping them. Every object gets a string name,
 * MetricCategory.LOCATION_SHARING and two integers: the fields pass 12 and 2023, and the static
 * block passes 4 and 2025. All of it happens once, while the JVM initializes the class, with the
 * field initializers running before the static block because Java runs them in source order.
 */
package com.google.android.libraries.navigation.internal.metrics2;

/** Metrics for location sharing. */
public final class LocationMetrics {
  /**
   * Assigned once during class initialization and never reassigned, so every caller shares this
   * one HistogramMetric instance. The first argument is the name handed to the metric and has no
   * tie to the Java field name, so renaming the field leaves the string as it is. This field opens
   * a run of six that share the LocationCollectedBroadcastReceiverOnReceive prefix and differ only
   * in the suffix.
   */
  public static final MetricDefinitions.HistogramMetric broadcastReceiverReceiveTotal =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveTotal",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * If any constructor in this class throws, initialization stops with ExceptionInInitializerError
   * and the later fields and the static block are never reached. From then on, every use of
   * LocationMetrics in the same class loader fails with NoClassDefFoundError, so a bad argument
   * here breaks all location metrics, not just this one.
   */
  public static final MetricDefinitions.HistogramMetric broadcastReceiverExcludeIncognito =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveExcludeIncognito",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * These fields are not compile-time constants, so the first read of any one of them triggers
   * initialization and builds every object in the class. If no code ever reads a field or
   * otherwise initializes LocationMetrics, none of these objects, including the unkept ones below,
   * is ever constructed.
   */
  public static final MetricDefinitions.HistogramMetric broadcastReceiverReceiveStart =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveStart",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric broadcastReceiverReceiveInject =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveInject",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric broadcastReceiverReceiveAvailability =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveAvailability",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * Last of the six OnReceive fields. Like the five before it, it passes LOCATION_SHARING, 12 and
   * 2023, and only the name string tells them apart.
   */
  public static final MetricDefinitions.HistogramMetric broadcastReceiverReceiveUploadLocation =
      new MetricDefinitions.HistogramMetric(
          "LocationCollectedBroadcastReceiverOnReceiveUploadLocation",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * Starts six fields whose names begin with LocationUploader. Other code compiles against the
   * field, not the string, so changing a field name breaks callers while changing the string does
   * not.
   */
  public static final MetricDefinitions.HistogramMetric uploaderStart =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderStart", MetricDefinitions.MetricCategory.LOCATION_SHARING, 12, 2023);
  public static final MetricDefinitions.HistogramMetric uploaderStandBy =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderStandBy", MetricDefinitions.MetricCategory.LOCATION_SHARING, 12, 2023);
  public static final MetricDefinitions.HistogramMetric uploaderExecutionStart =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderExecutionStart",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric uploaderStartReport =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderStartReport",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric uploaderFinishedReport =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderFinishedReport",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * A separate instance from uploaderFinishedReport, differing only by the NoTask suffix in its
   * name, so the two fields never refer to the same object.
   */
  public static final MetricDefinitions.HistogramMetric uploaderFinishedReportNoTask =
      new MetricDefinitions.HistogramMetric(
          "LocationUploaderFinishedReportNoTask",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * Six fields whose names share the LocationSignalsReportEligibility prefix, running from Start
   * through UploadComplete, all with the same category and the same two integers as the groups
   * above.
   */
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityStart =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityStart",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityResponse =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityResponse",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityNonEligible =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityNonEligible",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityCacheUploads =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityCacheUploads",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityUpload =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityUpload",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric signalsReportEligibilityUploadComplete =
      new MetricDefinitions.HistogramMetric(
          "LocationSignalsReportEligibilityUploadComplete",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * Four fields whose names begin with LocationReportingController and end with Finished. This
   * field's string is passed exactly as written, and nothing derives it from the field name.
   */
  public static final MetricDefinitions.HistogramMetric controllerUpdateKnownAccountsFinished =
      new MetricDefinitions.HistogramMetric(
          "LocationReportingControllerUpdateKnowAccountsFinished",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  public static final MetricDefinitions.HistogramMetric controllerConfigModelLoadedFromDiskFinished =
      new MetricDefinitions.HistogramMetric(
          "LocationReportingControllerConfigModelLoadedFromDiskFinished",
          MetricDefinitions.MetricCategory.LOCATION_SHARING,
          12,
          2023);
  /**
   * The declaration breaks after the type only because the field name is long. It is still one
   * public static final field, initialized in source order between its neighbours.
   */
  public static final MetricDefinitions.HistogramMetric
      controllerSharedLocationModelLoadedFromDiskFinished =
          new MetricDefinitions.HistogramMetric(
              "LocationReportingControllerSharedLocationModelLoadedFromDiskFinished",
              MetricDefinitions.MetricCategory.LOCATION_SHARING,
              12,
              2023);
  /**
   * Last field to be assigned. By the time the static block starts, this field and every field
   * above hold their objects, although the block never reads them.
   */
  public static final MetricDefinitions.HistogramMetric
      controllerInitializeClientParametersFinished =
          new MetricDefinitions.HistogramMetric(
              "LocationReportingControllerInitializeClientParametersFinished",
              MetricDefinitions.MetricCategory.LOCATION_SHARING,
              12,
              2023);

  // The following metrics are created but not kept in fields.
  static {
    // Each statement in this block builds an object and drops the reference at once, so nothing in
    // this class can reach these instances again and any lasting effect must come from the
    // constructors themselves. The block runs once, after every field above. The JVM holds other
    // threads off until class initialization finishes, so concurrent first access cannot run it
    // twice.
    new MetricDefinitions.CountMetric(
        "LocationSharingJourneyShareNumPeople",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Every entry in this block passes LOCATION_SHARING with 4 and 2025, unlike the 12 and 2023 on
    // the fields. Duplicating a name here builds a second, separate object, and nothing in this
    // class checks for duplicates.
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationShareNumPeople",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationShareSmsIntentResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationShareSmsSendResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationShareBurstRequestResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationShareForegroundBurstRequestResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingOvenfreshLocationReportingState",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingStartupLocationReportingState",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationUploadOnceJustification",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationUploadOngoingJustification",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationSharePollReason",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationSharePollingThrottlerResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // First SmallCountMetric in the block. The kind of metric is decided only by which nested
    // MetricDefinitions class is constructed, and every kind in this file takes the same
    // four-argument shape.
    new MetricDefinitions.SmallCountMetric(
        "LocationSharingHorizontalPageSwipeCompletedCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingNotificationImpression",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingUlrExpectedOptInStatusWhenOnboardingNewUser",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The AndroidOvenfresh names leave the LocationSharing prefix behind but still pass
    // LOCATION_SHARING, so the category argument, not the name prefix, is what groups them with
    // the rest of this block.
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshStartCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshEndCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The TimeTill and TimeWith entries in this run are built as CountMetric. The class
    // constructed, not the wording of the name, decides what kind of metric each one is.
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillAccountAcquired",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillServiceStarted",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillUlrOngoingBurstRequestSent",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillUlrOngoingBurstResponseReceived",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillFirstLocationCollected",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillLastLocationCollected",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillFirstUlrBurstRequestSent",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeTillLastUlrBurstResponseReceived",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshTimeWithServiceRunning",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "AndroidOvenfreshCreateServiceCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Last entry before the IPC names. It is a CountMetric with the same category and the same two
    // integers as its neighbours.
    new MetricDefinitions.CountMetric(
        "LocationSharingLsvUploadBecomePrimaryOutcomeCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // TimingMetric is used only for four IPC names: authorization, enable-reporting, is-reporting
    // and prepare-for-share-creation times. The other IPC entries are CountMetric objects that
    // count requests or UI start and finish events.
    new MetricDefinitions.TimingMetric(
        "LocationSharingIpcAuthorizationTime",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcAuthorizedRequestCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcBecomePrimaryUiFailureCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The IPC entries run in alphabetical order of name, which is why each Finish entry comes
    // before its matching Start entry.
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcEnableReportingFinishUiCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcEnableReportingStartUiCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.TimingMetric(
        "LocationSharingIpcEnableReportingTime",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.TimingMetric(
        "LocationSharingIpcIsReportingTime",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcPrepareForShareCreationFinishUiCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcPrepareForShareCreationStartUiCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.TimingMetric(
        "LocationSharingIpcPrepareForShareCreationTime",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingIpcUnauthorizedRequestCount",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Background-collection entries build HistogramMetric for the age of the newest location and
    // CountMetric for its accuracy and for the two location counts.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBackgroundCollectionAgeOfNewestLocation",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBackgroundCollectionAccuracyOfNewestLocation",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBackgroundCollectionNumberOfQualityLocations",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBackgroundCollectionNumberOfLocations",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingCollectionFailureNumberOfLocationsCollected",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The low-quality-location pair mirrors the background pair above: a histogram for age and a
    // count for accuracy.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingCollectionAgeOfLowQualityLocation",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingCollectionAccuracyOfLowQualityLocation",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The uploader counts alternate between SmallCountMetric and CountMetric. SmallCountMetric is
    // used for the total, the locations cleaned after a successful upload and those filtered by
    // age, and CountMetric for the locations in an upload and those left after a failure.
    new MetricDefinitions.SmallCountMetric(
        "LocationSharingLocationUploaderNumberOfLocations",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationUploaderNumberOfLocationsInUpload",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.SmallCountMetric(
        "LocationSharingLocationUploaderNumberOfLocationsCleanedAfterSuccessfulUpload",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingLocationUploaderNumberOfLocationsLeftAfterFailedUpload",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.SmallCountMetric(
        "LocationSharingLocationUploaderNumberOfLocationsFilteredDueToOldAge",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingGeofenceLocationAge",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Five FLP collection-latency histograms, split by initial report, background, foreground and
    // background variants. They are followed by three Runnable collection-latency histograms that
    // split the same way, without an initial-report entry.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingFlpCollectionLatencyInitialReport",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingFlpCollectionLatencyInBackground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingFlpCollectionLatencyInBackgroundWithHigherCollectionRateThanBackgroundLimit",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingFlpCollectionLatencyInForeground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingFlpCollectionLatencyInBackgroundWithBoundFgsAlive",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingRunnableCollectionLatencyInBackground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingRunnableCollectionLatencyInBackgroundWithBoundFgsAlive",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingRunnableCollectionLatencyInForeground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Three CountMetric entries for Usr notification misconfiguration, initial and updated, and
    // for the dismissal reason.
    new MetricDefinitions.CountMetric(
        "LocationSharingUsrNotificationInitialMisconfiguration",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingUsrNotificationUpdatedMisconfiguration",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingUsrNotificationDismissalReason",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Bound-service connection latency has a base histogram plus ForOvenfresh,
    // ForActivityTransition and ForAppBackground variants, each a separate HistogramMetric.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceConnectionLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceConnectionLatencyForOvenfresh",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceConnectionLatencyForActivityTransition",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceConnectionLatencyForAppBackground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The location-report entries mix kinds: a SmallCountMetric for attempts, histograms for
    // successful and failed latency, and a CountMetric for the failure reason.
    new MetricDefinitions.SmallCountMetric(
        "LocationSharingBoundServiceLocationReportAttempt",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceSuccessfulLocationReportLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceFailedLocationReportLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceFailedLocationReportReason",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Alive time is a HistogramMetric, like the latency entries around it, not a TimingMetric.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceAliveTime",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Nine CountMetric entries for creation result, one per suffix from UnknownReportingRule
    // through TempShare. The grace-period histograms that follow repeat the same nine suffixes in
    // the same order, so a suffix added to one group has no partner in the other unless it is
    // added there too.
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForUnknownReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForShareCreatedReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForShareFinishingReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForDeviceOnTheMoveReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForOvenfreshReceivedRecentlyReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForOvenfresh",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForOvenfreshNotificationLimitReached",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForAlwaysOn",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.CountMetric(
        "LocationSharingBoundServiceCreationResultForTempShare",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Nine HistogramMetric entries for an expired grace period, matching the creation-result
    // suffixes one for one.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForUnknownReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForShareCreatedReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForShareFinishingReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForDeviceOnTheMoveReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForOvenfreshReceivedRecentlyReportingRule",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForOvenfresh",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForOvenfreshNotificationLimitReached",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForAlwaysOn",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceGracePeriodExpiredForTempShare",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The foreground-service priority result is a count. The next two entries are histograms for
    // notification delivery latency, one for high priority and one for lower priority.
    new MetricDefinitions.CountMetric(
        "LocationSharingForegroundServiceOvenfreshPriorityResult",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingHighPriorityOvenfreshNotificationDeliveryLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingLowerPriorityOvenfreshNotificationDeliveryLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // Four HistogramMetric entries for start-foreground exception latency. They are followed by
    // four for success latency, and each group varies by the ForOvenfresh, ForActivityTransition
    // and ForAppBackground endings.
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundExceptionLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundExceptionLatencyForOvenfresh",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundExceptionLatencyForActivityTransition",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundExceptionLatencyForAppBackground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundSuccessLatency",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundSuccessLatencyForOvenfresh",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundSuccessLatencyForActivityTransition",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    new MetricDefinitions.HistogramMetric(
        "LocationSharingBoundServiceStartForegroundExceptionSuccessForAppBackground",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The blue-dot screenshot entry is a plain CountMetric, while its permission companion below
    // is built as a different kind.
    new MetricDefinitions.CountMetric(
        "LocationSharingBlueDotScreenshot",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
    // The only BooleanMetric in the file and the last object built. When its constructor returns,
    // initialization of LocationMetrics completes, and threads that were waiting on it go on to
    // read the fields above.
    new MetricDefinitions.BooleanMetric(
        "LocationSharingBlueDotScreenshotHasStoragePermission",
        MetricDefinitions.MetricCategory.LOCATION_SHARING,
        4,
        2025);
  }
}
