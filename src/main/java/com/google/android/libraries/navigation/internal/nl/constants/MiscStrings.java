/*
 * Gathers string literals as public static fields reached through the class name. The literals are
 * format fragments, state names, map keys, source-position strings and two TLS suite names. The
 * fields are not final, so a reassignment anywhere is seen by every later reader. No field depends
 * on another, so the order in which the class initializes them has no effect.
 */
package com.google.android.libraries.navigation.internal.nl.constants;

public class MiscStrings {
    /**
     * The parentheses and the ellipsis are part of the literal text, not a call.
     */
    public static String formatCallName = "format(...)";

    public static String threadButGotSuffix = " thread, but got ";

    public static String twoToneReportProblemIcon = "TwoTone.ReportProblem";

    /**
     * Has exactly one %s placeholder at the end, so String.format needs one argument to fill it.
     * java.util.Formatter ignores extra arguments and throws MissingFormatArgumentException if
     * none is given.
     */
    public static String asyncCallableNullFutureMessage = "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s";

    public static String emptyStringA = "";

    public static String pipelineAccelerationEventsName = "pipelineAccelerationInferenceEvents";

    /**
     * Has the shape used by the other source-position strings here: a qualified function name,
     * then the file and a position in parentheses.
     */
    public static String themeTypographyTrace = "com.veltavik.kit.compose.theme.CircuitTheme.<get-typography> (Theme.kt:56)";

    public static String emptyStringB = "";

    public static String zzgName = "zzg";

    public static String emptyStringC = "";

    /**
     * These five characters are the flags java.util.Formatter accepts: left-justify, alternate
     * form, zero padding, explicit plus and a leading space. A test such as indexOf(c) >= 0
     * therefore tells whether a character is one of them.
     */
    public static String formatFlagsPrefix = "-#0+ ";

    public static String contextReceiverType = "contextReceiver.type";

    public static String visibleState = "Visible";

    public static String zzdName = "zzd";

    /**
     * Held as plain text, so ordering versions needs splitting on the dots and the "-rc01" suffix,
     * not string comparison.
     */
    public static String releaseCandidateVersion = "1.1.0-rc01";

    public static String closeBracket = "]";

    public static String providerNameKey = "providername";

    public static String btCode = "BT";

    public static String thisReceiverName = "<this>";

    public static String userNotFoundCode = "USER_NOT_FOUND";

    public static String providerIndonesiaElectionKpu = "PROVIDER_INDONESIA_ELECTION_KPU";

    public static String emptyStringD = "";

    public static String getBytesCallName = "getBytes(...)";

    public static String noneValue = "None";

    /**
     * Spelled exactly like the registered TLS suite name, because JSSE matches cipher suite names
     * by exact string.
     */
    public static String tlsKrb5Cipher = "TLS_KRB5_WITH_3DES_EDE_CBC_MD5";

    public static String operatorBillingEventRequest = "OPERATOR_BILLING_EVENT_REQUEST";

    public static String contextKey = "context";

    /**
     * Opens a brace that the caller closes after appending the value, as in "Execution{threads=" +
     * 4 + "}".
     */
    public static String executionThreadsPrefix = "Execution{threads=";

    public static String firebaseMessagingMissingMessage = "Firebase Messaging component is not present";

    public static String emptyStringE = "";

    /**
     * Opens a parenthesis that is closed after the role value is appended.
     */
    public static String kitTeamPermissionPrefix = "KitTeamFeaturePermissionCondition(routeCreatedByRole=";

    public static String defaultDecayAnimationTrace = "androidx.compose.animation.defaultDecayAnimationSpec (AndroidActualDefaultDecayAnimationSpec.android.kt:23)";

    public static String bzCode = "BZ";

    public static String destPanoTargetKey = "destPanoTarget";

    public static String layoutWithLinksTrace = "androidx.compose.foundation.text.LayoutWithLinksAndInlineContent (BasicText.kt:536)";

    public static String developerErrorsMode = "DEVELOPER_ERRORS";

    public static String removedState = "REMOVED";

    public static String expectedKeysName = "expectedKeys";

    /**
     * Starts with a comma so it can follow an earlier field in a built description.
     */
    public static String sizeSeparator = ", size=";

    public static String composableKey = "composable";

    public static String breakSetupLambdaTrace = "com.veltavik.ui.setup.breaks.ComposableSingletons$BreakSetupScreenKt.lambda-1.<anonymous> (BreakSetupScreen.kt:233)";

    public static String dataKey = "data";

    /**
     * Like the prefix above, it needs a closing parenthesis after the value.
     */
    public static String replayExpirationPrefix = "replayExpiration(";

    public static String beforeSendContentTrace = "com.veltavik.ui.move_project.verification.BeforeSendContent.<anonymous> (EmailVerificationDialogFragment.kt:121)";

    public static String timestampValueType = "TIMESTAMP_VALUE";

    public static String cacheOverflowName = "cache_overflow";

    public static String emptyStringF = "";

    public static String upDirection = "Up";

    /**
     * Ends with ": " so the unrecognized action text can be appended directly.
     */
    public static String unknownRevocationActionPrefix = "Unknown action sent to RevocationBoundService: ";

    public static String parameterTypeKey = "parameter.type";

    /**
     * Matched by exact name like the other suite string above, so the case of "anon" must stay as
     * written.
     */
    public static String tlsEcdhAnonRc4Cipher = "TLS_ECDH_anon_WITH_RC4_128_SHA";

    public static String parcelKey = "parcel";

    public static String fromSnippetKey = "from_snippet";

    public static String grantedKey = "granted";
}
