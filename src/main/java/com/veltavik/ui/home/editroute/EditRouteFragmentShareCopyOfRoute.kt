/*
 * Adapts the view model's shareCopyOfRoute, which returns a Job, into a plain (String) -> Unit. It
 * calls the method on the receiver and ignores the Job. The AdaptedFunctionReference base records
 * the arity, owner class, name and JVM signature of that method.
 */
package com.veltavik.ui.home.editroute

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Function reference to shareCopyOfRoute; the returned Job is dropped so the reference can stand
 * for a (String) -> Unit.
 */
internal class EditRouteFragmentShareCopyOfRoute(receiver: Any?) : AdaptedFunctionReference(
    1,
    receiver,
    EditRouteViewModel::class.java,
    "shareCopyOfRoute",
    "shareCopyOfRoute(Ljava/lang/String;)Lkotlinx/coroutines/Job;",
    8
), (String) -> Unit {

    /**
     * The receiver must be an EditRouteViewModel. Any other receiver makes this cast throw
     * ClassCastException.
     */
    override fun invoke(p0: String) {
        (receiver as EditRouteViewModel).shareCopyOfRoute(p0)
    }
}
