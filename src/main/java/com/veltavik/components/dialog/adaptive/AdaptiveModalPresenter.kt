/*
 * Holds one presentation per breakpoint. Its defaults build the usual combinations from either a
 * size or a single presentation.
 */
package com.veltavik.components.dialog.adaptive

/**
 * Says how an adaptive modal is presented at each [com.veltavik.components.layouts.Breakpoint].
 */
class AdaptiveModalPresenter(
    val mobilePortrait: AdaptivePresentation,
    val mobileLandscape: AdaptivePresentation,
    val tablet: AdaptivePresentation,
) {
    /**
     * These are factory helpers. defaultPresenter is what AdaptiveModalDialog uses when no
     * presenter is given.
     */
    object AdaptiveDialogDefaults {
        /** A sheet on phones held upright, a dialog box elsewhere, both of [size]. */
        fun fromSize(size: AdaptiveModalSize): AdaptiveModalPresenter = AdaptiveModalPresenter(
            mobilePortrait = AdaptivePresentation.BottomSheet(size, skipHalfExpanded = true),
            mobileLandscape = AdaptivePresentation.DialogBox(size),
            tablet = AdaptivePresentation.DialogBox(size),
        )

        /** The same [presentation] at every breakpoint. */
        fun fromPresentation(presentation: AdaptivePresentation): AdaptiveModalPresenter =
            AdaptiveModalPresenter(presentation, presentation, presentation)

        /**
         * The result at medium width is a bottom sheet that skips the half-expanded state on
         * upright phones, and a dialog box in landscape and on tablets.
         */
        fun defaultPresenter(): AdaptiveModalPresenter = fromSize(AdaptiveModalSize.Medium)
    }
}
