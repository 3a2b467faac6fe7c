/*
 * Draws a navigation alert bar whose colors, border, progress fill and content all follow the
 * MapFabState subtype passed in. InternalNavigationAlertBar turns the state into a background
 * color, a fill color, a border and a timer length, then hands them to ProgressBackgroundBox.
 * ProgressBackgroundBox animates a left-to-right fill and calls the finish callback when a timed
 * bar runs out or is tapped. The content swaps through AnimatedContent, while active and loading
 * states delegate to layouts that put an exit button and a back-to-navigation button around
 * central text.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.padding.padding

import com.veltavik.ui.home.editroute.map.MapFabState
import com.veltavik.ui.home.editroute.map.MapFabState.ActiveNavigationState
import com.veltavik.ui.home.editroute.map.MapFabState.LoadingNavigationState
import com.veltavik.ui.home.editroute.map.MapFabState.MessageNavigationState
import com.veltavik.ui.home.editroute.map.MapFabState.ProgressNavigationState
import com.veltavik.ui.home.editroute.map.MapFabState.WarningNavigationState

import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitColors

import text.PlanTextResolver

import resources.ResourceColors

/**
 * Square 48dp exit button whose outline and close icon share the neutral secondary border color;
 * the icon has no content description.
 */
@Composable
private fun ExitNavigationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CircuitIconButton(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .border(1.dp, AppTheme.colors.border.neutral.secondary, CircuitShapes.medium)
    ) {
        Icon(
            rememberVectorPainter(Icons.Rounded.Close),
            null,
            tint = AppTheme.colors.border.neutral.secondary,
        )
    }
}

@Composable
internal fun InternalNavigationAlertBar(
    model: MapFabState,
    onWarningFinished: () -> Unit,
    onExitNavigationClick: () -> Unit,
    onBackToNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
    paddingProvider: () -> PaddingValues = { PaddingValues(0.dp) }
) {
    // This when is an expression with no else, so it must cover every MapFabState subtype; a new
    // subtype needs a branch here and in the content when below. Message and warning states carry
    // their own color, resolved through ResourceColors.
    val backgroundTarget = when (model) {
        is ActiveNavigationState, is LoadingNavigationState -> AppTheme.colors.background.neutral.surface
        is MessageNavigationState -> ResourceColors.resolve(model.color)
        is ProgressNavigationState -> AppTheme.colors.background.accent.secondary
        is WarningNavigationState -> ResourceColors.resolve(model.color)
    }
    // Animates toward each new target, so a change from an active state (surface color) to a
    // warning color fades rather than jumps.
    val background by animateColorAsState(backgroundTarget, label = "Alert bar background")

    // Only the top corners are rounded. The same shape feeds the shadow clip and the border so
    // their outlines match.
    val shape = CircuitShapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)

    ProgressBackgroundBox(
        backgroundColor = background,
        progressColor = if (model is ProgressNavigationState) {
            // The fill only shows in the progress state, as the primary accent at 25% alpha over
            // the secondary accent background; other states draw a transparent fill.
            AppTheme.colors.background.accent.primary.copy(alpha = 0.25f)
        } else {
            Color.Transparent
        },
        borderStroke = if (model is ActiveNavigationState || model is LoadingNavigationState) {
            BorderStroke(1.dp, AppTheme.colors.border.neutral.secondary)
        } else {
            // A zero-width transparent stroke lets ProgressBackgroundBox apply its border
            // unconditionally.
            BorderStroke(0.dp, Color.Transparent)
        },
        shape = shape,
        durationMillis = if (model is ProgressNavigationState) 7000 else -1,
        onFinished = onWarningFinished,
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = shape,
                clip = true
            )
    ) {
        AnimatedContent(
            targetState = model,
            transitionSpec = {
                if (this.targetState is MessageNavigationState && this.initialState !is MessageNavigationState) {
                    slideInHorizontally { it } + fadeIn() togetherWith
                        slideOutHorizontally { -it } + fadeOut() using SizeTransform(clip = false)
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            },
            modifier = Modifier.padding { paddingProvider() },
            label = "Alert bar content transition"
        ) { targetModel ->
            val padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            // Branches on targetModel rather than model, so outgoing content keeps rendering its
            // own state during the transition.
            when (targetModel) {
                is MessageNavigationState -> {
                    // Message text is shown as given, whereas progress text goes through
                    // PlanTextResolver.resolve.
                    Text(
                        modifier = Modifier.padding(padding),
                        text = targetModel.text,
                        style = AppTheme.typography.body.medium,
                        color = CircuitColors.onColor
                    )
                }
                is ProgressNavigationState -> {
                    Row(
                        modifier = Modifier.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = PlanTextResolver.resolve(targetModel.text),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body.medium,
                            color = AppTheme.colors.text.neutral.primary
                        )
                    }
                }
                is WarningNavigationState -> {
                    Row(
                        modifier = Modifier.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            contentDescription = null,
                            imageVector = ImageVector.vectorResource(targetModel.icon.resId),
                            tint = CircuitColors.onColor
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = targetModel.text,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body.medium,
                            color = CircuitColors.onColor,
                        )
                    }
                }
                is ActiveNavigationState -> {
                    // The whole row is clickable and returns to navigation, alongside the
                    // dedicated back button inside ActiveNavigation.
                    ActiveNavigation(
                        model = targetModel,
                        onExitClick = onExitNavigationClick,
                        onBackClick = onBackToNavigationClick,
                        modifier = Modifier
                            .clickable { onBackToNavigationClick() }
                            .padding(padding)
                    )
                }
                is LoadingNavigationState -> {
                    // Loading content gets the same callbacks and the same row-wide
                    // return-to-navigation click as the active state.
                    ActiveNavigationLoading(
                        model = targetModel,
                        onExitClick = onExitNavigationClick,
                        onBackClick = onBackToNavigationClick,
                        modifier = Modifier
                            .clickable { onBackToNavigationClick() }
                            .padding(padding)
                    )
                }
            }
        }
    }
}

