/*
 * Shows a navigation alert bar whose content and background follow the current NavigationState,
 * with a timed progress band filling behind it while idle. InternalNavigationAlertBar turns the
 * state into a background color, a progress duration and one of three child displays, then passes
 * these to ProgressBackgroundBox. That box runs a coroutine keyed on its running flag. With a
 * positive duration, it moves the progress value to 1 and then calls onFinished; otherwise it
 * resets progress to 0. The progress is painted as a left-anchored rectangle under the content.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.kit.compose.theme.LocalCircuitColors
import app.navmap.NavigationState

/**
 * A internal navigation alert.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun InternalNavigationAlertBar(
    model: NavigationState,
    style: AlertBarStyle,
    onWarningFinished: () -> Unit,
    modifier: Modifier = Modifier,
    paddingProvider: () -> PaddingValues = { PaddingValues(0.dp) },
) {
    // Being idle both recolors the bar and starts the timed band.
    val transition = model is NavigationState.IdleState
    val backgroundColor by animateColorAsState(
        if (transition) LocalCircuitColors.current.palette.accent.secondary
        else LocalCircuitColors.current.palette.base.primary
    )
    val animate = model is NavigationState.IdleState

    // On entering idle, progress runs for 7000 ms and then onWarningFinished fires. On leaving
    // idle, running flips to false and the effect restarts with duration -1, which clears the
    // band.
    ProgressBackgroundBox(
        running = animate,
        backgroundColor = backgroundColor,
        progressColor = LocalCircuitColors.current.palette.accent.primary.copy(alpha = .25f),
        duration = (if (transition) 7000L else -1L).toInt(),
        onFinished = onWarningFinished,
        modifier = modifier
            .then(if (style == AlertBarStyle.Bar) Modifier.fillMaxWidth() else Modifier)
            .shadow(2.dp, style.getShape()),
    ) {
        AnimatedContent(
            targetState = model,
            modifier = Modifier
                .padding(remember<() -> PaddingValues>(paddingProvider) { { paddingProvider() } })
                .padding(vertical = 8.dp, horizontal = 12.dp),
            transitionSpec = {
                // Slide in only when switching into the ETA state; otherwise cross-fade
                if (targetState is NavigationState.EtaState && initialState !is NavigationState.EtaState) {
                    (slideInHorizontally { it } + fadeIn() togetherWith slideOutHorizontally { -it } + fadeOut())
                        .using(SizeTransform(clip = false))
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            },
        ) {
            when (it) {
                is NavigationState.EtaState -> InternalNavigationAlertBar_EtaDisplay(
                    model = it,
                    modifier = Modifier.fillMaxWidth()
                )
                is NavigationState.IdleState -> InternalNavigationAlertBar_CtaDisplay(it)
                is NavigationState.FinishedState -> InternalNavigationAlertBar_DoneDisplay(it)
            }
        }
    }
}

@Composable
fun ProgressBackgroundBox(
    running: Boolean,
    backgroundColor: Color,
    progressColor: Color,
    duration: Int,
    onFinished: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Kept across recompositions, so progress holds its value until the effect resets or animates
    // it.
    val progress = remember { Animatable(0f) }
    // Lets the effect call the newest onFinished without restarting when the lambda changes.
    val updateOnFinished = rememberUpdatedState(onFinished)

    // Fills the progress over [duration] ms and then notifies; a non-positive duration resets it
    LaunchedEffect(running) {
        // duration is read only when the effect starts, because running is its only key.
        if (duration <= 0) {
            progress.snapTo(0f)
        } else {
            progress.animateTo(1f, tween(duration, easing = LinearEasing))
            // Reached only if animateTo completes. If running changes first, the coroutine is
            // cancelled and no callback fires.
            updateOnFinished.value()
        }
    }

    Box(modifier = modifier
        .background(backgroundColor)
        .drawWithContent {
            // Drawn before the content, so the band sits beneath it. For example, 3500 ms into
            // 7000, progress is 0.5 and the band covers half the width.
            drawRect(progressColor, size = size.copy(width = size.width * progress.value))
            drawContent()
        }, contentAlignment = Alignment.Center) {
        content()
    }
}
