/*
 * Draws the map overlay for choosing an exact location: a pin fixed at the centre of the padded
 * area, an onboarding toast at the bottom and, on some breakpoints, a close button at the top
 * start. The pin image comes from the object returned by bitmapSource, which is read once, and is
 * rebuilt whenever the pin location changes; in inspection mode a drawable resource is used
 * instead. FloatingPin stacks an animated shadow under an animated pin image, and both are driven
 * by the same lifted flag, so lifting narrows the shadow and raises the pin together.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.dpToPx
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.padding.padding
import com.veltavik.ui.home.editroute.map.SelectExactLocationMapState
import com.veltavik.ui.home.editroute.map.toolbars.components.CloseButton
import com.veltavik.ui.home.editroute.map.toolbars.components.SelectExactLocationOnboardingToast

import com.eltavo.route_optimiser.R

import y9.TimeWindowEdit

@Composable
fun SelectExactLocationMapOverlay(
    state: SelectExactLocationMapState,
    contentPadding: () -> PaddingValues,
    bitmapSource: () -> TimeWindowEdit?,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layoutDirection = LocalLayoutDirection.current
    // bitmapSource is called only on the first composition, so later changes to what it would
    // return are not picked up.
    val circuitContext = remember { bitmapSource() }
    // Stays null until the effect below has set it, and the pin is not drawn while it is null.
    val painter = remember { mutableStateOf<Painter?>(null) }

    // In inspection mode this resource painter takes priority over any rendered bitmap.
    val inspectionPainter = if (LocalInspectionMode.current) {
        painterResource(R.drawable.pin_blue_focus_w1_no_shadow)
    } else {
        null
    }

    // Keyed on the location, so the effect runs again each time the pin moves; a null at any step
    // of the chain leaves the painter null, which hides the pin.
    LaunchedEffect(state.pin.location) {
        painter.value = inspectionPainter ?: circuitContext?.renderPin(state.pin.location)?.bitmap?.asImageBitmap()?.let(::BitmapPainter)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding {
                // Start/end padding is resolved against the current layout direction.
                contentPadding().let { PaddingValues(it.calculateStartPadding(layoutDirection), it.calculateTopPadding(), it.calculateEndPadding(layoutDirection), it.calculateBottomPadding()) }
            },
        contentAlignment = Alignment.TopStart
    ) {
        state.pin.run {
            if (isPinVisible && painter.value != null) {
                // The non-null assertion relies on the null check in the line above.
                FloatingPin(enabled = isLifted, painter = painter.value!!, modifier = Modifier.align(Alignment.Center))
            }
        }
        SelectExactLocationOnboardingToast(state.onboarding, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp))
        // The close button appears only on the MobilePortrait and Tablet breakpoints; other
        // breakpoints get no close button from this overlay.
        if (LocalBreakpoint.current == Breakpoint.MobilePortrait || LocalBreakpoint.current == Breakpoint.Tablet) {
            CloseButton(modifier = Modifier.align(Alignment.TopStart), onClick = onCloseClick, visible = true)
        }
    }
}

@Composable
fun FloatingPin(enabled: Boolean, painter: Painter, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        DropShadow(enabled = enabled)
        Pin(enabled = enabled, painter = painter)
    }
}

@Composable
fun DropShadow(enabled: Boolean, modifier: Modifier = Modifier) {
    // When lifted, the shadow animates from 24dp down to 8dp wide, while its height stays at 8dp.
    val shadowWidth by animateDpAsState(
        targetValue = if (enabled) 8.dp else 24.dp,
        label = "Floating Pin Shadow Width"
    )
    Canvas(
        modifier = modifier.size(width = shadowWidth, height = 8.dp)
    ) {
        drawOval(color = Color.Black.copy(alpha = 0.4f))
    }
}

@Composable
fun Pin(enabled: Boolean, painter: Painter, modifier: Modifier = Modifier) {
    val density = LocalDensity.current.density
    // 4 * density is 4dp expressed in pixels, and dpToPx(1.dp) is subtracted from it; at density 2
    // this starts from 8px.
    val defaultOffset = 4 * density - dpToPx(1.dp)
    // A negative y offset moves the image up, so lifting raises the pin by a further dpToPx(8.dp).
    val targetOffset = if (enabled) {
        defaultOffset - dpToPx(8.dp)
    } else {
        defaultOffset
    }

    val dropOffset by animateFloatAsState(targetOffset, label = "Floating Pin Offset")
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .offset { IntOffset(0, (dropOffset + (-painter.intrinsicSize.height / 2)).toInt()) },
    )
}
