package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.kit.compose.padding.padding
import com.veltavik.ui.home.editroute.map.MapFabState

/**
 * The bottom content of the in-app navigation, adapting its paddings to [breakpoint].
 *
 * @param mapFabState The state shown in the alert bar; nothing is shown while it is null.
 * @param breakpoint Selects the horizontal padding and the minimum height of the alert bar.
 * @param onWarningFinished Forwarded to [InternalNavigationAlertBar].
 * @param onBackToNavigationClick Forwarded to [InternalNavigationAlertBar].
 * @param onExitNavigationClick Forwarded to [InternalNavigationAlertBar].
 * @param modifier The [Modifier] to be applied to this composable.
 * @param paddingValuesProvider Provides the outer [PaddingValues] whose start, end and bottom paddings are applied.
 */
@Composable
fun InternalNavigationBottomContent(
	mapFabState: MapFabState?,
	breakpoint: Breakpoint,
	onWarningFinished: () -> Unit,
	onBackToNavigationClick: () -> Unit,
	onExitNavigationClick: () -> Unit,
	modifier: Modifier = Modifier,
	paddingValuesProvider: () -> PaddingValues,
) {
	val layoutDirection = LocalLayoutDirection.current

	// Used as the alert bar's minimum height, not as padding; Dp.Unspecified in portrait leaves
	// the height unconstrained.
	val viewHorizontalPadding = when (breakpoint) {
		Breakpoint.MobilePortrait -> Dp.Unspecified
		Breakpoint.MobileLandscape,
		Breakpoint.Tablet -> 40.dp
	}

	// Extra start and end inset added on top of the provider's paddings, e.g. a 16 dp provider
	// start on a tablet gives 96 dp.
	val alertHorizontalPadding = when (breakpoint) {
		Breakpoint.MobilePortrait -> 0.dp
		Breakpoint.MobileLandscape -> 16.dp
		Breakpoint.Tablet -> 80.dp
	}

	// Start and end paddings of the provider, widened by the alert padding.
	val contentPaddingValuesProvider = remember(paddingValuesProvider, layoutDirection, alertHorizontalPadding) {
		{
			// The provider is read inside the lambda, so padding changes reach layout without
			// recomposing this function.
			val padding = paddingValuesProvider()
			PaddingValues(
				start = padding.calculateStartPadding(layoutDirection) + alertHorizontalPadding,
				end = padding.calculateEndPadding(layoutDirection) + alertHorizontalPadding,
			)
		}
	}

	Box(
		modifier = modifier
			.fillMaxWidth()
			.padding(contentPaddingValuesProvider),
		contentAlignment = Alignment.Center,
	) {
		// Content stays visible while the state is non-null and animates out when it becomes null.
		AnimatedVisibilityNotNull(
			mapFabState,
			enter = expandVertically(),
			exit = shrinkVertically(),
		) { targetState ->
			val alertContentPaddingValuesProvider = remember(breakpoint, paddingValuesProvider) {
				{
					// Only portrait passes the provider's bottom padding to the alert bar;
					// landscape and tablet give it none.
					when (breakpoint) {
						Breakpoint.MobilePortrait -> {
							PaddingValues(bottom = paddingValuesProvider().calculateBottomPadding())
						}
						Breakpoint.MobileLandscape, Breakpoint.Tablet -> {
							PaddingValues()
						}
					}
				}
			}

			// The width is capped at 540 dp so the bar stays narrow on wide screens, and the Box
			// centres it.
			InternalNavigationAlertBar(
				mapFabState = targetState,
				onWarningFinished = onWarningFinished,
				onBackToNavigationClick = onBackToNavigationClick,
				onExitNavigationClick = onExitNavigationClick,
				modifier = Modifier
					.heightIn(min = viewHorizontalPadding)
					.widthIn(max = 540.dp),
				paddingValuesProvider = alertContentPaddingValuesProvider,
			)
		}
	}
}
