/*
 * Draws a 24dp check indicator whose filled circle grows from nothing when checked and shrinks
 * away when unchecked. A float animated between 0 and 1 drives the scale of the filled icon, while
 * the outline ring stays at full size beneath it; both tints come from the theme colors read
 * through LocalCircuitColors.
 */
package com.veltavik.kit.compose.inputs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors

@Composable
fun CheckIcon(
    checked: Boolean,
    modifier: Modifier = Modifier,
    spec: AnimationSpec<Float> = spring(
        stiffness = 500f,
    ),
) {
    // The target is 1f when checked and 0f otherwise; if checked flips mid-animation, the
    // animation turns toward the new target from the value it has reached.
    val state = animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = spec,
    )

    // The checked circle scales in over the unchecked ring.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // Drawn first so it lies underneath, and never scaled, so the ring shows in both states.
        Icon(
            imageVector = Icons.Default.RadioButtonUnchecked,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalCircuitColors.current.background.base.primary,
        )
        // scale pivots on the center, so at 0 nothing is drawn and at 0.5 a 12dp disc sits
        // centered on the ring.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .scale(state.value),
            tint = LocalCircuitColors.current.background.accent.primary,
        )
    }
}
