/*
 * Lays out the navigation screen as a map with a sheet of page content over it, choosing one of
 * three arrangements by breakpoint: a bottom sheet in portrait, a half-width side panel in
 * landscape and a fixed-width side sheet on tablets. Each layout draws the map through mapContent,
 * handing it a padding lambda that reserves the area the sheet covers, then shows the current
 * NavigationPage through SheetSwitcher. Primary pages and stop details each get a
 * DraggableSheetState whose position changes, where reported, are tagged with the matching
 * NavigationSheetId. The side panel sits on the left only when the driver seating position is
 * Left, and on the right otherwise.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumedWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import bounds.SheetBounds
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.components.sheet.VerticalDraggableSheet
import com.veltavik.components.sheet.rememberDraggableSheetState
import com.veltavik.components.sheet.sheetContentAlpha
import com.veltavik.components.utils.rememberRandomKey
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.home.navigate.NavigationPage
import paddings.plus
import shapes.CircuitShape
import sheets.MapContent
import sheets.SheetOptions
import sheets.SheetSwitcherState
import sheetshape.SheetShapeState
import sheetshape.rememberSheetShapeState
import transitions.slideTransform

@Composable
fun NavigateLayout(
	sheetSwitcherState: SheetSwitcherState,
	breakpoint: Breakpoint,
	primarySheetOptions: (NavigationPage.Primary) -> SheetOptions,
	detailsSheetOptions: (NavigationPage.StopDetails) -> SheetOptions,
	primaryContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	detailsContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	mapContent: @Composable (() -> MapContent, () -> Float, SheetLocation) -> Unit,
	onSheetPositionChange: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Created above the when, so whichever layout the breakpoint selects gets this same holder
	// instance, and it stays the same one when the breakpoint changes.
	val holder = rememberSaveableStateHolder()
	when (breakpoint) {
		Breakpoint.MobilePortrait -> NavigateMobilePortraitLayout(
			sheetSwitcherState = sheetSwitcherState,
			primarySheetOptions = primarySheetOptions,
			detailsSheetOptions = detailsSheetOptions,
			primaryContent = primaryContent,
			detailsContent = detailsContent,
			mapContent = mapContent,
			onSheetPositionChange = onSheetPositionChange,
			holder = holder,
			modifier = modifier,
		)

		// The landscape layout takes no sheet options and no position callback, so
		// onSheetPositionChange is never called while in this breakpoint.
		Breakpoint.MobileLandscape -> NavigateMobileLandscapeLayout(
			sheetSwitcherState = sheetSwitcherState,
			modifier = modifier,
			primaryContent = primaryContent,
			detailsContent = detailsContent,
			holder = holder,
			mapContent = mapContent,
		)

		Breakpoint.Tablet -> NavigateTabletLayout(
			sheetSwitcherState = sheetSwitcherState,
			primaryContent = primaryContent,
			detailsContent = detailsContent,
			mapContent = mapContent,
			onSheetPositionChange = onSheetPositionChange,
			primarySheetOptions = primarySheetOptions,
			detailsSheetOptions = detailsSheetOptions,
			holder = holder,
			modifier = modifier,
		)
	}
}

@Composable
private fun NavigateMobilePortraitLayout(
	sheetSwitcherState: SheetSwitcherState,
	primarySheetOptions: (NavigationPage.Primary) -> SheetOptions,
	detailsSheetOptions: (NavigationPage.StopDetails) -> SheetOptions,
	primaryContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	detailsContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	mapContent: @Composable (() -> MapContent, () -> Float, SheetLocation) -> Unit,
	onSheetPositionChange: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit,
	holder: SaveableStateHolder,
	modifier: Modifier = Modifier,
) {
	val insets = WindowInsets.statusBars.asPaddingValues()
	val density = LocalDensity.current

	val size = remember { mutableStateOf(IntSize.Zero) }
	// The lambda is keyed only to the switcher state and reads currentSheetState() each time it is
	// called, so it follows whichever page is current without being recreated.
	val contentAlpha = remember(sheetSwitcherState) {
		{ sheetContentAlpha(sheetSwitcherState.currentSheetState()) }
	}

	BoxWithConstraints(modifier) {
		// Copies the constraint height into a local Dp so the remember keys below and the sheet
		// bound both use the same value.
		val maxHeight = maxHeight
		// The sheet is limited to half the available height. For example, 800dp available gives a
		// 400dp collapsed height.
		val collapsedHeight = maxHeight * 0.5f

		Box(modifier = Modifier
			.drawWithContent {
				// The map is drawn only while the sheet content is not fully opaque. Once the
				// alpha reaches 1 the sheet hides the map, so drawing it is skipped even though it
				// stays composed.
				val alpha = sheetContentAlpha(sheetSwitcherState.currentSheetState())
				if (alpha < 1f) {
					drawContent()
				}
			}
		) {
			// The padding lambda reads size.value and converts it to dp when called, so it sees
			// the latest measured sheet height. The MutableState object itself is the key, so the
			// lambda is not rebuilt on every resize.
			val mapContentPadding = remember(density, size, maxHeight, collapsedHeight, insets) {
				{
					// The bottom padding is the smaller of the sheet height and the collapsed
					// height. With 400dp collapsed, a 600dp sheet reserves 400dp and a 250dp sheet
					// reserves 250dp.
					val sheetHeight = with(density) { size.value.height.toDp() }
					MapContent.Mobile(
						insets.plus(PaddingValues.Absolute(bottom = minOf(sheetHeight, collapsedHeight))),
					)
				}
			}
			// The map's alpha is the complement of the sheet content alpha, so as the sheet
			// content fades in the map fades out.
			mapContent(
				mapContentPadding,
				{ 1f - sheetContentAlpha(sheetSwitcherState.currentSheetState()) },
				SheetLocation.Bottom,
			)
		}

		SheetSwitcher(
			state = sheetSwitcherState,
			dragHandleAlignment = Alignment.BottomStart,
			holder = holder,
			modifier = Modifier
				.align(Alignment.BottomStart)
				.onSizeChanged { size.value = it },
			transitionSpec = { fadeIn() with fadeOut() },
		) { page ->
			when (page) {
				is NavigationPage.Primary -> {
					// Each page branch creates its own sheet state with its own key. Its callback
					// forwards every position change tagged as the primary sheet.
					val state = rememberDraggableSheetState(rememberRandomKey()) { position, reason ->
						onSheetPositionChange(NavigationSheetId.Primary, position, reason)
					}
					// collapsedHeight is passed as a raw Float and is used as the second value of
					// the sheet's bounds.
					PortraitModeSheet(
						state = state,
						options = primarySheetOptions(page),
						maxHeight = collapsedHeight.value,
					) {
						primaryContent(
							page,
							contentAlpha,
							state,
							null,
						)
					}
				}

				is NavigationPage.StopDetails -> {
					val state = rememberDraggableSheetState(rememberRandomKey()) { position, reason ->
						onSheetPositionChange(NavigationSheetId.Details, position, reason)
					}
					PortraitModeSheet(
						state = state,
						options = detailsSheetOptions(page),
						maxHeight = collapsedHeight.value,
					) {
						detailsContent(
							page,
							contentAlpha,
							state,
							null,
						)
					}
				}
			}
		}
	}
}

@Composable
private fun NavigateMobileLandscapeLayout(
	sheetSwitcherState: SheetSwitcherState,
	modifier: Modifier = Modifier,
	primaryContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	detailsContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	holder: SaveableStateHolder,
	mapContent: @Composable (() -> MapContent, () -> Float, SheetLocation) -> Unit,
) {
	// Covers the status bars plus only the bottom navigation bar. The side navigation bars are
	// applied as padding on the outer Box instead.
	val insets = WindowInsets.statusBars
		.union(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
		.asPaddingValues()

	val sheetMode = LocalDriverSeatingPosition.current
	val sheetLocation = when (sheetMode) {
		DriverSeatingPosition.Left -> SheetLocation.Left
		else -> SheetLocation.Right
	}

	val density = LocalDensity.current
	val size = remember { mutableStateOf(IntSize.Zero) }

	// The map padding is placed on the side the panel occupies and equals the panel's measured
	// width, converted from px to dp. For example, a 540px panel at density 2.75 reserves about
	// 196dp.
	val mapContentPadding = remember(density, insets, sheetLocation, size) {
		{
			val panelPaddings = when (sheetLocation) {
				SheetLocation.Left -> PaddingValues.Absolute(left = with(density) { size.value.width.toDp() })
				else -> PaddingValues.Absolute(right = with(density) { size.value.width.toDp() })
			}
			MapContent.Mobile(insets.plus(panelPaddings))
		}
	}

	Box(
		modifier = modifier.windowInsetsPadding(
			WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal),
		)
	) {
		// Both states are created outside SheetSwitcher, so they persist across page switches.
		// Their callbacks are empty, so drags here report nothing.
		val primarySheetState = rememberDraggableSheetState(rememberRandomKey()) { _, _ -> }
		val detailsSheetState = rememberDraggableSheetState(rememberRandomKey()) { _, _ -> }
		// The map always gets full alpha in landscape because the panel never covers it entirely.
		mapContent(mapContentPadding, { 1f }, sheetLocation)
		SheetSwitcher(
			state = sheetSwitcherState,
			dragHandleAlignment = Alignment.TopStart,
			holder = holder,
			modifier = Modifier
				.align(
					when (sheetLocation) {
						// The panel takes half the width on the driver's side, and its measured
						// size feeds the map padding above.
						SheetLocation.Left -> AbsoluteAlignment.TopLeft
						else -> AbsoluteAlignment.TopRight
					},
				)
				.fillMaxWidth(0.5f)
				.onSizeChanged { size.value = it },
			transitionSpec = {
				val direction = when (sheetLocation) {
					// Pages slide toward the edge where the panel is docked.
					SheetLocation.Left -> AnimatedContentScope.SlideDirection.Left
					else -> AnimatedContentScope.SlideDirection.Right
				}
				slideTransform(direction, spring(stiffness = 200f)).apply {
					// Details slide in above the primary sheet
					targetContentZIndex = if (targetState is NavigationPage.StopDetails) 1f else 0f
				}
			},
		) { page ->
			when (page) {
				is NavigationPage.Primary -> LandscapeSheet {
					// Content alpha is fixed at 1 in landscape, since the sheet state here does
					// not drive fading.
					primaryContent(
						page,
						{ 1f },
						primarySheetState,
						null,
					)
				}

				is NavigationPage.StopDetails -> LandscapeSheet {
					detailsContent(
						page,
						{ 1f },
						detailsSheetState,
						null,
					)
				}
			}
		}
	}
}

@Composable
private fun NavigateTabletLayout(
	sheetSwitcherState: SheetSwitcherState,
	primaryContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	detailsContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
	mapContent: @Composable (() -> MapContent, () -> Float, SheetLocation) -> Unit,
	onSheetPositionChange: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit,
	primarySheetOptions: (NavigationPage.Primary) -> SheetOptions,
	detailsSheetOptions: (NavigationPage.StopDetails) -> SheetOptions,
	holder: SaveableStateHolder,
	modifier: Modifier = Modifier,
) {
	// Unlike landscape, this unions the navigation bars on every side.
	val insets = WindowInsets.statusBars.union(
		WindowInsets.navigationBars,
	).asPaddingValues()
	// The tablet sheet has a fixed width, so the map padding below needs no measurement.
	val sheetWidth = 375.dp
	val sheetMode = LocalDriverSeatingPosition.current
	val sheetLocation = when (sheetMode) {
		DriverSeatingPosition.Left -> SheetLocation.Left
		else -> SheetLocation.Right
	}

	val mapContentPadding = remember(insets, sheetLocation, sheetWidth) {
		{
			val panelPaddings = when (sheetLocation) {
				SheetLocation.Left -> PaddingValues.Absolute(left = sheetWidth)
				else -> PaddingValues.Absolute(right = sheetWidth)
			}
			// The padding lambda reserves exactly the 375dp sheet width on the sheet's side, plus
			// the inset padding.
			MapContent.Tablet(insets.plus(panelPaddings))
		}
	}

	Box(modifier = modifier) {
		mapContent(mapContentPadding, { 1f }, sheetLocation)
		SheetSwitcher(
			state = sheetSwitcherState,
			dragHandleAlignment = Alignment.TopStart,
			holder = holder,
			modifier = Modifier
				.width(sheetWidth)
				.align(
					when (sheetLocation) {
						SheetLocation.Left -> AbsoluteAlignment.TopLeft
						else -> AbsoluteAlignment.TopRight
					},
				),
			transitionSpec = {
				val direction = when (sheetLocation) {
					SheetLocation.Left -> AnimatedContentScope.SlideDirection.Left
					else -> AnimatedContentScope.SlideDirection.Right
				}
				slideTransform(direction, spring(stiffness = 200f)).apply {
					// Details slide in above the primary sheet
					targetContentZIndex = if (targetState is NavigationPage.StopDetails) 1f else 0f
				}
			},
		) { page ->
			when (page) {
				is NavigationPage.Primary -> {
					// As in portrait, each page gets its own state, and its position changes are
					// forwarded with the matching sheet id.
					val state = rememberDraggableSheetState(rememberRandomKey()) { position, reason ->
						onSheetPositionChange(NavigationSheetId.Primary, position, reason)
					}
					// On tablets the alpha follows this page's own sheet state rather than the
					// switcher's current sheet.
					val contentAlpha = remember(state) { { sheetContentAlpha(state) } }
					TabletModeSheet(
						state = state,
						options = primarySheetOptions(page),
					) {
						primaryContent(page, contentAlpha, state, null)
					}
				}

				is NavigationPage.StopDetails -> {
					val state = rememberDraggableSheetState(rememberRandomKey()) { position, reason ->
						onSheetPositionChange(NavigationSheetId.Details, position, reason)
					}
					val contentAlpha = remember(state) { { sheetContentAlpha(state) } }
					TabletModeSheet(
						state = state,
						options = detailsSheetOptions(page),
					) {
						detailsContent(
							page,
							contentAlpha,
							state,
							null,
						)
					}
				}
			}
		}
	}
}

/**
 * A plain full-size surface used as the landscape panel. It fills the half-width box that
 * SheetSwitcher is given.
 */
