/*
 * Supplies string literals as public static fields, read through the class name with no instance.
 * The literals are keys, MIME and mode names, source-position strings, message fragments and
 * padding text. Every field is not final, so a later assignment from any class replaces the value
 * all readers see. No field refers to another, so initialization order has no effect.
 */
package io.intercom.android.sdk.m5.home.reducers.constants;

public class IntercomStrings {
    public static String colorSeparator = ", color=";

    /**
     * Exactly fifteen '0' characters. For example, fifteenZeros.substring(n.length()) + n pads
     * "123" to twelve zeros followed by "123", fifteen characters in all.
     */
    public static String fifteenZeros = "000000000000000";

    public static String twoToneReplayCircleIcon = "TwoTone.ReplayCircleFilled";

    public static String bindingContextTracePath = "callContext.trace.bindingContext";

    public static String editStopPagerArgsPrefix = "EditStopPagerArgs(initialPage=";

    /**
     * Holds the same text as StringConstants.letterH but is a separate field, so changing one does
     * not affect the other.
     */
    public static String letterHAlt = "h";

    /**
     * A single dotted key, kept whole so a lookup must use the exact string.
     */
    public static String sentryUncaughtExceptionHandlerKey = "io.sentry.uncaught-exception-handler.enable";

    public static String firebaseAppNameExtra = "com.google.firebase.auth.internal.FIREBASE_APP_NAME";

    public static String siSuffix = "_si";

    public static String materialSliderTrace = "androidx.compose.material.Slider (Slider.kt:159)";

    public static String emptyStringA = "";

    public static String urlSchemesKey = "url_schemes";

    public static String gfCode = "gf";

    public static String categoricalSupermarketLabelLayout = "LEGEND_STYLE_CATEGORICAL_SUPERMARKET_LABEL_LAYOUT";

    public static String gservicesLoaderTag = "GservicesLoader";

    public static String reflectionProtocolMessage = "Couldn't use Java reflection to implement protocol message reflection.";

    public static String closeBrace = "}";

    /**
     * A MIME type in "type/subtype" form with an "x-" subtype, which marks it as non-registered.
     */
    public static String imageUriMimeType = "application/x-image-uri";

    public static String cloudTextCloseAction = "CLOUD_TEXT_CLOSE";

    /**
     * Ends with a space after the colon so the chunk identifier can be appended directly.
     */
    public static String unknownWavChunkMessage = "Ignoring unknown WAV chunk: ";

    public static String indexKey = "index";

    public static String maxEventsPerBundleKey = "measurement.upload.max_events_per_bundle";

    public static String snapseedType = "SNAPSEED";

    /**
     * Spaces on both sides let it join two parts directly, as in "a" + " with " + "b".
     */
    public static String withSeparator = " with ";

    /**
     * Opens a brace that the caller closes after appending the contents.
     */
    public static String classPrefix = "Class{";

    public static String sharpNewLabelIcon = "Sharp.NewLabel";

    public static String collectAsStateTrace = "androidx.compose.runtime.collectAsState (SnapshotFlow.kt:49)";

    public static String navigationInternalBiClass = "com.google.android.libraries.navigation.internal.qb.bi";

    public static String glUtilsTag = "GLUtils";

    public static String quoteCharacterName = "Quote character";

    public static String messengerKey = "messenger";

    public static String roundedAccessTimeFilledIcon = "Rounded.AccessTimeFilled";

    public static String intermediateState = "INTERMEDIATE";

    public static String noPrefixMode = "NO_PREFIX";

    public static String emptyStringB = "";

    public static String letterA = "a";

    /**
     * The message names setLocationSource(null) as the way to clear the custom source before
     * follow mode is used.
     */
    public static String customLocationSourceMessage = "Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.";

    public static String emptyStringC = "";

    public static String autoMirroredViewListIcon = "AutoMirrored.TwoTone.ViewList";

    public static String materialChipTrace = "androidx.compose.material.Chip (Chip.kt:97)";

    public static String imageQualityLogEventName = "imageQualityAnalysisOptionalModuleLogEvent";

    /**
     * A qualified lambda name followed by its file and a position in parentheses, in the same
     * shape as the other source-position strings here.
     */
    public static String newConversationCardTrace = "io.intercom.android.sdk.m5.home.ui.components.ComposableSingletons$NewConversationCardKt.lambda-1.<anonymous> (NewConversationCard.kt:134)";

    public static String providerMovieseerType = "PROVIDER_MOVIESEER";

    public static String mapControlsToastTrace = "com.veltavik.ui.home.editroute.map.toolbars.components.AnimatedMapControlsActionToast (MapControlsToast.kt:76)";

    /**
     * Includes the empty parentheses as literal text.
     */
    public static String grayscaleTransformationName = "GrayscaleTransformation()";

    /**
     * A fixed message with nothing appended, unlike the prefix fields above.
     */
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
}
