/*
 * Renders a maneuver message inside an animated visibility block.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Shows the text unchanged in the medium body style; the receiver lets it be called only inside
 * animated visibility content.
 */
@Composable
internal fun AnimatedVisibilityScope.maneuverMessageText(targetText: String) {
	// No maxLines or overflow is set, so a long message wraps onto as many lines as it needs.
	Text(
		text = targetText,
		style = AppTheme.typography.body.medium,
	)
}