@Composable
private fun LandscapeSheet(
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit,
) {
	CircuitSurface(
		modifier = modifier.fillMaxSize(),
		shape = CircuitShape.ExtraBottomSheet,
		color = LocalCircuitColors.current.content.surface.containerColor,
		elevation = 24.dp,
		content = content,
	)
}


/**
 * Wraps VerticalDraggableSheet for the portrait bottom sheet. The status bar inset is marked
 * consumed for the content, only the top corners stay rounded, and the navigation bar height is
 * added as bottom padding inside the sheet so the content clears it.
 */
@Composable
private fun PortraitModeSheet(
	state: DraggableSheetState,
	options: SheetOptions,
	maxHeight: Float,
	modifier: Modifier = Modifier,
	shapeState: SheetShapeState = rememberSheetShapeState(state),
	content: @Composable () -> Unit,
) {
	val insets = WindowInsets.statusBars.asPaddingValues()
	val navigationInsets = WindowInsets.navigationBars.asPaddingValues()

	val sheetModifier = modifier
		.consumedWindowInsets(WindowInsets.statusBars)

	VerticalDraggableSheet(
		state = state,
		modifier = sheetModifier,
		isDismissible = options.isDismissible,
		shape = CircuitShape.TopBottomSheet.copy(
			bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize,
		),
		reduceShapeOnTransition = false,
		bounds = SheetBounds(insets.calculateTopPadding() + 24.dp, maxHeight),
		shapeState = shapeState,
		content = {
			Box(Modifier.padding(bottom = navigationInsets.calculateBottomPadding())) {
				content()
			}
		},
	)
}

/**
 * The tablet sheet is inset by the status and navigation bars and then by a 16dp margin. Unlike
 * the portrait sheet, it passes reduceShapeOnTransition as true and keeps the default shape and
 * bounds.
 */
@Composable
private fun TabletModeSheet(
	state: DraggableSheetState,
	options: SheetOptions,
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit,
) {
	VerticalDraggableSheet(
		state = state,
		modifier = modifier
			.statusBarsPadding()
			.navigationBarsPadding()
			.padding(16.dp),
		isDismissible = options.isDismissible,
		reduceShapeOnTransition = true,
		content = content,
	)
}

/**
 * Maps a page to the same NavigationSheetId that the layouts attach to its position callbacks. The
 * when has no else branch, so as an expression it must cover every NavigationPage subtype.
 */
fun NavigationPage.toSheetId(): NavigationSheetId {
	return when (this) {
		is NavigationPage.Primary -> NavigationSheetId.Primary
		is NavigationPage.StopDetails -> NavigationSheetId.Details
	}
}
