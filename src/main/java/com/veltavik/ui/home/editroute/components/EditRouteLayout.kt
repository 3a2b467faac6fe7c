/*
 * Lays out the edit-route screen as a map with route sheets above it, and picks one of three
 * arrangements from the breakpoint. EditRouteLayout only dispatches. Each arrangement draws
 * mapContent first and then a SheetSwitcher, which animates between pages as sheetSwitcherState
 * changes and renders each page through the caller's content lambdas. The map receives a padding
 * lambda that keeps its area clear of the sheet: a fixed 375dp side panel on tablet, a measured
 * half-width panel in landscape, or a bottom reservation from the measured sheet height in
 * portrait. In the tablet and portrait arrangements, sheet drags are reported through
 * onSheetPositionChange, tagged with an EditRouteSheetId.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.navigate.components.SheetLocation
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import com.veltavik.components.compose.consumedWindowInsets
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
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.compose.rememberRandomKey
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.InsetTopBottomLayout
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.components.sheet.VerticalDraggableSheet
import com.veltavik.components.sheet.expandFraction
import com.veltavik.components.sheet.rememberDraggableSheetState
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.home.editroute.EditRoutePage
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import com.veltavik.kit.compose.padding.plus
import app.ui.layout.HandleSpacing
import app.ui.mapcontent.MapContentPadding
import app.ui.mapcontent.SheetOptions
import app.ui.mapcontent.SheetSwipeState
import app.theme2.CircuitShapes

@Composable
internal fun EditRouteLayout(
  sheetSwitcherState: SheetSwipeState,
  breakpoint: Breakpoint,
  primarySheetOptions: (page: EditRoutePage.Primary) -> SheetOptions,
  detailsSheetOptions: (page: EditRoutePage.RouteStepDetails) -> SheetOptions,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  mapContent: @Composable (
    contentPadding: () -> MapContentPadding,
    reversePaddingMapImpact: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  internalNavigationHeaderContent: @Composable () -> Unit,
  onSheetPositionChange: (
    sheetId: EditRouteSheetId,
    targetPosition: DraggableSheetPosition,
    reason: SheetPositionChangeReason,
  ) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The holder is remembered here, above the breakpoint branch. Whichever arrangement is active
  // therefore receives the same holder instance as its SheetSwitcher saved-state holder, including
  // after the breakpoint changes.
  val saveableStateHolder = rememberSaveableStateHolder()

  when (breakpoint) {
    Breakpoint.MobilePortrait -> EditRouteMobilePortraitLayout(
      sheetSwitcherState = sheetSwitcherState,
      primarySheetOptions = primarySheetOptions,
      detailsSheetOptions = detailsSheetOptions,
      primaryContent = primaryContent,
      detailsContent = detailsContent,
      mapContent = mapContent,
      onSheetPositionChange = onSheetPositionChange,
      internalNavigationHeaderContent = internalNavigationHeaderContent,
      saveableStateHolder = saveableStateHolder,
      modifier = modifier,
    )

    // Landscape takes neither sheet options nor onSheetPositionChange, so its sheets never report
    // position changes to the caller.
    Breakpoint.MobileLandscape -> EditRouteMobileLandscapeLayout(
      sheetSwitcherState = sheetSwitcherState,
      primaryContent = primaryContent,
      detailsContent = detailsContent,
      mapContent = mapContent,
      internalNavigationHeaderContent = internalNavigationHeaderContent,
      saveableStateHolder = saveableStateHolder,
      modifier = modifier,
    )

    Breakpoint.Tablet -> EditRouteTabletLayout(
      sheetSwitcherState = sheetSwitcherState,
      primaryContent = primaryContent,
      detailsContent = detailsContent,
      mapContent = mapContent,
      onSheetPositionChange = onSheetPositionChange,
      primarySheetOptions = primarySheetOptions,
      detailsSheetOptions = detailsSheetOptions,
      internalNavigationHeaderContent = internalNavigationHeaderContent,
      saveableStateHolder = saveableStateHolder,
      modifier = modifier,
    )
  }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun EditRouteTabletLayout(
  sheetSwitcherState: SheetSwipeState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    primaryPageTransitionFloat: () -> Float,
    sheetState: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  mapContent: @Composable (
    contentPadding: () -> MapContentPadding,
    reversePaddingMapImpact: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  onSheetPositionChange: (
    sheetId: EditRouteSheetId,
    targetPosition: DraggableSheetPosition,
    reason: SheetPositionChangeReason,
  ) -> Unit,
  primarySheetOptions: (page: EditRoutePage.Primary) -> SheetOptions,
  detailsSheetOptions: (page: EditRoutePage.RouteStepDetails) -> SheetOptions,
  saveableStateHolder: SaveableStateHolder,
  internalNavigationHeaderContent: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The status bar insets are unioned with the navigation bar insets on every side, and the result
  // becomes the base of the map padding.
  val windowPadding = WindowInsets.statusBars.union(
    WindowInsets.navigationBars,
  ).asPaddingValues()

  // This single value sets both the SheetSwitcher width and the map's horizontal padding, so the
  // map's clear area always matches the sheet column.
  val sheetWidth = 375.dp

  // The sheet sits on the driver's side: LeftSideOfVehicle gives Left, and any other seating
  // position gives Right.
  val sheetLocation =
    if (LocalDriverSeatingPosition.current == DriverSeatingPosition.LeftSideOfVehicle) SheetLocation.Left else SheetLocation.Right

  // The lambda is not remembered, so it is rebuilt on each recomposition. mapContent calls it to
  // get the padding. For a Left sheet, the window padding is combined with 375dp of absolute left
  // padding, and for a Right sheet with 375dp of right padding.
  val contentPadding = {
    val horizontalPaddings = when (sheetLocation) {
      SheetLocation.Left -> PaddingValues.Absolute(left = sheetWidth)
      else -> PaddingValues.Absolute(right = sheetWidth)
    }

    MapContentPadding(
      padding = windowPadding + horizontalPaddings,
      internalNavigationHeaderPaddingOnly = PaddingValues(),
      coverType = MapContentCoverType.Inset,
    )
  }

  Box(modifier, contentAlignment = Alignment.TopStart) {
    // On tablet the reverse-padding influence is always 0, unlike portrait, where it follows the
    // switcher's swipe progress.
    mapContent(contentPadding, { 0f }, sheetLocation)

    val isLeft = sheetLocation == SheetLocation.Left

    SheetSwitcher(
      state = sheetSwitcherState,
      contentAlignment = Alignment.TopStart,
      savedStateHolder = saveableStateHolder,
      transitionSpec = {
        val slideDirection = when (sheetLocation) {
          SheetLocation.Left -> AnimatedContentTransitionScope.SlideDirection.Left
          else -> AnimatedContentTransitionScope.SlideDirection.Right
        }
        slideTransform(slideDirection, spring(stiffness = 200f)).apply {
          // A details page draws above the primary page while it animates in, so it covers the
          // page it replaces. Any other target page gets z-index 0.
          targetContentZIndex = if (targetState is EditRoutePage.RouteStepDetails) 1f else 0f
        }
      },
      modifier = Modifier
        .width(sheetWidth)
        .align(if (isLeft) AbsoluteAlignment.TopLeft else AbsoluteAlignment.TopRight),
    ) { page ->
      when (page) {
        is EditRoutePage.Primary -> {
          // The position callback reports each change under the Primary sheet id and then always
          // returns true.
          val sheetState = rememberDraggableSheetState(
            key = rememberRandomKey(),
          ) { position, reason ->
            onSheetPositionChange(
              EditRouteSheetId.Primary,
              position,
              reason,
            )
            true
          }
          // Passed as a lambda, so the content reads the sheet's current expand fraction at read
          // time rather than a value captured when this block composes.
          val contentAlpha = { sheetState.progress.expandFraction() }
          TabletModeSheet(
            sheetState = sheetState,
            sheetConfig = primarySheetOptions(page),
          ) {
            // Tablet sheets pass no drag handle to their content.
            primaryContent(page, contentAlpha, sheetState, null)
          }
        }

        is EditRoutePage.RouteStepDetails -> {
          // The same pattern as the primary sheet, but changes are reported under the Details
          // sheet id.
          val sheetState = rememberDraggableSheetState(
            key = rememberRandomKey(),
          ) { position, reason ->
            onSheetPositionChange(
              EditRouteSheetId.Details,
              position,
              reason,
            )
            true
          }
          val contentAlpha = { sheetState.progress.expandFraction() }
          TabletModeSheet(
            sheetState = sheetState,
            sheetConfig = detailsSheetOptions(page),
          ) {
            // The navigation header goes on top. TabletModeStopDetailLayout gives the details
            // content only the height left below the header.
            TabletModeStopDetailLayout(
              topContent = internalNavigationHeaderContent,
            ) {
              detailsContent(page, contentAlpha, sheetState, null)
            }
          }
        }
        // The order-stop-groups and exact-location pages have no sheet here.
        else -> Unit
      }
    }
  }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun EditRouteMobileLandscapeLayout(
  sheetSwitcherState: SheetSwipeState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  saveableStateHolder: SaveableStateHolder,
  mapContent: @Composable (
    contentPadding: () -> MapContentPadding,
    reversePaddingMapImpact: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  internalNavigationHeaderContent: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Only the bottom navigation bar inset joins the map padding here. The horizontal navigation
  // inset is applied to the whole box below, so it shifts both the map and the sheet.
  val windowPadding = WindowInsets.statusBars.union(
    WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
  ).asPaddingValues()

  // The same driver-side rule as tablet: LeftSideOfVehicle gives Left, and anything else gives
  // Right.
  val sheetLocation =
    if (LocalDriverSeatingPosition.current == DriverSeatingPosition.LeftSideOfVehicle) SheetLocation.Left else SheetLocation.Right

  val density = LocalDensity.current
  // Holds the last measured SheetSwitcher size in pixels. It starts at IntSize.Zero, so the map
  // gets no horizontal sheet padding until onSizeChanged first writes a size.
  val sheetSize = remember { mutableStateOf(IntSize.Zero) }
  // The remember keys include the sheetSize state object, not its value, so the lambda stays the
  // same instance while sheetSize.value is read on each call. For example, a measured width of
  // 1000px at density 2.5 gives 400dp of right padding for a Right sheet.
  val contentPadding = remember(density, windowPadding, sheetLocation, sheetSize) {
    {
      val horizontalPaddings = when (sheetLocation) {
        SheetLocation.Left -> PaddingValues.Absolute(left = with(density) { sheetSize.value.width.toDp() })
        else -> PaddingValues.Absolute(right = with(density) { sheetSize.value.width.toDp() })
      }

      MapContentPadding(
        padding = windowPadding + horizontalPaddings,
        internalNavigationHeaderPaddingOnly = PaddingValues(),
        coverType = MapContentCoverType.Cover,
      )
    }
  }

  // This shadows the parameter, so the Box below receives the caller's modifier plus the
  // horizontal navigation bar padding.
  val modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal))

  Box(modifier) {
    // Both sheet states are created at the top of the Box, whatever page is shown. Their callbacks
    // accept every position without reporting it.
    val primarySheetState = rememberDraggableSheetState(key = rememberRandomKey()) { _, _ -> true }
    val detailsSheetState = rememberDraggableSheetState(key = rememberRandomKey()) { _, _ -> true }

    mapContent(contentPadding, { 0f }, sheetLocation)

    // Absolute alignment keeps the sheet on the physical left or right edge, regardless of layout
    // direction.
    val sheetAlignment =
      if (sheetLocation == SheetLocation.Left) AbsoluteAlignment.TopLeft else AbsoluteAlignment.TopRight

    SheetSwitcher(
      state = sheetSwitcherState,
      contentAlignment = Alignment.TopStart,
      savedStateHolder = saveableStateHolder,
      transitionSpec = {
        val slideDirection = when (sheetLocation) {
          SheetLocation.Left -> AnimatedContentTransitionScope.SlideDirection.Left
          else -> AnimatedContentTransitionScope.SlideDirection.Right
        }
        slideTransform(slideDirection, spring(stiffness = 200f)).apply {
          // The same layering rule as tablet: the incoming details page draws on top.
          targetContentZIndex = if (targetState is EditRoutePage.RouteStepDetails) 1f else 0f
        }
      },
      modifier = Modifier
        .align(sheetAlignment)
        .fillMaxWidth(0.5f)
        .onSizeChanged { sheetSize.value = it },
    ) { page ->
      when (page) {
        is EditRoutePage.Primary -> LandscapeSheet {
          // The transition value is fixed at 1, because these landscape panels get no expand
          // progress.
          primaryContent(page, { 1f }, primarySheetState, null)
        }
        is EditRoutePage.RouteStepDetails -> LandscapeSheet {
          Column {
            // In landscape the header sits directly above the details inside the same panel.
            internalNavigationHeaderContent()
            detailsContent(page, { 1f }, detailsSheetState, null)
          }
        }
        // The order-stop-groups and exact-location pages have no sheet here.
        else -> Unit
      }
    }
  }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun EditRouteMobilePortraitLayout(
  sheetSwitcherState: SheetSwipeState,
  primarySheetOptions: (page: EditRoutePage.Primary) -> SheetOptions,
  detailsSheetOptions: (page: EditRoutePage.RouteStepDetails) -> SheetOptions,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    primaryPageTransitionFloat: () -> Float,
    sheet: DraggableSheetState,
    sheetDragHandle: DragHandle?,
  ) -> Unit,
  mapContent: @Composable (
    contentPadding: () -> MapContentPadding,
    reversePaddingMapImpact: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  onSheetPositionChange: (
    sheetId: EditRouteSheetId,
    targetPosition: DraggableSheetPosition,
    reason: SheetPositionChangeReason,
  ) -> Unit,
  saveableStateHolder: SaveableStateHolder,
  internalNavigationHeaderContent: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The map's own padding uses only the status bar. The space for the sheet comes from the bottom
  // padding on sheetModifier.
  val statusTop = WindowInsets.statusBars.asPaddingValues()

  val density = LocalDensity.current
  val sheetSize = remember { mutableStateOf(IntSize.Zero) }
  // This follows the switcher's swipe progress rather than any one sheet's drag progress. It is
  // passed both to page content and to the map as its reverse-padding impact.
  val reversePaddingInfluence = {
    sheetSwitcherState.swipeProgress.expandFraction()
  }

  // margin around active sheet
  val sheetVerticalMargin = 6.dp
  // Only a bottom margin is used. It reaches the map as its internal-navigation-header-only
  // padding.
  val sheetContentPadding = PaddingValues(bottom = sheetVerticalMargin)

  BoxWithConstraints(modifier) {
    val availableHeight = maxHeight
    // Half the available height. It caps the map's bottom reservation and is also handed to
    // PortraitModeSheet as sheetOffset.
    val maxSheetInitialHeight = maxHeight * 0.5f

    val sheetModifier = Modifier
      .drawWithContent {
        drawContent()
      }
      .padding(
        factory = remember(density, sheetSize, availableHeight, maxSheetInitialHeight, sheetVerticalMargin) {
          {
            // The measured sheet height in dp. It is 0 until the SheetSwitcher has been measured,
            // so the first pass reserves only the 6dp margin.
            val sheetHeight = with(density) { sheetSize.value.height.toDp() }
            // The bottom padding is min(sheet, half height) + 6dp, clamped to the available
            // height. With 800dp available, a 500dp sheet gives min(500, 400) + 6 = 406dp, and a
            // 100dp sheet gives 106dp.
            PaddingValues(
              bottom = (minOf(sheetHeight, maxSheetInitialHeight) + sheetVerticalMargin)
                .coerceAtMost(availableHeight),
            )
          }
        },
      )

    Box(sheetModifier) {
      // The navigation header is laid out over the map by InsetTopBottomLayout. The map is always
      // told SheetLocation.Left here, and the content lambda ignores its parameter.
      InsetTopBottomLayout(
        modifier = Modifier
          .fillMaxSize(),
        top = internalNavigationHeaderContent,
      ) { _ ->
        mapContent(
          {
            // The map keeps the status bar padding. The 6dp sheet margin goes in as header-only
            // padding.
            MapContentPadding(
              padding = statusTop,
              internalNavigationHeaderPaddingOnly = sheetContentPadding,
              coverType = MapContentCoverType.Cover,
            )
          },
          { sheetSwitcherState.swipeProgress.expandFraction() },
          SheetLocation.Left,
        )
      }
    }

    // The sheet stack is anchored bottom-start, and incoming pages slide up. Its measured size
    // drives the map's bottom padding through sheetSize.
    SheetSwitcher(
      state = sheetSwitcherState,
      contentAlignment = Alignment.BottomStart,
      savedStateHolder = saveableStateHolder,
      transitionSpec = {
        slideTransform(AnimatedContentTransitionScope.SlideDirection.Up, spring(stiffness = 200f))
      },
      modifier = Modifier
        .align(Alignment.BottomStart)
        .onSizeChanged { sheetSize.value = it },
    ) { page ->
      when (page) {
        is EditRoutePage.Primary -> {
          // The portrait primary sheet reports each position change under the Primary id and
          // always accepts it.
          val sheetState = rememberDraggableSheetState(key = rememberRandomKey()) { position, reason ->
            onSheetPositionChange(EditRouteSheetId.Primary, position, reason)
            true
          }
          // maxSheetInitialHeight becomes the sheet's offset, which PortraitModeSheet uses as the
          // vertical handle spacing.
          PortraitModeSheet(sheetState, primarySheetOptions(page), maxSheetInitialHeight) {
            primaryContent(page, reversePaddingInfluence, sheetState, null)
          }
        }

        is EditRoutePage.RouteStepDetails -> {
          // The details sheet reports under the Details id and always accepts the new position.
          val sheetState = rememberDraggableSheetState(key = rememberRandomKey()) { position, reason ->
            onSheetPositionChange(EditRouteSheetId.Details, position, reason)
            true
          }
          PortraitModeSheet(sheetState, detailsSheetOptions(page), maxSheetInitialHeight) {
            detailsContent(page, reversePaddingInfluence, sheetState, null)
          }
        }
        // The order-stop-groups and exact-location pages have no sheet here.
        else -> Unit
      }
    }
  }
}

@Composable
internal fun LandscapeSheet(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  // The panel fills its slot, has sharp corners, uses the secondary background colour and has 24dp
  // elevation.
  CircuitSurface(
    modifier.fillMaxSize(),
    shape = CircuitShapes.sharp,
    color = LocalCircuitColors.current.ui.background.secondary,
    elevation = 24.dp,
    content = content,
  )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PortraitModeSheet(
  sheetState: DraggableSheetState,
  sheetConfig: SheetOptions,
  sheetOffset: Dp,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  // Both insets are read as padding values. The status bar padding goes to consumedWindowInsets on
  // the sheet modifier, and the navigation bar padding pads the content.
  val insetTop = WindowInsets.statusBars.asPaddingValues()
  val insetBottom = WindowInsets.navigationBars.asPaddingValues()
  val sheetModifier = modifier.consumedWindowInsets { insetTop }

  // For a 24dp status bar this gives 48dp. It is passed as the HandleSpacing horizontal value, and
  // sheetOffset is passed as vertical.
  val maxTopPadding = 24.dp + insetTop.calculateTopPadding()
  val dimensions = HandleSpacing(horizontal = maxTopPadding, vertical = sheetOffset)

  val shape = CircuitShapes.medium
  // The medium shape keeps its top corners, while the bottom corners are zeroed because the sheet
  // rests on the bottom edge.
  VerticalDraggableSheet(
    state = sheetState,
    modifier = sheetModifier,
    enabled = sheetConfig.dragEnabled,
    shape = shape.copy(
      bottomStart = ZeroCornerSize,
      bottomEnd = ZeroCornerSize,
    ),
    handleSpacing = dimensions,
  ) {
    // The content is inset by the navigation bar padding on all sides, inside the sheet's shape.
    Box(Modifier.padding(insetBottom)) {
      content()
    }
  }
}

@Composable
internal fun TabletModeSheet(
  sheetState: DraggableSheetState,
  sheetConfig: SheetOptions,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  // The tablet sheet is kept off the status and navigation bars, then given a 16dp margin on every
  // side. Its dragging follows the page's dragEnabled option.
  VerticalDraggableSheet(
    state = sheetState,
    modifier = modifier
      .statusBarsPadding()
      .navigationBarsPadding()
      .padding(16.dp),
    enabled = sheetConfig.dragEnabled,
    sheetContent = content,
  )
}

@Composable
fun TabletModeStopDetailLayout(
  topContent: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  bottomContent: @Composable () -> Unit,
) {
  // Two slots are laid out as a vertical stack: topContent first, then bottomContent directly
  // below it.
  Layout(
    contents = listOf(topContent, bottomContent),
    modifier = modifier,
  ) { (topMeasurables, bottomMeasurables), constraints ->
    val childConstraints = constraints.copy(minHeight = 0)
    val topPlaceables = topMeasurables.map { it.measure(childConstraints) }
    // Several top children would all be placed at the origin, so only the tallest one counts. An
    // empty slot gives 0.
    val topHeight = topPlaceables.maxOfOrNull { it.height } ?: 0
    // the bottom content gets the height left below the top content
    val bottomPlaceables = bottomMeasurables.map {
      // For example, with a maxHeight of 700 and a 120px header, the bottom gets at most 580. A
      // header taller than 700 leaves the bottom a max of 0 rather than a negative value.
      it.measure(childConstraints.copy(maxHeight = (childConstraints.maxHeight - topHeight).coerceAtLeast(0)))
    }
    val bottomHeight = bottomPlaceables.maxOfOrNull { it.height } ?: 0

    // The width is always the maximum width. The height is the sum of both parts, clamped into the
    // incoming range; for example, 120 + 500 = 620 within [0, 700] stays 620.
    layout(
      constraints.maxWidth,
      (topHeight + bottomHeight).coerceIn(constraints.minHeight, constraints.maxHeight),
    ) {
      topPlaceables.forEach { it.place(0, 0) }
      // The bottom content starts exactly where the top's tallest child ends. Every child is
      // placed at x = 0.
      bottomPlaceables.forEach { it.place(0, topHeight) }
    }
  }
}

/** The new sheet slides in towards [direction] while the old one slides out the opposite way. */
private fun AnimatedContentTransitionScope<EditRoutePage>.slideTransform(
  direction: AnimatedContentTransitionScope.SlideDirection,
  spec: FiniteAnimationSpec<IntOffset>,
): ContentTransform {
  // Each direction maps to its opposite for the outgoing content. Start maps to End, and End (the
  // only value left) falls through to Start.
  val reverse = when (direction) {
    AnimatedContentTransitionScope.SlideDirection.Left -> AnimatedContentTransitionScope.SlideDirection.Right
    AnimatedContentTransitionScope.SlideDirection.Right -> AnimatedContentTransitionScope.SlideDirection.Left
    AnimatedContentTransitionScope.SlideDirection.Up -> AnimatedContentTransitionScope.SlideDirection.Down
    AnimatedContentTransitionScope.SlideDirection.Down -> AnimatedContentTransitionScope.SlideDirection.Up
    AnimatedContentTransitionScope.SlideDirection.Start -> AnimatedContentTransitionScope.SlideDirection.End
    else -> AnimatedContentTransitionScope.SlideDirection.Start
  }
  // With a null sizeTransform, the container does not animate its size between pages; only the
  // slides run.
  return ContentTransform(slideIntoContainer(direction, spec), slideOutOfContainer(reverse, spec), sizeTransform = null)
}
