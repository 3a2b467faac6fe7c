/*
 * Wraps a stop row in a swipeable box whose start and end actions come from the model's swipe
 * statuses. When swiped, each action calls the listener method that handleSwipeAction picks for
 * its status. A LaunchedEffect keyed on the model's reveal key plays a nudge animation on the same
 * swipeable state the box uses. It first dispatches an onboarding event and afterwards saves the
 * played key, so a restored screen does not replay it.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.editroute.StopListActions
import app.editroute.StopListSwipeOnboardingShownEvent
import app.editroute.StopUiModel
import app.swipe.SwipeAction
import app.swipe.rememberSwipeableActionsState
import app.ui.status.StopStatusStyle

import com.veltavik.components.compose.LocalEventTracking as LocalEventDispatcher
import com.veltavik.components.swipe.SwipeableActionsBox
import com.veltavik.components.swipe.SwipeableActionsState
import com.veltavik.kit.compose.theme.LocalTypography
import com.veltavik.ui.home.editroute.StopActionTrigger
import com.veltavik.ui.home.editroute.StopListKey

import kotlinx.coroutines.delay

import app.ui.context.resolveColor
import app.ui.context.resolveString

@Composable
fun StopSwipeLayout(
    model: StopUiModel,
    listener: StopListActions,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val stopSwipeActions = model.swipeActions
    val swipeableState = rememberSwipeableActionsState()
    val density = LocalDensity.current

    val eventDispatcher = LocalEventDispatcher.current
    /** Key of the stop that was played last. Stored to prevent animation playing twice. */
    val playedKey = rememberSaveable { mutableStateOf<String?>(null) }

    // The effect restarts only when swipeRevealKey changes. A null key ends it at once, with no
    // event and no animation.
    LaunchedEffect(model.swipeRevealKey) {
        val key = model.swipeRevealKey ?: return@LaunchedEffect
        // Namely to prevent swipe animation playing upon screen rotation.
        if (key == playedKey.value) return@LaunchedEffect
        // Dispatched before the animation starts, so the event is recorded even if the effect is
        // cancelled mid-animation.
        eventDispatcher.dispatch(StopListSwipeOnboardingShownEvent)
        playRevealAnimation(swipeableState, density)
        // Saved only after all four moves finish. If the effect is cancelled earlier, the key
        // stays unrecorded and the reveal can play again.
        playedKey.value = model.swipeRevealKey
    }

    // A null start status gives no start actions. Otherwise toSwipeActions yields exactly one
    // action for that status.
    val swipeActionsStart = stopSwipeActions.start
        ?.let { status ->
            status.toSwipeActions(
                onSwiped = { handleSwipeAction(model.key, status, listener) },
            )
        }
        ?: emptyList()

    // Same as the start side. Each side's callback passes its own status, so the two directions
    // can trigger different listener methods.
    val swipeActionsEnd = stopSwipeActions.end
        ?.let { status ->
            status.toSwipeActions(
                onSwiped = { handleSwipeAction(model.key, status, listener) },
            )
        }
        ?: emptyList()

    SwipeableActionsBox(
        modifier = modifier,
        state = swipeableState,
        swipeActionsStart = swipeActionsStart,
        swipeActionsEnd = swipeActionsEnd,
        onSwipedToAddStop = remember(listener) { { listener.onAddStop() } },
    ) {
        content()
    }
}

// Nudges the row to one side and then the other to hint at the available swipe actions.
private suspend fun playRevealAnimation(state: SwipeableActionsState, density: Density) {
    // Converted through the current density, so 80 dp becomes 160 px at a density of 2.0.
    val distancePx = with(density) { 80.dp.toPx() }
    val animationSpeed = spring<Float>(stiffness = 200f)
    val slowDownSpeed = spring<Float>(stiffness = 200f, dampingRatio = 0.5f)

    // Each animateOffset call suspends until it finishes, so the steps run in order: a 500 ms
    // pause, a move to -distance, a return to 0, a move to +distance, and a return to 0. The 0.5
    // damping on the return springs lets the row overshoot zero before settling.
    delay(500)
    state.animateOffset(-distancePx, animationSpeed)
    state.animateOffset(0f, slowDownSpeed)
    state.animateOffset(distancePx, animationSpeed)
    state.animateOffset(0f, slowDownSpeed)
}

private fun handleSwipeAction(key: StopListKey, status: StopStatusStyle, listener: StopListActions) {
    val trigger = StopActionTrigger.Swipe
    when (status) {
        // Delivered, PickedUp and Completed all open the stop menu. Navigate only collapses the
        // stop and passes no trigger.
        StopStatusStyle.DeliveredStatus, StopStatusStyle.PickedUpStatus ->
            listener.onStopMenuAction(key, trigger)
        StopStatusStyle.FailedStatus -> listener.onStopSecondaryAction(key, trigger)
        StopStatusStyle.UndoStatus -> listener.onStopAction(key, trigger)
        StopStatusStyle.CompletedStatus -> listener.onStopMenuAction(key, trigger)
        StopStatusStyle.NavigateStatus -> listener.onStopCollapsed(key)
    }
}

@Composable
private fun StopStatusStyle.toSwipeActions(onSwiped: () -> Unit): List<SwipeAction> {
    val status = this
    // Always a single-element list, holding one action whose icon, label and background all come
    // from this status.
    return listOf(
        SwipeAction(
            onSwiped = onSwiped,
            icon = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(status.iconRes),
                        contentDescription = null,
                        tint = status.iconColor.resolveColor()
                    )
                    Text(
                        text = status.label.resolveString(),
                        color = status.textColor.resolveColor(),
                        style = LocalTypography.current.body.small
                    )
                }
            },
            background = status.backgroundColor.resolveColor(),
        )
    )
}
