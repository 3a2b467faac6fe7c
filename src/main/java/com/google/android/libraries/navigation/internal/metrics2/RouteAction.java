/*
 * Declares a fixed set of metric definitions as public static constants. Each is built from a name
 * string, the NAVIGATION_SESSION_LOGGING category and the same two trailing integers. There are no
 * methods. The JVM runs the field initializers and both static blocks once, top to bottom, when
 * the class is first initialized. Code elsewhere reads these fields to reach the shared metric
 * objects.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.SmallCountMetric;

/**
 * Reading any of these fields initializes the whole class, so all 29 constructor calls run
 * together. For example, a first read of ULR_SEND_DATA also builds the unnamed BooleanMetric in
 * the first static block.
 */
public final class RouteAction {
    // Constructed for its side effects only; not kept in a field.
    static {
        // Static initializers run in textual order, so this constructor runs before every field
        // initializer below.
        new BooleanMetric("NavLogEmbeddedSessionLoggingPrivacyAllowed", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    }
    /**
     * Every definition from here on repeats one pattern: name, NAVIGATION_SESSION_LOGGING, 4,
     * 2025. Only the metric type and the name change.
     */
    public static final CountMetric NAV_LOG_TRAVEL_MODE = new CountMetric("NavLogTravelMode", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric TEMPORARY_SESSIONS = new SmallCountMetric("NavLogTemporarySessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric PERSONAL_SESSIONS = new SmallCountMetric("NavLogPersonalSessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric THIRD_PARTY_SESSIONS = new SmallCountMetric("NavLog3pSessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric GUIDED_SESSIONS = new SmallCountMetric("NavLogGuidedSessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric FREE_SESSIONS = new SmallCountMetric("NavLogFreeSessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric OFFLINE_ROUTING_SESSIONS = new SmallCountMetric("NavLogOfflineRoutingSessions", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    /**
     * Starts the NavLogSendLocationsToUlr group: a BooleanMetric followed by SmallCountMetric
     * counters for the too-many-outstanding, discarded-stale and discarded-ended cases.
     */
    public static final BooleanMetric SEND_LOCATIONS_TO_ULR = new BooleanMetric("NavLogSendLocationsToUlr", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric SEND_LOCATIONS_TO_ULR_TOO_MANY_OUTSTANDING = new SmallCountMetric("NavLogSendLocationsToUlrTooManyOutstanding", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    /**
     * This is a blank final, so Java requires exactly one assignment in a static initializer. The
     * block below must stay, and it must not assign the field twice.
     */
    public static final SmallCountMetric SEND_LOCATIONS_TO_ULR_DISCARDED_STALE;
    // Constructed here and kept in the field declared just above.
    static {
        // Because of where this block sits, the object is built after the too-many-outstanding
        // counter and before the discarded-ended one.
        SEND_LOCATIONS_TO_ULR_DISCARDED_STALE = new SmallCountMetric("NavLogSendLocationsToUlrDiscardedStale", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    }
    public static final SmallCountMetric SEND_LOCATIONS_TO_ULR_DISCARDED_ENDED = new SmallCountMetric("NavLogSendLocationsToUlrDiscardedEnded", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    /**
     * The GWS group mirrors the ULR group, but adds a CountMetric for error codes and a discard
     * counter for the memory limit.
     */
    public static final BooleanMetric SEND_EVENTS_TO_GWS = new BooleanMetric("NavLogSendEventsToGws", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final CountMetric SEND_EVENTS_TO_GWS_ERROR_CODE = new CountMetric("NavLogSendEventsToGwsErrorCode", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric SEND_EVENTS_TO_GWS_TOO_MANY_OUTSTANDING = new SmallCountMetric("NavLogSendEventsToGwsTooManyOutstanding", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric SEND_EVENTS_TO_GWS_DISCARDED_STALE = new SmallCountMetric("NavLogSendEventsToGwsDiscardedStale", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric SEND_EVENTS_TO_GWS_DISCARDED_MEMORY_LIMIT = new SmallCountMetric("NavLogSendEventsToGwsDiscardedMemoryLimit", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric SEND_EVENTS_TO_GWS_DISCARDED_ENDED = new SmallCountMetric("NavLogSendEventsToGwsDiscardedEnded", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric RECORDER_PRECURSORS_DISCARDED_MEMORY_LIMIT = new SmallCountMetric("NavLogRecorderPrecursorsDiscardedMemoryLimit", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final BooleanMetric CONNECT_TO_GMS_CORE = new BooleanMetric("NavLogConnectToGmsCore", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final BooleanMetric DISCONNECT_FROM_GMS_CORE = new BooleanMetric("NavLogDisconnectFromGmsCore", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final BooleanMetric READ_UDC_SETTINGS = new BooleanMetric("NavLogReadUdcSettings", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final BooleanMetric ULR_CHECK_ACTIVE = new BooleanMetric("NavLogUlrCheckActive", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    /**
     * Each ULR call defined below uses three constants: a BooleanMetric, a CountMetric for the
     * error code and a SmallCountMetric for exceptions. Upload requests repeat the same shape.
     */
    public static final BooleanMetric ULR_SEND_DATA = new BooleanMetric("NavLogUlrSendData", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final CountMetric ULR_SEND_DATA_ERROR_CODE = new CountMetric("NavLogUlrSendDataErrorCode", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final SmallCountMetric ULR_SEND_DATA_EXCEPTION = new SmallCountMetric("NavLogUlrSendDataException", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final BooleanMetric ULR_REQUEST_UPLOAD = new BooleanMetric("NavLogUlrRequestUpload", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    public static final CountMetric ULR_REQUEST_UPLOAD_ERROR_CODE = new CountMetric("NavLogUlrRequestUploadErrorCode", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
    /**
     * This is the last initializer. If any constructor above throws, the first access raises
     * ExceptionInInitializerError, and later accesses to RouteAction raise NoClassDefFoundError.
     */
    public static final SmallCountMetric ULR_REQUEST_UPLOAD_EXCEPTION = new SmallCountMetric("NavLogUlrRequestUploadException", MetricDefinitions.MetricCategory.NAVIGATION_SESSION_LOGGING, 4, 2025);
}
