/*
 * Chooses what to draw above the map toolbar from a HeaderState, cross-fading when the state's
 * subtype changes. The hidden and back states only reserve vertical space. The default state shows
 * the exit-navigation close button, and the navigation state shows the internal navigation header
 * with the state's data.
 */
package com.veltavik.ui.home.editroute.map.toolbars.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.editroute.map.toolbars.navigation.InternalNavigationHeader

import da.NativeHeaderState

@Composable
internal fun MapToolbarHeader(
	header: HeaderState,
	breakpoint: Breakpoint,
	topPadding: Dp,
	nativeHeaderState: NativeHeaderState,
	onExitNavigationClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The content key is the state's class, so a new instance of the same subtype, such as a
	// navigation state with fresh data, updates in place without a fade; only a change of subtype
	// animates.
	AnimatedContent(
		targetState = header,
		modifier = modifier,
		transitionSpec = { fadeIn() togetherWith fadeOut() },
		label = "Map toolbar header",
		contentKey = { it::class }
	) { targetState ->
		when (targetState) {
			is HeaderState.HeaderStateHidden -> Spacer(Modifier.fillMaxWidth().height(topPadding))
			is HeaderState.HeaderStateBack -> {
				// The minimum height is taken from the native header's current size, and heightIn
				// still lets the spacer grow past it.
				Spacer(Modifier.fillMaxWidth().heightIn(min = nativeHeaderState.size.value.height))
			}

			is HeaderState.HeaderStateDefault -> {
				// ExitNavigationHeader checks the breakpoint again, so on anything but mobile
				// portrait this branch draws nothing; topPadding becomes its top inset on top of
				// its own 12 dp margin.
				ExitNavigationHeader(
					breakpoint = breakpoint,
					insetPaddingProvider = {
						PaddingValues(top = topPadding)
					},
					onExitNavigationClick = onExitNavigationClick
				)
			}
			
			is HeaderState.HeaderStateNavigation -> {
				InternalNavigationHeader(
					data = targetState.state,
					insetPaddingProvider = { PaddingValues(top = topPadding) },
					modifier = Modifier.fillMaxWidth()
				)
			}
			else -> { }
		}
	}
}
