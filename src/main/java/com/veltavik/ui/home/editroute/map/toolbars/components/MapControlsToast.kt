/*
 * Shows a short text toast over the map controls that fades and slides in horizontally, then
 * reverses on the way out. AnimatedMapControlsActionToast turns a fixed 40dp distance into a pixel
 * offset signed by layout direction. It then passes the nullable toast to the aliased
 * AnimatedVisibility call, whose content draws the toast's text through MapControlsActionToast.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.veltavik.components.animations.AnimatedVisibilityNotNull as AnimatedVisibility
import com.veltavik.components.compose.dpToPx
import com.veltavik.kit.compose.base.CircuitSurface

import com.veltavik.kit.compose.theme.AppTheme

import kotlin.math.roundToInt


@Composable
fun AnimatedMapControlsActionToast(
    toast: MapControlsToast?,
    modifier: Modifier = Modifier,
) {
    // Read during composition so the slide offset flips whenever the layout direction changes.
    val direction = LocalLayoutDirection.current
    // The toast slides in from and out to the trailing side
    val xOffset = dpToPx(40.dp).run {
        // Example: if 40dp converts to 100px, Ltr gives +100 (starting to the right of the resting
        // position) and Rtl gives -100 (to the left).
        val directionOffset = when (direction) {
            LayoutDirection.Ltr -> 1
            LayoutDirection.Rtl -> -1
        }
        (this * directionOffset).roundToInt()
    }
    // Fade and slide are joined with +, so they run together for 150 ms. Enter decelerates with
    // LinearOutSlowIn, while exit accelerates with FastOutLinearIn and leaves toward the same
    // offset it came from.
    AnimatedVisibility(
        targetState = toast,
        modifier = modifier,
        enter = fadeIn(
            tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing,
            )
        ) + slideInHorizontally(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetX = { xOffset }
        ),
        exit = fadeOut(
            tween(
                durationMillis = 150,
                easing = FastOutLinearInEasing,
            )
        ) + slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 150,
                easing = FastOutLinearInEasing
            ),
            targetOffsetX = { xOffset },
        ),
        content = {
            MapControlsActionToast(it.text)
        }
    )
}

@Composable
fun MapControlsActionToast(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The background keeps 0.9 alpha, so the map stays faintly visible behind the toast.
    CircuitSurface(
        modifier = modifier,
        shape = AppTheme.shapes.small,
        color = AppTheme.current.background.content.faint.copy(alpha = 0.9f),
    ) {
        // The 48dp minimum height keeps a single short line from producing a thin toast, and the
        // text stays centred in it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .heightIn(min = 48.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier,
                color = AppTheme.current.foreground.content.idle,
                style = AppTheme.typography.default.caption,
            )
        }
    }
}
