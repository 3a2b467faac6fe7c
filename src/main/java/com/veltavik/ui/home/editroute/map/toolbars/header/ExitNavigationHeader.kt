/*
 * Draws a close button in the top-start corner of a full-width box and calls the given callback
 * when it is tapped. The outer composable checks the breakpoint first and returns early, emitting
 * nothing, unless it is mobile portrait. Otherwise it passes everything to the content composable,
 * which pads the box by the supplied insets plus a fixed margin.
 */
package com.veltavik.ui.home.editroute.map.toolbars.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.veltavik.R
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.kit.compose.base.CircuitSurface

import com.veltavik.kit.compose.padding.plus

import com.veltavik.kit.compose.theme.AppTheme

@Composable
internal fun ExitNavigationHeader(
	breakpoint: Breakpoint,
	insetPaddingProvider: () -> PaddingValues,
	onExitNavigationClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Only shown on the mobile portrait breakpoint
	if (breakpoint != Breakpoint.MobilePortrait) return
	
	ExitNavigationHeaderContent(
		insetPaddingProvider = insetPaddingProvider,
		onExitNavigationClick = onExitNavigationClick,
		modifier = modifier
	)
}

@Composable
internal fun ExitNavigationHeaderContent(
	insetPaddingProvider: () -> PaddingValues,
	onExitNavigationClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The inset provider is called during composition, and its result is added to 12 dp on every
	// side; with a top inset of 24 dp, the top offset becomes 36 dp and each other side stays at
	// 12 dp.
	Box(
		modifier = modifier
			.padding(insetPaddingProvider() + PaddingValues(12.dp))
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart
	) {
		// The click handler is on the surface rather than the icon, so the 12 dp padding around
		// the icon is tappable too.
		CircuitSurface(
			modifier = Modifier
				.align(Alignment.TopStart)
				.clickable { onExitNavigationClick() },
			shape = AppTheme.shapes.small,
			color = AppTheme.colors.surface.primary.base,
			contentColor = AppTheme.colors.content.primary.main,
			elevation = 4.dp
		) {
			// The tint reads the ambient LocalContentColor, so the icon follows whatever content
			// color is in effect inside the surface.
			Icon(
				modifier = Modifier.padding(12.dp),
				painter = painterResource(R.drawable.ic_close),
				contentDescription = null,
				tint = LocalContentColor.current
			)
		}
	}
}
