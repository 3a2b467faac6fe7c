/*
 * Keeps a set of string literals as public static fields used directly through the class. The
 * literals are SQL clause text, keys, icon names, state names and message fragments. They are not
 * final, so a reassignment in any class changes what every later reader sees. No field depends on
 * another one.
 */
package com.google.firebase.crashlytics.internal.settings.constants;

public class CrashlyticsStrings {
    /**
     * Opens a square bracket that a caller closes after appending the key value.
     */
    public static String tileKeyPrefix = "TileKey[";

    public static String ffwdNotificationAction = "androidx.media3.ui.notification.ffwd";

    public static String isNewUserKey = "isNewUser";

    public static String liveTripsMode = "LIVE_TRIPS";

    /**
     * Starts with a comma and ends with "=" so the flag value is appended right after it.
     */
    public static String viewportAttentionLoggingSuffix = ", enableViewportAttentionLogging=";

    public static String dataFromByteArrayErrorPrefix = "Error in Data#fromByteArray: ";

    /**
     * An SQL selection with two ? placeholders. Arguments bind in order, so the first is the app
     * id and the second the name: {"42", "events"} selects app 42's "events" row.
     */
    public static String appIdNameWhereClause = "app_id=? and name=?";

    public static String responseKey = "response";

    public static String emptyStringA = "";

    public static String emptyStringB = "";

    /**
     * One %s placeholder followed by a literal period, so a single argument fills it.
     */
    public static String failedDeleteCrashMarkerMessage = "Failed to delete the crash marker file. %s.";

    public static String roundedSensorsIcon = "Rounded.Sensors";

    public static String noApplicationContextMessage = "The provided context did not have an application context.";

    public static String channelConsumedMessage = "Channel was consumed, consumer had failed";

    public static String onClickPrimaryButtonName = "onClickPrimaryButton";

    /**
     * Ends with "Type" and no trailing space, so whatever is appended follows it directly.
     */
    public static String nameRequiredMessage = "Name is required and can't be null. Type";

    public static String mapsEngineOverlayClickListener = "MAPS_ENGINE_OVERLAY_CLICK_LISTENER";

    public static String emptyStringC = "";

    public static String greaterThanOperator = "GREATER_THAN";

    public static String connectionKey = "connection";

    public static String ytCode = "YT";

    public static String twoToneCloudIcon = "TwoTone.Cloud";

    public static String credManProvServiceName = "CredManProvService";

    public static String valueSeparator = ", value=";

    /**
     * The dollar signs are plain characters here, because Java string literals need no escaping
     * for them.
     */
    public static String navOptionsReceiverName = "$this$navOptions";

    public static String sizeLabelSeparator = ", Size: ";

    public static String pageFactoryName = "pageFactory";

    public static String deprecatedGetNavigationEphemerisRequest = "DEPRECATED_GET_NAVIGATION_SATELLITE_EPHEMERIS_REQUEST";

    /**
     * The same text as themeColorsTraceAlt.
     */
    public static String themeColorsTrace = "com.veltavik.kit.compose.theme.CircuitTheme.<get-colors> (Theme.kt:66)";

    public static String fromKey = "from";

    public static String addressKey = "Address";

    public static String emptyStringD = "";

    /**
     * Equal text to themeColorsTrace, so identical literals intern to one object and == holds
     * until either field is reassigned.
     */
    public static String themeColorsTraceAlt = "com.veltavik.kit.compose.theme.CircuitTheme.<get-colors> (Theme.kt:66)";

    /**
     * Ends with ": " so the field name can be appended directly.
     */
    public static String unsupportedFieldPrefix = "Unsupported field: ";

    public static String basicMode = "Basic";

    public static String rayBearingNaNMessage = "rayBearingDeg cannot be NaN";

    public static String executorNullMessage = "executor can't be null with non-null callback.";

    public static String incidentFloodType = "INCIDENT_FLOOD";

    public static String textMessagePrefix = "Text(message=";

    public static String enumListType = "ENUM_LIST";

    public static String failureOptimizationErrorPrefix = "Failure(optimizationError=";

    public static String categoricalPromotedPlacesIconType = "LEGEND_STYLE_CATEGORICAL_PROMOTED_PLACES_BANK_JP_ICON";

    public static String notStartedState = "not started";

    public static String paddingProviderName = "paddingProvider";

    public static String emptyStringE = "";
}