/**
 * Draws a background box with a progress fill behind its content and calls onFinished once the
 * fill completes. The fill comes from a timer set by durationMillis or from a tap on a timed box.
 */
@Composable
fun ProgressBackgroundBox(
    backgroundColor: Color,
    progressColor: Color,
    borderStroke: BorderStroke,
    shape: Shape,
    durationMillis: Int,
    onFinished: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Fraction of the width filled, 0 to 1, kept across recompositions. A new positive duration
    // animates on from the current value rather than from 0.
    val progress = remember { Animatable(0f) }
    // Set by a tap. The duration effect clears it whenever it restarts, so each later timed bar
    // makes its own onFinished call and can be finished by a tap again.
    var finishing by remember { mutableStateOf(false) }
    // The running coroutines read the latest onFinished, so a caller passing a fresh lambda each
    // recomposition neither restarts the timer nor calls a stale callback.
    val currentOnFinished by rememberUpdatedState(onFinished)

    // Keyed only on durationMillis, so successive models with the same duration share one run, and
    // a changed duration cancels the previous run.
    LaunchedEffect(durationMillis) {
        finishing = false
        if (durationMillis <= 0) {
            // Non-positive durations clear the fill and never call onFinished from this effect.
            progress.snapTo(0f)
        } else {
            // Linear easing grows the width evenly: 3500 ms into a 7000 ms tween, half the width
            // is filled.
            progress.animateTo(
                1f,
                tween(durationMillis = durationMillis, easing = LinearEasing)
            )
            // If a tap has already set finishing, the tap effect owns the callback, so it is not
            // called twice.
            if (!finishing) currentOnFinished()
        }
    }

    // On a tap, the fill finishes with the default animation spec and then onFinished runs.
    // Starting this animation cancels the timed one, because an Animatable runs only one animation
    // at a time.
    LaunchedEffect(finishing) {
        if (finishing) {
            progress.animateTo(1f)
            currentOnFinished()
        }
    }

    Box(
        modifier = modifier
            // Tapping a timed bar completes the progress early.
            .clickable(
                enabled = durationMillis > 0
            ) {
                finishing = true
            }
            .background(backgroundColor)
            .border(borderStroke, shape)
            .drawWithContent {
                // Fill the elapsed fraction of the width behind the content.
                drawRect(
                    size = size.copy(width = progress.value * size.width),
                    color = progressColor
                )
                // Content is drawn after the fill so text and icons stay on top of it.
                drawContent()
            },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Overlays three children in one Box: exit button at the start, texts in the center and the back
 * button at the end. The texts' 56dp horizontal padding keeps them clear of the 48dp exit button.
 */
@Composable
private fun ActiveNavigation(
    model: ActiveNavigationState,
    onExitClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        ExitNavigationButton(
            onClick = onExitClick,
            modifier = Modifier.align(Alignment.CenterStart)
        )

        InternalNavigationTexts(
            touching = model.touching,
            nextStop = model.nextStop,
            etaToNextStop = model.etaToNextStop,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 56.dp)
        )

        InternalNavigationBackToNavigationButton(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 4.dp, vertical = 8.dp)
        )
    }
}

/**
 * Lays out the exit button, a reason-specific message and the back button in a row, with
 * SpaceBetween pushing the buttons to the edges.
 */
@Composable
private fun ActiveNavigationLoading(
    model: LoadingNavigationState,
    onExitClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExitNavigationButton(
            onClick = onExitClick
        )

        // Picks the message from the loading reason: rerouting shows a centered title and
        // subtitle, while finding directions and offline each show a single line.
        when (model.reason) {
            LoadingNavigationState.LoadingReason.FOR_REROUTE -> reroutingMessage(
                titleStyle = AppTheme.typography.title.medium,
                subtitleStyle = AppTheme.typography.body.emphasis,
                titleColor = AppTheme.colors.text.neutral.primary,
                subtitleColor = AppTheme.colors.text.neutral.secondary,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            LoadingNavigationState.LoadingReason.FOR_NAVIGATION -> findingDirectionsMessage(
                textStyle = AppTheme.typography.title.small,
                textColor = AppTheme.colors.text.neutral.primary
            )
            LoadingNavigationState.LoadingReason.FOR_OFFLINE -> offlineMessage(
                textStyle = AppTheme.typography.title.small,
                textColor = AppTheme.colors.text.neutral.primary
            )
        }

        // The back button takes the same padding as in ActiveNavigation, so it sits in the same
        // place in both states.
        InternalNavigationBackToNavigationButton(
            onClick = onBackClick,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
        )
    }
}
