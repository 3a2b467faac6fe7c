package com.veltavik.ui.home.editroute

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference used as the accept action for the internal navigation terms.
 */
internal class EditRouteFragmentOnEventDialog1(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    EditRouteViewModel::class.java,
    "onAcceptedInternalNavigationTerms",
    "onAcceptedInternalNavigationTerms()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as EditRouteViewModel).onAcceptedInternalNavigationTerms()
    }
}
