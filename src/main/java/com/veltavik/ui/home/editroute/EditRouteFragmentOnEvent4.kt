package com.veltavik.ui.home.editroute

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver here is the fragment, not the view model.
 */
internal class EditRouteFragmentOnEvent4(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    EditRouteFragment::class.java,
    "openNavigationAppSettings",
    "openNavigationAppSettings()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as EditRouteFragment).openNavigationAppSettings()
    }
}
