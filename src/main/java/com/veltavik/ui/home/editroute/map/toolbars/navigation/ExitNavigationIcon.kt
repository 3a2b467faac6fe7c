/*
 * A labelled exit icon, unlike the decorative chevron, so screen readers announce it as a button
 * label.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Draws the exit-navigation icon at a fixed 24 dp, tinted with the primary content colour; the
 * string resource gives it an accessible label.
 */
@Composable
internal fun exitNavigationIcon() {
	// vectorResource requires the drawable to be a vector resource. The fixed 24 dp size overrides
	// the drawable's own intrinsic size.
	Icon(
		imageVector = ImageVector.vectorResource(id = R.drawable.exit_navigation),
		contentDescription = stringResource(R.string.exit_navigation_button),
		modifier = Modifier.size(24.dp),
		tint = AppTheme.colors.content.primary.main,
	)
}
