/*
 * Defines metric specifications and the timing helpers they hand out. Each MetricSpec subclass
 * carries a name, a MetricCategory and a value range, and offers two ways to get its recorder:
 * create() builds a standalone object, while createFrom() asks an am_2 group for the one
 * registered under the spec's name. The two lazy specs keep the first recorder they get from a
 * group. One wraps it in a Stopwatch, which sums paused intervals before flushing the total; the
 * other wraps it in a ManagedTimer, which drives a scoped timer reached through TimerSupplier. The
 * enums list experiment flags with their categories, service types with integer codes, and the
 * categories themselves.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.clearcut.am_2;
import com.google.android.libraries.navigation.internal.clearcut.ao_2;
import com.google.android.libraries.navigation.internal.clearcut.ap_2;
import com.google.android.libraries.navigation.internal.clearcut.aq;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.clearcut.as;
import com.google.android.libraries.navigation.internal.clearcut.at;
import com.google.android.libraries.navigation.internal.og.l_2;
import com.google.android.libraries.navigation.internal.pz.b_2;

public class MetricDefinitions {
    public static final d logger = d.a("com/google/android/libraries/navigation/internal/nj/w");
    /**
     * Shared time source: LazyStopwatchSpec hands it to every Stopwatch it builds, and Stopwatch
     * reads it through c() for both start and pause readings.
     */
    public static final b_2 clock = new com.google.android.libraries.navigation.internal.qa.a_2();

    /**
     * Sums time across start/pause pairs and reports the total to an aq in one call on flush. All
     * three methods lock the stopwatch, so running, startTime and elapsed change together.
     * Example: start at reading 100 and pause at 150 gives 50; start at 200 and pause at 230 gives
     * 80; flush then passes 80 to timer.a and resets elapsed to -1.
     */
    public static class Stopwatch {
        private final aq timer;
        private final b_2 clock;
        private boolean running;
        /**
         * Clock reading taken by the latest start(); it only has meaning while running is true.
         */
        private long startTime;
        /**
         * Sum of finished intervals, or -1 when nothing has been measured since construction or
         * since the last flush.
         */
        private long elapsed;

        public Stopwatch(aq timer, b_2 clock) {
            this.timer = timer;
            this.clock = clock;
            // -1 marks that nothing has been measured yet
            this.elapsed = -1L;
        }

        /**
         * Calling start again while running replaces startTime, so the interval begun by the
         * earlier call is never added to elapsed.
         */
        public synchronized void start() {
            startTime = clock.c();
            running = true;
        }

        /**
         * Does nothing unless running, so a second pause in a row cannot add the same interval
         * twice.
         */
        public final synchronized void pause() {
            if (running) {
                // Lifts the -1 sentinel to 0 before the first addition; without it the first
                // interval would be recorded one short.
                if (elapsed < 0) {
                    elapsed = 0;
                }
                long now = clock.c();
                elapsed += now - startTime;
                running = false;
            }
        }

        public final synchronized void flush() {
            // Skips recording while elapsed is still -1, so a flush with no paused interval sends
            // nothing to the timer.
            if (elapsed >= 0) {
                timer.a(elapsed);
                elapsed = -1L;
            }
            // Clears running even if the stopwatch was still running; the time since that last
            // start is dropped, not added, so it is only recorded if pause runs before flush.
            running = false;
        }
    }

    /**
     * Wraps an at and toggles a scoped timer obtained through lazyTimer: start calls b() on it,
     * stop calls a() only when started, and flush, only when not started, calls b() then a() back
     * to back. The started flag is read and written only under the object's lock, which all four
     * methods take.
     */
    public static final class ManagedTimer {
        private final com.google.android.libraries.navigation.internal.jk.a_2<as> lazyTimer;
        public final at timer;
        private boolean started;

        public ManagedTimer(at timer) {
            // TimerSupplier only stores this reference here and reads owner.timer when its a()
            // runs. Building it before timer is assigned therefore works, as long as no value is
            // requested from lazyTimer inside this constructor.
            this.lazyTimer = com.google.android.libraries.navigation.internal.jk.a_2.a(new TimerSupplier(this));
            this.timer = timer;
        }

        /**
         * Sets started even if it was already true, so a repeated start calls b() again with no
         * a() in between.
         */
        public final synchronized void start() {
            as scopedTimer = lazyTimer.a();
            scopedTimer.b();
            started = true;
        }

        /**
         * Guarded by started, so a stop before any start, or a second stop, makes no call on the
         * scoped timer.
         */
        public final synchronized void stop() {
            if (started) {
                as scopedTimer = lazyTimer.a();
                scopedTimer.a();
                started = false;
            }
        }

        public final synchronized boolean isRunning() {
            return started;
        }

        /**
         * Acts only while stopped; while started it does nothing and leaves the running
         * measurement in place.
         */
        public final synchronized void flush() {
            if (!started) {
                as scopedTimer = lazyTimer.a();
                scopedTimer.b();
                lazyTimer.a().a();
            }
        }
    }

    /**
     * T is the type of recorder a spec hands out. Subclasses that offer a constructor without min
     * and max fill in 12 and 2300.
     */
    public static abstract class MetricSpec<T> {
        public final String name;
        public final MetricCategory featureType;
        public final int minValue;
        /**
         * minValue and maxValue stay on the spec; none of the createFrom lookups shown pass them
         * to the group.
         */
        public final int maxValue;

        /**
         * Builds a recorder that is not tied to any am_2 group.
         */
        public abstract T create();

        public MetricSpec(String name, MetricCategory featureType, int minValue, int maxValue) {
            this.name = name;
            this.featureType = featureType;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        /**
         * Which am_2 method does the lookup depends on the subclass; the two lazy subclasses
         * return the same instance after the first call.
         */
        public abstract T createFrom(am_2 metricsGroup);

        @Override
        public String toString() {
            // Example: a CountMetric named "x" in category MAP gives "CountMetric; FeatureType:
            // MAP, Name: x"; getClass() yields the runtime subclass, not MetricSpec.
            return String.format("%s; FeatureType: %s, Name: %s", getClass().getSimpleName(), featureType, name);
        }
    }

    /**
     * Recorder is an ar, looked up with the group's c(name); create() returns a new ar on each
     * call.
     */
    public static final class CountMetric extends MetricSpec<ar> {
        @Override
        public final ar create() {
            return new ar();
        }

        public CountMetric(String name, MetricCategory featureType, int minValue, int maxValue) {
            super(name, featureType, minValue, maxValue);
        }

        private final ar getHistogram(am_2 metricsGroup) {
            return metricsGroup.c(name);
        }

        public CountMetric(String name, MetricCategory featureType) {
            this(name, featureType, 12, 2300);
        }

        @Override
        public final ar createFrom(am_2 metricsGroup) {
            return getHistogram(metricsGroup);
        }
    }

    /**
     * Recorder is an ap_2, looked up with the group's a(name); create() returns a new ap_2 on each
     * call.
     */
    public static final class BooleanMetric extends MetricSpec<ap_2> {
        public BooleanMetric(String name, MetricCategory featureType, int minValue, int maxValue) {
            super(name, featureType, minValue, maxValue);
        }

        private final ap_2 getCounter(am_2 metricsGroup) {
            return metricsGroup.a(name);
        }

        public BooleanMetric(String name, MetricCategory featureType) {
            this(name, featureType, 12, 2300);
        }

        @Override
        public final ap_2 createFrom(am_2 metricsGroup) {
            return getCounter(metricsGroup);
        }

        @Override
        public final ap_2 create() {
            return new ap_2();
        }
    }

    /**
     * Recorder is an ao_2, looked up with the group's b(name); create() returns a new ao_2 on each
     * call.
     */
    public static final class SmallCountMetric extends MetricSpec<ao_2> {
        public SmallCountMetric(String name, MetricCategory featureType, int minValue, int maxValue) {
            super(name, featureType, minValue, maxValue);
        }

        private final ao_2 getGauge(am_2 metricsGroup) {
            return metricsGroup.b(name);
        }

        public SmallCountMetric(String name, MetricCategory featureType) {
            this(name, featureType, 12, 2300);
        }

        @Override
        public final ao_2 createFrom(am_2 metricsGroup) {
            return getGauge(metricsGroup);
        }

        @Override
        public final ao_2 create() {
            return new ao_2();
        }
    }

    /**
     * Recorder is an at, looked up with b(name, nj.a_2.a). With no threadPolicy field, that
     * default is passed on every lookup, and there is no constructor that omits min and max.
     */
    public static final class TimingMetric extends MetricSpec<at> {
        public TimingMetric(String name, MetricCategory featureType, int minValue, int maxValue) {
            super(name, featureType, minValue, maxValue);
        }

        @Override
        public final at create() {
            return new at();
        }

        private final at getTimer(am_2 metricsGroup) {
            return metricsGroup.b(name, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        @Override
        public final at createFrom(am_2 metricsGroup) {
            return getTimer(metricsGroup);
        }
    }

    /**
     * Recorder is an aq looked up with a(name, threadPolicy). The three shorter constructors fill
     * in 12 and 2300, the policy nj.a_2.a, or both, and all end in the five-argument one.
     */
    public static final class HistogramMetric extends MetricSpec<aq> {
        private final l_2 threadPolicy;

        public HistogramMetric(String name, MetricCategory featureType, l_2 threadPolicy) {
            this(name, featureType, 12, 2300, threadPolicy);
        }

        public HistogramMetric(String name, MetricCategory featureType) {
            this(name, featureType, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        public HistogramMetric(String name, MetricCategory featureType, int minValue, int maxValue) {
            this(name, featureType, minValue, maxValue, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        public HistogramMetric(String name, MetricCategory featureType, int minValue, int maxValue, l_2 threadPolicy) {
            super(name, featureType, minValue, maxValue);
            this.threadPolicy = threadPolicy;
        }

        @Override
        public final aq create() {
            return new aq();
        }

        private final aq getAccumulator(am_2 metricsGroup) {
            return metricsGroup.a(name, threadPolicy);
        }

        @Override
        public final aq createFrom(am_2 metricsGroup) {
            return getAccumulator(metricsGroup);
        }
    }

    /**
     * Binds one ManagedTimer per spec: the first createFrom builds it around the group's b(name,
     * threadPolicy) and keeps it. create() instead returns a fresh ManagedTimer around a new at on
     * every call and caches nothing.
     */
    public static final class LazyTimerSpec extends MetricSpec<ManagedTimer> {
        /**
         * Null until the first createFrom; read and written only under the spec's lock in
         * getTimer.
         */
        private ManagedTimer timer = null;
        private final l_2 threadPolicy;

        public LazyTimerSpec(String name, MetricCategory featureType, l_2 threadPolicy) {
            this(name, featureType, 12, 2300, threadPolicy);
        }

        public LazyTimerSpec(String name, MetricCategory featureType) {
            this(name, featureType, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        public LazyTimerSpec(String name, MetricCategory featureType, int minValue, int maxValue) {
            this(name, featureType, minValue, maxValue, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        /**
         * Private, so callers choose range and policy only through the public combinations; the
         * two- and four-argument forms use nj.a_2.a as the policy.
         */
        private LazyTimerSpec(String name, MetricCategory featureType, int minValue, int maxValue, l_2 threadPolicy) {
            super(name, featureType, minValue, maxValue);
            this.threadPolicy = threadPolicy;
        }

        private static ManagedTimer createTimer() {
            return new ManagedTimer(new at());
        }

        @Override
        public final ManagedTimer create() {
            return createTimer();
        }

        /**
         * Synchronized so two threads racing on the first call cannot build two ManagedTimers.
         * After that call the metricsGroup argument is ignored: passing a different group still
         * returns the timer bound to the first one.
         */
        private final synchronized ManagedTimer getTimer(am_2 metricsGroup) {
            if (timer == null) {
                timer = new ManagedTimer(metricsGroup.b(name, threadPolicy));
            }
            return timer;
        }

        @Override
        public final ManagedTimer createFrom(am_2 metricsGroup) {
            return getTimer(metricsGroup);
        }
    }

    /**
     * Same caching pattern as LazyTimerSpec, but the cached object is a Stopwatch over the group's
     * aq from a(name, threadPolicy). Every Stopwatch built here reads the shared static clock.
     * There is no constructor taking only name and category.
     */
    public static final class LazyStopwatchSpec extends MetricSpec<Stopwatch> {
        private Stopwatch stopwatch = null;
        private final l_2 threadPolicy;

        public LazyStopwatchSpec(String name, MetricCategory featureType, l_2 threadPolicy) {
            this(name, featureType, 12, 2300, threadPolicy);
        }

        public LazyStopwatchSpec(String name, MetricCategory featureType, int minValue, int maxValue) {
            this(name, featureType, minValue, maxValue, com.google.android.libraries.navigation.internal.nj.a_2.a);
        }

        private LazyStopwatchSpec(String name, MetricCategory featureType, int minValue, int maxValue, l_2 threadPolicy) {
            super(name, featureType, minValue, maxValue);
            this.threadPolicy = threadPolicy;
        }

        /**
         * Stopwatch around a new aq that belongs to no group; create() makes one per call and none
         * is cached.
         */
        private static Stopwatch createStopwatch() {
            return new Stopwatch(new aq(), clock);
        }

        @Override
        public final Stopwatch create() {
            return createStopwatch();
        }

        /**
         * Same single-creation guard and same rule as getTimer: the group passed on later calls is
         * not consulted.
         */
        private final synchronized Stopwatch getStopwatch(am_2 metricsGroup) {
            if (stopwatch == null) {
                stopwatch = new Stopwatch(metricsGroup.a(name, threadPolicy), clock);
            }
            return stopwatch;
        }

        @Override
        public final Stopwatch createFrom(am_2 metricsGroup) {
            return getStopwatch(metricsGroup);
        }
    }


    /**
     * Each flag lists the categories it applies to, and one category can belong to several flags;
     * for example MAP_STARTUP_PERFORMANCE appears in AUTO_PAN_MODE_ENABLED, COLD_START,
     * DARK_MODE_ENABLED and others.
     */
    public static enum ExperimentFlag {
        AUTO_PAN_MODE_ENABLED(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE}),
        BASE_TILE_CACHE_STATE(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE}),
        BUCKET_ID(new MetricCategory[]{MetricCategory.LOCATION_ATTRIBUTION}),
        COLD_START(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE, MetricCategory.PERFORMANCE}),
        DEVICE_MAX_HEAP_MEGABYTES(new MetricCategory[]{MetricCategory.PERFORMANCE, MetricCategory.TIMELINE, MetricCategory.WEBVIEW_APIS}),
        DEVICE_ORIENTATION_TIME(new MetricCategory[]{MetricCategory.PLATFORM_UI}),
        EXTERNAL_INVOCATION_TYPE(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE, MetricCategory.PERFORMANCE, MetricCategory.ENTRY_POINT}),
        FIRST_VIEWPORT_STATE(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE}),
        GOLDFINGER_UI_RENDERED(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE, MetricCategory.PERFORMANCE}),
        GLOBAL_STYLE_TABLE_STATUS(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE}),
        GOLDFINGER_LOAD_STATUS(new MetricCategory[]{MetricCategory.GOLDFINGER_SLICED_BY_LOAD_STATUS}),
        GOLDFINGER_COMPLETED_ON_FIRST_FRAME(new MetricCategory[]{MetricCategory.GOLDFINGER_SLICED_BY_LOAD_STATUS}),
        PREFETCH_PAGE_DATA_SOURCE(new MetricCategory[]{MetricCategory.HOME_SCREEN_PREFETCH}),
        NAVIGATION_STATE(new MetricCategory[]{MetricCategory.VECTOR_SERVING}),
        NETWORK_QUALITY_STATE(new MetricCategory[]{MetricCategory.DIRECTIONS}),
        NETWORK_TYPE(new MetricCategory[]{MetricCategory.CAR, MetricCategory.DIRECTIONS, MetricCategory.MAP, MetricCategory.MAP_STARTUP_PERFORMANCE, MetricCategory.MESSAGING,
                MetricCategory.NETWORK_QUALITY, MetricCategory.PARKING, MetricCategory.PERFORMANCE, MetricCategory.PLACE_PAGE, MetricCategory.PLATFORM_INFRASTRUCTURE, MetricCategory.REQUEST_PERFORMANCE,
                MetricCategory.SEARCH, MetricCategory.SYNC, MetricCategory.TIMELINE, MetricCategory.WEBVIEW_APIS}),
        EFFECTIVE_NETWORK_QUALITY(new MetricCategory[]{MetricCategory.MAP, MetricCategory.TIMELINE, MetricCategory.WEBVIEW_APIS}),
        OFFLINE_STATE(new MetricCategory[]{MetricCategory.MAP, MetricCategory.VECTOR_SERVING, MetricCategory.CAR}),
        SETTINGS(new MetricCategory[]{MetricCategory.SETTINGS}),
        TEST(new MetricCategory[]{MetricCategory.TEST_ONLY}),
        TILE_CACHE_STATE(new MetricCategory[]{MetricCategory.MAP_STARTUP_PERFORMANCE}),
        ANDROID_AUTO_CLIENT_MODE(new MetricCategory[]{MetricCategory.PERFORMANCE, MetricCategory.CAR, MetricCategory.REQUEST_PERFORMANCE, MetricCategory.NAVIGATION, MetricCategory.NOTIFICATIONS,
                MetricCategory.MAP}),
        WEBVIEW_APIS(new MetricCategory[]{MetricCategory.WEBVIEW_APIS}),
        NAVIGATION_MODE(new MetricCategory[]{MetricCategory.CAR, MetricCategory.MAP}),
        REQUEST_DOMAIN(new MetricCategory[]{MetricCategory.PLATFORM_INFRASTRUCTURE}),
        DARK_MODE_ENABLED(new MetricCategory[]{MetricCategory.MAP, MetricCategory.MAP_STARTUP_PERFORMANCE, MetricCategory.PERFORMANCE}),
        TIMELINE(new MetricCategory[]{MetricCategory.TIMELINE}),
        MAPS_ACTIVITY(new MetricCategory[]{MetricCategory.MAPS_ACTIVITY});

        public final dq<MetricCategory> featureTypes;

        private ExperimentFlag(MetricCategory... comprisingFlags) {
            // The explicit arrays in the constants above arrive as the varargs array, and dq.b
            // builds featureTypes from them.
            this.featureTypes = dq.b(comprisingFlags);
        }
    }

    /**
     * Codes run 0 through 46 in declaration order, so each currently equals the constant's
     * ordinal. Because they are written out, reordering the constants leaves them unchanged;
     * nothing here checks that a new constant's code is distinct.
     */
    public static enum ServiceType {
        GMM_ACTIVITY(0),
        GMM_CAR_ACTIVITY(1),
        FCM_SERVICE(2),
        OFFLINE_SERVICE(3),
        NOTIFICATION_LOGGING_SERVICE(4),
        RPC_SCHEDULER_TASK(5),
        TRANSIT_TRIP_UPDATES_SERVICE(6),
        TIMELINE_NOTIFICATION_SERVICE(7),
        BACKUP_DATABASE_WRITER_TASK(8),
        AT_A_PLACE_NOTIFICATION_SERVICE(9),
        NAVIGATION_SERVICE(10),
        PHOTO_TAKEN_NOTIFICATION_SERVICE(11),
        PHOTO_TAKEN_OBSERVER_SERVICE(12),
        PHOTO_TAKEN_NOTIFICATION_PROXY_RECEIVER(13),
        DISPLAY_LEAK_SERVICE(14),
        CAR_CONNECTION_SERVICE(15),
        CAR_MODE_SERVICE(16),
        PHOTO_TAKEN_NOTIFICATION_START_NOTIFIER_SERVICE_RECEIVER(17),
        CAR_NAVIGATION_PROVIDER_SERVICE(18),
        EVENT_REMINDER_TASK(19),
        TRAFFIC_TO_PLACE_GEOFENCE_RECEIVER(20),
        TRAFFIC_TO_PLACE_SESSION_REGISTRATION_SERVICE(21),
        AREA_TRAFFIC_NOTIFICATION_GEOFENCE_RECEIVER(22),
        AREA_TRAFFIC_NOTIFICATION_SERVICE(23),
        TRANSIT_STATION_SERVICE(24),
        SAVE_VISIT_BADGE_LOCATION_SURVEY_SERVICE(25),
        REVIEW_AT_A_PLACE_NOTIFICATION_UPDATER(26),
        CHIME_TASK_SERVICE(27),
        COMMUTE_NOTIFICIATION_PROBER_SERVICE(28),
        NOTIFICATION_ICON_LOADER(29),
        ENFORCE_TRIPSTORE_TTL_SERVICE(30),
        LOCATION_SHARING_REPORTING_TASK_EXECUTOR_SERVICE(31),
        COLLECT_VISIT_BADGE_LOCATION_SURVEY_SERVICE(32),
        TRANSIT_COMMUTE_NOTIFICATION_BROADCAST_RECEIVER(33),
        PHENOTYPE_FLAG_VERIFICATION_SERVICE(34),
        COMMUTE_SETUP_SERVICE(35),
        PHOTO_METADATA_DATABASE_SCHEDULED_CLEANER_SERVICE(36),
        LOCATION_SHARING_REPORTER_SERVICE(37),
        PHOTO_TAKEN_BACKFILL_SERVICE(38),
        DEPRECATED_TODO_REVIEW_NOTIFICATON_SNOOZE_BUTTON_ACTION_RECEIVER(39),
        POST_VISIT_BADGE_SERVICE(40),
        MESSAGING_NOTIFICATION_SERVICE(41),
        CHIME_CLOUD_MESSAGE_RECEIVER(42),
        OFF_ROUTE_ALERT_SERVICE(43),
        LOCATION_SHARING_REPORTING_SERVICE(44),
        FIRST_RUN_RESHOW_JOB_SERVICE(45),
        GMM_CRASH_TESTING_RECEIVER(46);

        private final int code;

        private ServiceType(int value) {
            this.code = value;
        }
    }

    /**
     * Plain constants with no fields, referred to by MetricSpec.featureType and by
     * ExperimentFlag.featureTypes.
     */
    public static enum MetricCategory {
        ALIAS,
        APP_INDEXING,
        AREA_EXPLORE,
        ART_PROFILE,
        AUGMENTED_REALITY,
        BACKGROUND_LOCATION,
        BACKUP,
        BILLIONS,
        BLUE_DOT_STABILITY,
        BLUE_DOT_UI,
        BUSINESS_DIRECTORY,
        CAR,
        CLEARCUT_DAU,
        COMMUTE,
        CONTACTS,
        CURRENT_SEMANTIC_LOCATION,
        DEBUGGING,
        DIRECTIONS,
        DISTANCE_TOOL,
        ECO_ROUTING,
        ENTRY_POINT,
        EVENT_CARD,
        EVENTS_UGC,
        EXPERIENCES,
        EXPLORE,
        FEDERATED_LEARNING,
        GEO_ADS,
        GOLDFINGER,
        GOLDFINGER_SLICED_BY_LOAD_STATUS,
        HASHTAGS,
        HOME_SCREEN_PREFETCH,
        IN_APP_SURVEY,
        INBOX,
        INCOGNITO,
        JANK,
        LANGUAGE_PICKER,
        LENS,
        LIVE_TRIPS,
        LOCAL_GUIDE,
        LOCATION_ATTRIBUTION,
        LOCATION_ENABLE_DIALOG,
        LOCATION_SHARING,
        LOGGING,
        MAP,
        MAPS_ACTIVITY,
        MAP_STARTUP_PERFORMANCE,
        MERCHANT_MODE,
        MESSAGING,
        NAVIGATION,
        NAVIGATION_FRAGMENT_PREFETCH,
        NAVIGATION_SDK,
        NAVIGATION_SESSION_LOGGING,
        NETWORK_QUALITY,
        NOTIFICATIONS,
        NOTIFICATIONS_REPOSITORY,
        ODELAY,
        OFFERINGS,
        OFFLINE,
        ONBOARDING,
        PARKING,
        PASSIVE_ASSIST,
        PEOPLE_FOLLOW,
        PERFORMANCE,
        PERSONAL_PLACES_CACHE,
        PHOTO_DELETE,
        PERSONAL_SCORE,
        PLACE_LISTS,
        PLACE_PAGE,
        PLACEMARK,
        PLACESHEET_AD,
        PLATFORM_INFRASTRUCTURE,
        PLATFORM_UI,
        PROMOTED_PLACES,
        PRIVACY_CENTER_CAR,
        REPORT_A_PROBLEM,
        REQUEST_PERFORMANCE,
        REVIEW,
        RIDDLER,
        SAVED_TRIPS,
        SEARCH,
        SETTINGS,
        SHARING,
        SPEAKEASY,
        START_SCREEN,
        STP_METRICS,
        STREETVIEW,
        SYNC,
        TAXI,
        TERMS_OF_SERVICE,
        TEST_ONLY,
        TIMELINE,
        TRANSIT,
        TRANSIT_LINE,
        TRIP_STORE,
        TUTORIAL,
        UGC_INTERSTITIAL_WEB_VIEW,
        UGC_POST_TRIP,
        UGC_RECOGNITION_WEBVIEW,
        USER_LOCATION_REPORTING,
        VECTOR_SERVING,
        VMS,
        VOICE_PLATE,
        VMS_DATA_BACK,
        WEBVIEW_APIS,
        WORK_MANAGER,
        SUGGEST,
        SUGGEST_AD,
        HOTELS,
        YOU_TUBE_VIDEOS,
        ZERO_RATING,
        BUSINESS_CALLS;
    }
}
