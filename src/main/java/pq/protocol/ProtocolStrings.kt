/*
 * Groups protocol, layout and error strings in one singleton with no logic. Each var is compiled
 * to a static field through @JvmField, so Kotlin and Java code share one mutable copy. Several
 * entries are partial fragments with leading separators or trailing spaces, and some are Kotlin
 * source snippets kept only as text.
 */
package pq.protocol

object ProtocolStrings {
    @JvmField var apiVerifyCustomTokenPath = "/verifyCustomToken"
    @JvmField var zbgKey = "zbg"
    /**
     * The leading ", " and trailing "=" make this a fragment that is inserted between earlier
     * fields and a value.
     */
    @JvmField var finDictationPrefix = ", finDictationUiEnabled="
    @JvmField var getMemberScopeName = "getMemberScope"
    @JvmField var contentTypeHeader = "Content-Type"
    @JvmField var buttonShapeTrace = "androidx.compose.material3.ButtonDefaults.<get-shape> (Button.kt:542)"
    @JvmField var closeParenB = ")"
    @JvmField var descriptorKey = "descriptor"
    @JvmField var roundingNecessaryError = "mode was UNNECESSARY, but rounding was necessary"
    @JvmField var legendStylePrimaryRouteConstant = "LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_STOP_AND_GO"
    /**
     * This is only characters. Nothing evaluates it, so builderAction here names nothing, and the
     * same holds for kotlinFqNameExpr and newBuilderSetStringExpr.
     */
    @JvmField var stringBuilderApplyExpr = "StringBuilder().apply(builderAction).toString()"
    @JvmField var adminIsTypingType = "AdminIsTyping"
    @JvmField var fillColorKey = "fillColor"
    @JvmField var googleCertificatesError = "Failed to get Google certificates from remote"
    @JvmField var platformKey = "platform"
    /**
     * The six empty-string fields emptyStringG through emptyStringL are independent, so a
     * reassignment of one does not reach the others.
     */
    @JvmField var emptyStringG = ""
    @JvmField var filledSpaceBarIcon = "Filled.SpaceBar"
    @JvmField var newTrendingPlacesType = "NEW_TRENDING_PLACES"
    @JvmField var numberTextFieldTrace = "com.veltavik.components.settings.NumberTextField (DurationInputField.kt:138)"
    @JvmField var facebookReactPackage = "com.facebook.react"
    @JvmField var googleCertificatesPackage = "com.google.android.gms.googlecertificates"
    /**
     * The value starts with a space so that it can be appended directly after an identifier.
     */
    @JvmField var focusOutlineColorSuffix = " focusOutlineColor"
    @JvmField var emptyStringH = ""
    @JvmField var kotlinFqNameExpr = "kotlinFqNameUnsafe.toUnsafe()"
    @JvmField var gconnectVstationType = "GCONNECT_VSTATION"
    @JvmField var resolveStaticOverridesName = "resolveOverridesForStaticMembers"
    @JvmField var networkConnectionInfoPrefix = ", networkConnectionInfo="
    @JvmField var conversationIdKey = "conversationId"
    @JvmField var julyMonth = "JULY"
    /**
     * This is one more copy of the coroutine resume message that appears in the other holders.
     */
    @JvmField var coroutineResumeErrorF = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var intType = "int"
    @JvmField var createTicketCardType = "CREATETICKETCARD"
    /**
     * This holds digits as text: "10".toInt() gives 10, while comparing this String to the Int 10
     * with == is false.
     */
    @JvmField var tenString = "10"
    @JvmField var emptyStringI = ""
    @JvmField var protocolEndGroupTagError = "Protocol message end-group tag did not match expected tag."
    @JvmField var emptyStringJ = ""
    @JvmField var rawType = "RAW"
    @JvmField var emptyStringK = ""
    /**
     * {0} and {1} are java.text.MessageFormat placeholders that String.format leaves untouched:
     * MessageFormat.format(composableCallError, "UI", "Vector") gives "...a UI composable function
     * where a Vector composable was expected".
     */
    @JvmField var composableCallError = "Calling a {0} composable function where a {1} composable was expected"
    @JvmField var indoorType = "INDOOR"
    /**
     * In this message 2^30 is literal text meaning 1073741824. Kotlin does not compute anything
     * here, because the value is a plain string.
     */
    @JvmField var capacityLimitError = "capacity must be <= 2^30"
    @JvmField var newBuilderSetStringExpr = "newBuilder().setString(value).build()"
    @JvmField var polylineGroupRemoveType = "POLYLINE_GROUP_REMOVE"
    @JvmField var expirationTimeKey = "expirationTime"
    @JvmField var emptyStringL = ""
    /**
     * The leading space keeps a gap when this follows a name, as in "class A" + openBraceSuffix
     * giving "class A {".
     */
    @JvmField var openBraceSuffix = " {"
}
