/*
 * Provides a shared composable lambda that draws the close drawable as a 24dp icon tinted with the
 * theme's primary icon colour.
 */
package com.veltavik.components.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

/**
 * Padding comes before size, so the icon takes 56dp overall: 16dp on each side of a 24dp glyph.
 */
internal val closeIconLambda: @Composable () -> Unit = {
	Icon(
		painter = painterResource(R.drawable.close),
		contentDescription = null,
		modifier = Modifier
			.padding(16.dp)
			.size(24.dp),
		tint = AppTheme.colors.content.icon.primary,
	)
}
