/*
 * A composable that animates between toast contents and asks the caller to hide a toast after a
 * delay. Whenever `state` becomes non-null, a timer waits `duration` milliseconds and then calls
 * the latest `onHideToast`. The caller is expected to set the state to null in response, which
 * animates the content out. Non-null states are passed to `content`, and a null state renders an
 * empty placeholder.
 */
package com.veltavik.components.animations

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import transitions.slideTransition
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T> AnimatedToastContent(
	state: T?,
	onHideToast: () -> Unit,
	modifier: Modifier = Modifier,
	duration: Long = 3.seconds.inWholeMilliseconds,
	transitionSpec: AnimatedContentTransitionScope<T?>.() -> ContentTransform = {
		slideTransition(
			AnimatedContentTransitionScope.SlideDirection.Down,
			spring(stiffness = Spring.StiffnessMediumLow)
		)
	},
	alignment: Alignment = Alignment.BottomCenter,
	content: @Composable AnimatedVisibilityScope.(targetState: T) -> Unit
) {
	// The running delay calls the newest callback without restarting the timer when the lambda
	// changes.
	val currentOnHideToast by rememberUpdatedState(onHideToast)

	// A new state cancels the pending delay and starts a fresh one, and a null state starts no
	// timer.
	LaunchedEffect(state) {
		if (state != null) {
			delay(duration)
			currentOnHideToast()
		}
	}

	AnimatedContent(
		targetState = state,
		modifier = modifier,
		transitionSpec = transitionSpec,
		contentAlignment = alignment,
		content = { targetState ->
			if (targetState != null) {
				content(targetState)
			} else {
				// The empty Spacer gives the transition a target, so the outgoing toast can
				// animate away.
				Spacer(Modifier)
			}
		}
	)
}
