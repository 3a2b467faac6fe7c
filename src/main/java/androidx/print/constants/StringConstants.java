/*
 * Holds shared string literals as public static fields of one class, read through the class name
 * without creating an instance. The literals are tags, keys, icon names, message fragments and
 * separators. Each field is not final, so any class can reassign it, and later readers get the new
 * value. No field refers to another, so the order in which they are initialized does not matter.
 */
package androidx.print.constants;

public class StringConstants {
    public static String stashKey = "STASH";

    public static String sharedPreferencesName = "SharedPreferences";

    /**
     * The value is a whole XML element wrapping one URL, so a reader gets the opening and closing
     * LA_URL tags along with the address.
     */
    public static String laUrlXml = "<LA_URL>https://x</LA_URL>";

    public static String differentLabel = "Different";

    public static String mobileVisionBaseName = "MobileVisionBase";

    /**
     * Uses the underscore spelling of the ISO-8859-4 charset name, so a lookup by name must accept
     * this exact alias.
     */
    public static String iso88594Charset = "ISO8859_4";

    /**
     * A one-letter string with the same text as IntercomStrings.letterHAlt; they are separate
     * fields, so reassigning one leaves the other unchanged.
     */
    public static String letterB = "b";

    public static String msgKey = "msg";

    public static String filledExitToAppIcon = "Filled.ExitToApp";

    public static String outlinedHexagonIcon = "Outlined.Hexagon";

    /**
     * A protobuf type URL whose last segment names the Tink AES-SIV key message; comparing key
     * types needs the full string, not just that segment.
     */
    public static String tinkAesSivKeyType = "type.googleapis.com/google.crypto.tink.AesSivKey";

    public static String zzlName = "zzl";

    public static String emptyStringA = "";

    public static String emptyStringB = "";

    /**
     * Ends with a space so an id can be appended directly: appending 42 gives the sentence ending
     * "with id 42".
     */
    public static String coordinatorLayoutErrorPrefix = "Could not find CoordinatorLayout descendant view with id ";

    public static String iconTintAttr = "iconTint";

    public static String legendStyleSpotlightPinTextSubtitle = "LEGEND_STYLE_SPOTLIGHT_PIN_TEXT_SUBTITLE";

    public static String emptyStringC = "";

    /**
     * Opens a parenthesis that the caller must close after appending its text.
     */
    public static String openParenSpace = " (";

    /**
     * Starts with a comma and a space so it can follow an earlier field in a built description, as
     * in "..., extras=...".
     */
    public static String extrasSeparator = ", extras=";

    public static String colonSpace = ": ";

    public static String katanaOnlyMode = "KATANA_ONLY";

    public static String exoPlayerImplTag = "ExoPlayerImpl";

    public static String configKey = "config";

    public static String exceptionVariableName = "$exception";

    public static String emptyStringD = "";

    public static String systemMode = "SYSTEM";

    public static String serviceUnavailableCode = "ServiceUnavailable";

    public static String sendSignInLinkMethod = "sendSignInLinkToEmail";

    public static String roundedTsunamiIcon = "Rounded.Tsunami";

    public static String providerZaRuralLandReformType = "PROVIDER_ZA_RURAL_DEVELOPMENT_LAND_REFORM";

    public static String versionCodeMetaKey = "com.bugsnag.android.VERSION_CODE";

    public static String fillColorAttr = "fillColor";

    public static String emptyStringE = "";

    /**
     * Opens a parenthesis the caller must close after the id, giving text such as " (id=7)".
     */
    public static String idOpenPrefix = " (id=";

    public static String initializerName = "initializer";

    public static String registrationAttributesNullMessage = "Registration.withUserAttributes method failed: the attributes Map provided is null";

    public static String twoToneBrightness7Icon = "TwoTone.Brightness7";

    public static String emptyStringF = "";

    public static String documentCornerConfidenceKey = "documentCornerConfidence";

    /**
     * Ends with ": " so the rejected package name can be appended directly.
     */
    public static String packageNotAllowedPrefix = "Package is not allowed: ";

    public static String letterH = "h";

    /**
     * Two characters long; prepending it to "5" gives "005".
     */
    public static String doubleZeroString = "00";

    /**
     * Starts with a space so it reads correctly when appended directly after a name.
     */
    public static String noLongerValidSuffix = " is no longer valid.";

    public static String pickPastStopsMessage = "Pick past stops to carry over toggled";

    public static String indexBufferName = "indexBuffer";

    public static String fragmentManagerTag = "FragmentManager";

    public static String refererKey = "referer";

    public static String underscoreC = "_c";

    public static String filledShoppingBagIcon = "Filled.ShoppingBag";

    /**
     * An SQL keyword with a trailing space; a statement is built by appending the rest, for
     * example "DROP " + "TABLE t".
     */
    public static String dropPrefix = "DROP ";

    public static String startSessionRequestAction = "START_SESSION_REQUEST";
}
