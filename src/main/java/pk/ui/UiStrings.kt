/*
 * Keeps another flat group of mutable string constants in a singleton, exposed to Java as static
 * fields through @JvmField. Some entries are format patterns and others are fragments with leading
 * or trailing separators, so the stored punctuation and spacing have to stay as they are.
 * Reassigning any var affects every reader in the process.
 */
package pk.ui

object UiStrings {
    @JvmField var quantizeInterpolatorId = "QuantizeInterpolatorID"
    @JvmField var settingsPhoneIcon = "TwoTone.SettingsPhone"
    @JvmField var permissionStateKey = "permissionState"
    @JvmField var speedometerEnabledKey = "speedometer_enabled"
    @JvmField var commaSeparator = ", "
    @JvmField var closeBracket = "]"
    @JvmField var heightUnspecifiedError = "height cannot be TextUnit.Unspecified"
    @JvmField var placeInVehicleHeaderTrace = "com.veltavik.ui.loading.PlaceInVehicleSelectionHeader.<anonymous>.<anonymous> (LoadVehicleScreen.kt:421)"
    @JvmField var maxInboundMessageSizeKey = "maxInboundMessageSize"
    @JvmField var getTypeMethodName = "getTypeMethod"
    @JvmField var cameraMicroVideoOffsetKey = "Camera:MicroVideoOffset"
    @JvmField var toIndexRangeError = "toIndex < fromIndex"
    /**
     * The escaped dollar sign stays in the value as a literal dollar sign, which Kotlin would
     * otherwise treat as the start of a template.
     */
    @JvmField var bigPictureStyleClassName = "androidx.core.app.NotificationCompat\$BigPictureStyle"
    /**
     * The leading comma and space, plus the trailing equals sign, let this follow earlier text and
     * precede a value directly, as in "x=1" + canSwitchTo + "true".
     */
    @JvmField var canSwitchToPrefix = ", canSwitchTo="
    @JvmField var lemonChiffonColor = "lemonchiffon"
    @JvmField var emptyStringD = ""
    @JvmField var closeBraceB = "}"
    @JvmField var thisReceiverName = "<this>"
    @JvmField var rotationZKey = "rotationZ"
    @JvmField var getUserUpdaterCallText = "getUserUpdater(...)"
    @JvmField var tactilePlaceDetailsRequestType = "TactilePlaceDetailsRequestProto"
    /**
     * This message is identical to those in coroutineResumeErrorC, D and E. Each copy is a
     * separate field that must be changed on its own.
     */
    @JvmField var coroutineResumeErrorB = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var typeParametersKey = "typeParameters"
    @JvmField var dateKey = "date"
    @JvmField var audioEac3Mime = "audio/eac3"
    @JvmField var emptyStringE = ""
    @JvmField var coroutineResumeErrorC = "call to 'resume' before 'invoke' with coroutine"
    /**
     * The text starts with a space, so it reads correctly only when appended straight after a
     * name, giving for example "buf is not known to be an byte array.".
     */
    @JvmField var notByteArrayError = " is not known to be an byte array."
    /**
     * The backslashes are Kotlin escapes, so the stored value contains plain double quotes around
     * MutableEntry.
     */
    @JvmField var mutableMapChildExpr = "mutableMap.child(Name.identifier(\"MutableEntry\"))"
    @JvmField var contextKeyB = "context"
    @JvmField var emptyStringF = ""
    @JvmField var propPatchMethod = "PROPPATCH"
    @JvmField var builtInsModuleName = "builtInsModule"
    @JvmField var gpsDestBearingRefTag = "GPSDestBearingRef"
    @JvmField var roundTripType = "ROUND_TRIP"
    @JvmField var coroutineResumeErrorD = "call to 'resume' before 'invoke' with coroutine"
    /**
     * There is one %s placeholder: String.format(spanAlignFormat, "right") yields
     * text-align:right; inside the opening span tag, and the tag stays unclosed.
     */
    @JvmField var spanAlignFormat = "<span style='display:inline-block; text-align:%s;'>"
    @JvmField var filledGrassIcon = "Filled.Grass"
    @JvmField var settingsCallbacksInterface = "com.google.android.gms.location.internal.ISettingsCallbacks"
    @JvmField var coroutineResumeErrorE = "call to 'resume' before 'invoke' with coroutine"
    /**
     * There are two %s placeholders, filled in order: String.format(tileMemoryCacheSizeError, 8,
     * 16) gives "tileMemoryCacheSize[8] < 16".
     */
    @JvmField var tileMemoryCacheSizeError = "tileMemoryCacheSize[%s] < %s"
    @JvmField var deleteUserPropertyError = "Error deleting user property. appId"
}
