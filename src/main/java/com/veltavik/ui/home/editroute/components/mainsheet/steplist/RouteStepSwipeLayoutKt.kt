/*
 * Wraps a route step row in a swipeable box whose start and end actions come from the step's
 * model, and sends each finished swipe to the matching RouteStepListActions callback. When the
 * model carries a swipe hint key not yet played, it records an onboarding event and plays a short
 * reveal animation. That animation drives the same SwipeableActionsState that user swipes move
 * inside SwipeableActionsBox. Each action model becomes one SwipeAction with an icon, a title and
 * a background colour.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.animation.core.Spring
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.LocalEventTracking
import com.veltavik.components.swipe.SwipeableActionsBox
import com.veltavik.components.swipe.SwipeableActionsState
import app.editroute.StopListSwipeOnboardingShownEvent
import com.veltavik.ui.home.editroute.StopActionTrigger as StepActionTrigger
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey

import com.eltavo.route_optimiser.R

import app.swipe.SwipeAction

import com.veltavik.kit.compose.theme.AppTheme

import routestep.StopItem

import resources.color
import resources.string

import routeactions.RouteStepListActions

import kotlinx.coroutines.delay

@Composable
fun RouteStepSwipeLayout(
    model: StopItem,
    state: SwipeableActionsState,
    listener: RouteStepListActions,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val swipeActions = model.swipeActions
    val density = LocalDensity.current
    val eventTracking = LocalEventTracking.current

    // Saved across configuration changes, so the hint plays once per distinct key rather than once
    // per composition.
    val lastPlayedKey = rememberSaveable { mutableStateOf<String?>(null) }

    LaunchedEffect(model.swipeHintKey) {
        val hintKey = model.swipeHintKey
        // A null key means no hint. A key equal to the last played one is skipped, so the same key
        // arriving again after recreation does not replay.
        if (hintKey == null || hintKey == lastPlayedKey.value) return@LaunchedEffect
        eventTracking.dispatch(StopListSwipeOnboardingShownEvent)
        playRevealAnimation(state, density)
        // Reached only if the animation finished. If the effect is cancelled mid-animation, the
        // key is not stored and the hint can play again.
        lastPlayedKey.value = model.swipeHintKey
    }

    // Each side has at most one action. A null action gives an empty list, which leaves that side
    // with no swipe action.
    val startSwipeActions = swipeActions.startAction?.toSwipeActions { handleSwipeAction(model.key, swipeActions.startAction, listener) }.orEmpty()
    val endSwipeActions = swipeActions.endAction?.toSwipeActions { handleSwipeAction(model.key, swipeActions.endAction, listener) }.orEmpty()

    // Keyed on listener so the same lambda instance is reused across recompositions until the
    // listener changes.
    val onSwipe = remember(listener) {
        {
            listener.onStepSwiped()
        }
    }

    SwipeableActionsBox(modifier, state, startSwipeActions, endSwipeActions, onSwipe) {
        content()
    }
}

// Nudges the row to both sides and back to hint that it can be swiped.
private suspend fun playRevealAnimation(swipeState: SwipeableActionsState, density: Density) {
    // For example, at density 2.0 this gives 160 px.
    val revealOffsetPx = with(density) { 80.dp.toPx() }
    val slideAnimation = spring<Float>(stiffness = 200f)
    val settleAnimation = spring<Float>(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = 200f)

    // Waits 500 ms before moving. Each animateOffset call suspends until it ends, so the row goes
    // left, settles with a bounce, then goes right and settles.
    delay(500)
    swipeState.animateOffset(-revealOffsetPx, slideAnimation)
    swipeState.animateOffset(0f, settleAnimation)
    swipeState.animateOffset(revealOffsetPx, slideAnimation)
    swipeState.animateOffset(0f, settleAnimation)
}

private fun handleSwipeAction(key: RouteStepListKey, action: SwipeActionUiModel, listener: RouteStepListActions) {
    // DepartStep and CompleteStep both report the step as done. AddStep takes no key, and only the
    // done and skip callbacks are told that the trigger was a swipe.
    when (action) {
        SwipeActionUiModel.DepartStep,
        SwipeActionUiModel.CompleteStep -> listener.onStepDone(key, StepActionTrigger.Swipe)

        SwipeActionUiModel.SkipStep -> listener.onSkipStep(key, StepActionTrigger.Swipe)
        SwipeActionUiModel.SkipToStep -> listener.onSkipToStep(key, StepActionTrigger.Swipe)
        SwipeActionUiModel.AddStep -> listener.onAddStep()
        SwipeActionUiModel.DeleteStep -> listener.onDeleteStep(key)
        SwipeActionUiModel.OverrideStep -> listener.onOverrideStep(key)
    }
}

@Composable
fun SwipeActionUiModel.toSwipeActions(onSwipe: () -> Unit): List<SwipeAction> {
    val swipeAction = this
    // Returns a single-element list, with the icon and title drawn in a fixed light colour over
    // the action's background colour.
    return listOf(
        SwipeAction(
            onSwiped = onSwipe,
            icon = {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(swipeAction.icon),
                        contentDescription = null,
                        tint = colorResource(R.color.constants_light_100)
                    )
                    Text(text = swipeAction.title.string, color = colorResource(R.color.constants_light_100), style = AppTheme.typography.label.medium)
                }
            },
            background = swipeAction.background.color
        )
    )
}
