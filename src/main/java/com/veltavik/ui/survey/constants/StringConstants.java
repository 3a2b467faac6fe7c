/*
 * Collects string values as public static fields: messages, keys, type and status names,
 * separators and a time format.
 */
package com.veltavik.ui.survey.constants;

// Shared string constants
public class StringConstants {
    /**
     * Fields are public static but not final, so any code can reassign one, and every later reader
     * then sees the new value.
     */
    public static String boolTypeName = "BOOL";
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
    public static String cameraControllerName = "CameraController";
    public static String mapQuotaBlockedMessage = "Map disabled because Quota status is BLOCKED";
    public static String actualValue = "ACTUAL";
    public static String millisUnit = "ms";
    public static String googleAdsDbProvider = "PROVIDER_GOOGLE_ADSDB";
    public static String disabledStatus = "DISABLED";
    public static String uploadedStatus = "Uploaded";
    public static String customObjectDetectionName = "CUSTOM_OBJECT_DETECTION";
    public static String libraryMusicIconName = "Outlined.LibraryMusic";
    public static String protocolsKey = "protocols";
    public static String messengerKey = "messenger";
    public static String landscapeTabletLayoutTrace = "com.veltavik.ui.home.editroute.components.tablet.LandscapeTabletLayout (EditRouteTabletUiLayout.kt:177)";
    public static String itemEndNotSetMessage = "Item.end should be set first";
    public static String contextKey = "context";
    public static String originKey = "origin";
    public static String localeKey = "locale";
    /**
     * Starts with a space, so it can be appended straight after another word.
     */
    public static String removingSuffix = " removing";
    public static String keyName = "key";
    public static String darkSlateGreyColor = "darkslategrey";
    public static String implicitItName = "it";
    public static String pathRotateKey = "pathRotate";
    /**
     * Takes four zero-padded integers; for 1, 2, 3 and 45, String.format gives "01:02:03,045",
     * with the last value at least three digits wide.
     */
    public static String timeFormat = "%02d:%02d:%02d,%03d";
    public static String viewKey = "view";
    /**
     * Starts with a comma and ends with an equals sign, so a value can follow it directly.
     */
    public static String displayMediumLabel = ", displayMedium=";
    public static String descOrder = "desc";
    public static String surveyUiColorsKey = "surveyUiColors";
    public static String emptyText1 = "";
    public static String cLetter1 = "c";
    public static String emptyText2 = "";
    public static String cLetter2 = "c";
    public static String emptyText3 = "";
    public static String emptyText4 = "";
    public static String emptyText5 = "";
    public static String emptyText6 = "";
    public static String emptyText7 = "";
    public static String emptyText8 = "";
    public static String emptyText9 = "";
    public static String emptyText10 = "";
    /**
     * Made of three separate dot characters rather than a single ellipsis character.
     */
    public static String ellipsis = "...";
    public static String emptyKeysetMessage = "empty keyset";
    public static String networkResponseKey = "networkResponse";
    public static String startIdKey = "KEY_START_ID";
    public static String commandNotSupportedMessage = "Command not supported";
    public static String setterParamName = "<set-?>";
    public static String commaSeparator = ",";
    public static String logTimeKey = "_logTime";
    public static String rememberComposableLambdaTrace = "androidx.compose.runtime.internal.rememberComposableLambda (ComposableLambda.kt:628)";
    public static String geoBinHeader = "X-Geo-bin";
}
