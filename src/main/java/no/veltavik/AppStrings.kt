/*
 * Holds a flat set of string constants in one singleton object with no behavior of its own. Each
 * property is marked @JvmField, so Java callers read and write it directly as a static field of
 * AppStrings, with no getter or setter in between. Every property is a var, so any code can
 * reassign one at runtime, and every later reader in the process then sees the new text.
 */
package no.veltavik

object AppStrings {
    @JvmField var insetsPaddingPrefix = "InsetsPaddingValues(insets="
    /**
     * The backslash before the dollar sign escapes it, so the stored text has a literal dollar
     * sign instead of starting a Kotlin string template.
     */
    @JvmField var searchScreenLambdaTrace = "com.veltavik.ui.search.ComposableSingletons\$SearchScreenKt.lambda-3.<anonymous> (SearchScreen.kt:820)"
    @JvmField var expandedProgressProviderName = "expandedProgressProvider"
    @JvmField var rightJustifyMode = "RIGHT_JUSTIFY"
    @JvmField var animationVectorPrefix = "AnimationVector3D: v1 = "
    /**
     * emptyStringA, emptyStringB and emptyStringC are separate fields, so reassigning one leaves
     * the other two unchanged.
     */
    @JvmField var emptyStringA = ""
    @JvmField var closeBrace = "}"
    @JvmField var expectedNameError = "Expected a name but was "
    @JvmField var invalidRegexError = "Invalid regular expression in REGEXP audience filter. expression"
    @JvmField var convWeightKey = "convs.1.weight"
    @JvmField var labelKey = "label"
    @JvmField var titleKey = "title"
    @JvmField var authorFirstNameKey = "author_first_name"
    @JvmField var installReferrerServiceName = "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
    @JvmField var zzqTag = "zzq"
    @JvmField var dataKey = "data"
    /**
     * The same message is also held by coroutineResumeErrorB through coroutineResumeErrorF in the
     * other holders, and each copy is edited on its own.
     */
    @JvmField var coroutineResumeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var contextKey = "context"
    @JvmField var emptyStringB = ""
    @JvmField var getStringCallText = "getString(...)"
    @JvmField var familyLinkGilType = "FAMILYLINK_GIL"
    @JvmField var commercialBuildingGcid = "gcid:commercial_building"
    /**
     * Joined in the order numberPrefix, a value, idSeparator, an id, closeParen, these pieces read
     * like Number(number=5, id=7).
     */
    @JvmField var numberPrefix = "Number(number="
    @JvmField var idSeparator = ", id="
    @JvmField var closeParen = ")"
    @JvmField var carRentalType = "TYPE_CAR_RENTAL"
    @JvmField var withSourceFileName = "withSourceFileForTopLevel"
    @JvmField var stringType = "STRING"
    @JvmField var androidXamarinTag = "android_xamarin"
    @JvmField var invalidFunctionNameError = "Invalid function name: "
    @JvmField var gaErrorValueKey = "ga_error_value"
    @JvmField var componentCallbacks2Error = "ComponentCallbacks2 is not available."
    @JvmField var emptyStringC = ""
    @JvmField var roundedBeenhereIcon = "Rounded.Beenhere"
}
