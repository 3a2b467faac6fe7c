/*
 * Renders whichever bottom toast matches the current ToastMessage subtype, and animates between
 * toasts with AnimatedContent. The caller owns the toast state and every action. Each branch
 * forwards its clicks to one of the passed-in callbacks, and some attach data from the message,
 * such as a stop or step id. A null state, or any subtype not listed, renders nothing, so setting
 * the state to null hides the toast through the same transition. AddedStop reports a null stop id
 * to onViewStopClick, while StopAdded reports its own stopId.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.veltavik.components.animations.slideTransform
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.core.entity.RouteStepId
import com.veltavik.core.entity.StopId
import com.veltavik.ui.home.editroute.toasts.AddStopToastContent
import com.veltavik.ui.home.editroute.toasts.GenericToastContent
import com.veltavik.ui.home.editroute.toasts.ToastMessage
import com.veltavik.ui.home.editroute.toasts.ViewStopToastContent
import com.veltavik.ui.home.editroute.toasts.dismissedToast
import com.veltavik.ui.home.editroute.toasts.pendingOptimizationToast
import com.veltavik.ui.home.editroute.toasts.undoStopGroupToast
import com.eltavo.route_optimiser.R
import textresolver.resolveText

/**
 * It shows different kinds of Bottom Toasts.
 */
@Composable
fun BottomToastContent(
    toastState: ToastMessage?,
    onHideBottomToast: () -> Unit,
    onViewStopClick: (StopId?) -> Unit,
    onOptimizationPendingClick: () -> Unit,
    onUndoStopGroupClick: () -> Unit,
    onReturnToNextStepClick: (RouteStepId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Density is read here in composition because the transitionSpec lambda is not composable and
    // cannot read LocalDensity itself; at density 2.0 the 80dp slide offset becomes 160 px.
    val density = LocalDensity.current

    // Transitions compare the message classes, not their contents: a Message replaced by a
    // different Message cross-fades, AddedStop to StopAdded slides, and any change to or from null
    // slides, because the class check needs both states to be non-null. The content lambda
    // receives the state it is showing, so an outgoing toast keeps rendering its own message while
    // it animates away.
    AnimatedContent(
        targetState = toastState,
        transitionSpec = {
            val initialState = initialState
            val targetState = targetState
            // Same kind of toast: cross-fade; otherwise slide in from below by 80dp plus the given offset
            if (initialState != null && targetState != null && initialState::class == targetState::class)
                fadeIn(animationSpec = tween(100)) togetherWith fadeOut(animationSpec = tween(100))
            else
                slideTransform(
                    AnimatedContentTransitionScope.SlideDirection.Down,
                    spring(stiffness = Spring.StiffnessMediumLow),
                ) { with(density) { 80.dp.roundToPx() } + it }
        },
        contentAlignment = Alignment.CenterStart,
        label = "toast",
        modifier = modifier,
    ) { message ->
        when (message) {

            is ToastMessage.AddedStop -> AddStopToastContent(
                messageFormat = R.string.added_stop_toast_message,
                onHideToast = onHideBottomToast,
                onViewStopClick = { onViewStopClick(null) },
            )

            is ToastMessage.StopAdded -> ViewStopToastContent(
                title = message.message,
                onViewStopClick = { onViewStopClick(message.stopId) },
                modifier = Modifier.padding(bottom = 18.dp),
            )

            is ToastMessage.Message -> GenericToastContent(
                message = resolveText(message.message),
                onHideBottomToast = onHideBottomToast,
            )

            is ToastMessage.OptimizationPending ->
                pendingOptimizationToast(onOptimizationPendingClick)

            is ToastMessage.UndoStopGroup ->
                undoStopGroupToast(
                    modifier = Modifier.heightIn(
                        min = if (LocalBreakpoint.current.isCompact) 48.dp
                        else 40.dp,
                    ),
                    text = message.message,
                    onClickUndo = onUndoStopGroupClick,
                )

            is ToastMessage.ReturnToNextStep -> {
                // The step id is captured from this message, so the callback reports the step this
                // toast was shown for, even after the state has moved on.
                returnToStep(
                    message = message.message,
                    onReturnClick = { onReturnToNextStepClick(message.stepId) },
                    trackedVehicleId = message.vehicleId,
                )
            }

            is ToastMessage.Dismissed -> {
                // Only the hide callback is passed, so this toast takes no data from the message.
                dismissedToast(onHideBottomToast)
            }

            else -> {}
        }
    }
}
