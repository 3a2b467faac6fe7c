package com.veltavik.ui.home.editroute

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity function reference to the view model's onChosenGoogleMapsForNavigation.
 */
internal class EditRouteFragmentOnEvent3(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    EditRouteViewModel::class.java,
    "onChosenGoogleMapsForNavigation",
    "onChosenGoogleMapsForNavigation()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as EditRouteViewModel).onChosenGoogleMapsForNavigation()
    }
}
