/*
 * A decorative chevron badge: the glyph is tinted with the primary content colour over a circle of
 * the primary surface colour.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Draws an up chevron on a circular primary surface, padded by 8 dp on every side; it has no
 * content description, so accessibility services skip it.
 */
@Composable
internal fun circledChevronUpIcon() {
	// Background comes before padding, so the circle covers the glyph plus its 8 dp ring. Swapping
	// the two would shrink the circle down to the glyph itself.
	Icon(
		painter = painterResource(id = R.drawable.chevron_up),
		contentDescription = null,
		modifier = Modifier
			.background(
				color = AppTheme.colors.surface.primary.main,
				shape = AppTheme.shapes.circle
			)
			.padding(all = 8.dp),
		tint = AppTheme.colors.content.primary.main,
	)
}
