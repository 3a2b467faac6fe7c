/*
 * Draws the re-center button as a CircuitCard with a 1dp border in the neutral theme border color,
 * and passes the stored click callback to it. Its shape is composable content that receives an
 * AnimatedVisibilityScope, so it fits where animated-visibility content is expected.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme
import com.veltavik.kit.compose.base.CircuitCard

internal class ReCenterButtonContent(
    private val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        val border = BorderStroke(
            1.dp,
            AppTheme.colors.border.neutral.border
        )
        CircuitCard(
            onClick,
            Modifier,
            border = border,
            content = {}
        )
    }
}
