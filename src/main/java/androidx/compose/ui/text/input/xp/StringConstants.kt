package androidx.compose.ui.text.input.xp

object StringConstants {
    @JvmField var invalidCustomTokenError: String = "ERROR_INVALID_CUSTOM_TOKEN"
    @JvmField var thumbnailMarkResetMessage: String = "Cannot read thumbnail from inputstream without mark/reset support"
    @JvmField var mustBeOneOfMessage: String = ", must be one of "
    @JvmField var legendCategoricalTitleKey: String = "LEGEND_STYLE_CATEGORICAL_LIBRARY_TEXT_TITLE"
    @JvmField var connectionSpecsKey: String = "connectionSpecs"
    @JvmField var cuePointDurationMessage: String = "Discarding last cue point with unexpected duration: "
    @JvmField var listItemContainerColorLocation: String = "androidx.compose.material3.ListItemDefaults.<get-containerColor> (ListItem.kt:539)"
    @JvmField var nullLiteral: String = "null"
    @JvmField var blankValue1: String = ""
    @JvmField var surfaceTraceLocation: String = "androidx.compose.material3.Surface.<anonymous> (Surface.kt:312)"
    @JvmField var blankValue2: String = ""
    @JvmField var filledDoneIcon: String = "Filled.Done"
    @JvmField var blankValue3: String = ""
    /**
     * This text is identical to illegalResumeMessage but is a separate field, so reassigning one
     * leaves the other unchanged.
     */
    @JvmField var illegalResumeMessageAlt: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var twoToneMoodIcon: String = "TwoTone.Mood"
    @JvmField var blankValue4: String = ""
    @JvmField var sharpCasinoIcon: String = "Sharp.Casino"
    @JvmField var googleCertificatesResultKey: String = "GoogleCertificatesRslt"
    @JvmField var annotationHeightFractionKey: String = "annotation_height_fraction"
    @JvmField var egCode: String = "EG"
    @JvmField var illegalResumeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var okHttpFormat: String = "OkHttp %s"
    @JvmField var findByFqNameName: String = "findByFqName"
    @JvmField var primaryScrollableTabRowTrace: String = "androidx.compose.material3.PrimaryScrollableTabRow.<anonymous> (TabRow.kt:363)"
    /**
     * In Kotlin source "\\" is a single backslash, so the stored text ends in one backslash
     * character.
     */
    @JvmField var pathSeparatorPattern: String = ".    /    \\"
    @JvmField var blankValue5: String = ""
    @JvmField var htmlEgraveEntity: String = "&egrave"
    @JvmField var blankValue6: String = ""
    @JvmField var footerNoticeStateKey: String = "footerNoticeState"
    @JvmField var noParserMessage: String = "No parser supplied"
    @JvmField var twoToneVerticalAlignTopIcon: String = "TwoTone.VerticalAlignTop"
    @JvmField var familyNameBundleKey: String = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"
    @JvmField var twoToneKitesurfingIcon: String = "TwoTone.Kitesurfing"
    @JvmField var letterC: String = "c"
    /**
     * This duplicates letterC as an independent field, so callers of each can diverge if either is
     * reassigned.
     */
    @JvmField var letterCAlt: String = "c"
    @JvmField var letterB: String = "b"
    @JvmField var letterE: String = "e"
    @JvmField var currentState: String = "CURRENT"
    @JvmField var resumedState: String = "RESUMED"
    @JvmField var overrideValueParametersKey: String = "override.valueParameters"
    @JvmField var blankValue7: String = ""
    @JvmField var googleAuthClientName: String = "GoogleAuthSvcClientImpl"
    @JvmField var homeLabel: String = "home"
    @JvmField var dataSourceKey: String = "dataSource"
    @JvmField var blankValue8: String = ""
    @JvmField var blankValue9: String = ""
    @JvmField var isFromSearchBrowseKey: String = "IS_FROM_SEARCH_BROWSE"
    @JvmField var onDeviceExplicitContentDetectKey: String = "ON_DEVICE_EXPLICIT_CONTENT_DETECT"
    @JvmField var dmStaleSyncRequiredKey: String = "DM_STALE_SYNC_REQUIRED"
    @JvmField var pagerClassPrefix: String = " Pager class: "
    @JvmField var stagesKey: String = "stages"
    /**
     * The backslash escapes the dollar sign, so the value holds a literal "$" and no string
     * template is applied.
     */
    @JvmField var onDrawBehindReceiverName: String = "\$this\$onDrawBehind"
    @JvmField var displayNameSeparator: String = ", displayName="
    @JvmField var userAccountIdKey: String = "user_account_id"
    @JvmField var animationKey: String = "animation"
}
