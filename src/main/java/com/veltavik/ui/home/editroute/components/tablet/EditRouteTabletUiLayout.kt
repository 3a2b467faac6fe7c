/*
 * Lays out the tablet edit-route screen with a map surface and sheet-style panes, choosing a
 * landscape or portrait arrangement from the breakpoint orientation. In landscape, a row places a
 * split pane (primary page in one slot, route step details in the other) beside the map. In
 * portrait, a column places the map above a bottom row of primary and details panes. Three
 * transitions on the SheetSwipeState drive everything: the outer page transition picks the map
 * overlay, the inner transition picks the primary page, and the details transition shows or hides
 * details. Both layouts measure the select-exact-location overlay, animate the map's bottom
 * padding to that height, and report an overlay padding lambda through onOverlayPaddingChange.
 */
@file:OptIn(androidx.compose.animation.core.ExperimentalTransitionApi::class)

package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.veltavik.components.layouts.BreakpointOrientation
import com.veltavik.components.layouts.LocalBreakpointOrientation
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SplitPanePosition
import com.veltavik.components.sheet.VerticalSplitPaneLayout
import com.veltavik.components.sheet.rememberSplitPaneState
import com.veltavik.components.sheet.rememberSwipeableSheetState
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.padding.padding
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.editroute.components.MapContentCoverType
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.kit.compose.padding.plus
import app.theme2.CircuitColors
import com.veltavik.kit.compose.theme.circuitTheme
import app.ui.mapcontent.MapContentPadding
import app.ui.mapcontent.SheetSwipeState
import com.veltavik.components.sheet.SheetDragState
import com.veltavik.components.sheet.SplitPaneDragState

/**
 * An EditRoute UI layout for tablets.
 *
 * In landscape the split pane sits beside the map; in portrait the map sits
 * above the bottom content.
 */
@Composable
fun EditRouteTabletUiLayout(
  sheetSwitcherState: SheetSwipeState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    leftPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    topPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  orderStopGroupContent: @Composable (EditRoutePage.OrderStopGroups) -> Unit,
  orderStopGroupExplainer: @Composable () -> Unit,
  selectExactLocationContent: @Composable (Modifier) -> Unit,
  mapContent: @Composable (
    mapContentPadding: () -> MapContentPadding,
    topMapContentPadding: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  onOverlayPaddingChange: @Composable (() -> PaddingValues) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The orientation comes from a composition local, so switching orientation recomposes into the
  // other layout function and drops the state remembered in the previous one.
  val isLandscape = LocalBreakpointOrientation.current == BreakpointOrientation.Landscape
  val theme = circuitTheme()
  // Dark themes use the default primary border and light themes use the inverse one.
  val borderColor = if(theme.isDark) {
    theme.borders.primary.default
  } else {
    theme.borders.primary.inverse
  }

  // Horizontal padding is 8dp in landscape and 4dp in portrait; vertical padding is 4dp in both.
  val paddingSize = if(isLandscape) 8.dp else 4.dp
  val stylePadding = PaddingValues(paddingSize, 4.dp)
  // remember has no keys, so the shape, border stroke, 390dp width and padding are fixed on first
  // composition; a later theme or orientation change does not rebuild this style while this call
  // stays in composition.
  val style = remember {
    TabletLayoutStyle(
      shape = RoundedCornerShape(24.dp),
      borderStroke = BorderStroke(1.dp, borderColor),
      width = 390.dp,
      padding = stylePadding,
    )
  }

  // Both branches receive the same arguments plus the shared style; only the arrangement differs.
  if(isLandscape) {
    LandscapeTabletLayout(
      sheetSwitcherState = sheetSwitcherState,
      primaryContent = primaryContent,
      detailsContent = detailsContent,
      orderStopGroupContent = orderStopGroupContent,
      orderStopGroupExplainer = orderStopGroupExplainer,
      selectExactLocationContent = selectExactLocationContent,
      mapContent = mapContent,
      onOverlayPaddingChange = onOverlayPaddingChange,
      style = style,
      modifier = modifier,
    )
  } else {
    PortraitTabletLayout(
      sheetSwitcherState = sheetSwitcherState,
      primaryContent = primaryContent,
      detailsContent = detailsContent,
      orderStopGroupContent = orderStopGroupContent,
      orderStopGroupExplainer = orderStopGroupExplainer,
      selectExactLocationContent = selectExactLocationContent,
      mapContent = mapContent,
      onOverlayPaddingChange = onOverlayPaddingChange,
      style = style,
      modifier = modifier,
    )
  }
}

/**
 * Puts the split pane and the map side by side in a padded row. The map's overlay content follows
 * the outer page transition, and the split pane follows the inner page transition and the details
 * transition.
 */
@Composable fun LandscapeTabletLayout(
  sheetSwitcherState: SheetSwipeState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    leftPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    topPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  orderStopGroupContent: @Composable (EditRoutePage.OrderStopGroups) -> Unit,
  orderStopGroupExplainer: @Composable () -> Unit,
  selectExactLocationContent: @Composable (Modifier) -> Unit,
  mapContent: @Composable (
    mapContentPadding: () -> MapContentPadding,
    topMapContentPadding: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  onOverlayPaddingChange: @Composable (() -> PaddingValues) -> Unit,
  style: TabletLayoutStyle,
  modifier: Modifier = Modifier,
) {
  val density = LocalDensity.current
  // A null target on this transition means no route step details are shown; the split pane's
  // expansion is keyed on that.
  val detailsTransition = sheetSwitcherState.detailsTransition

  val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
  // Status and navigation bar insets pad the whole row; the children consume them so nested
  // content does not pad for them again.
  val insets = WindowInsets.statusBars.union(WindowInsets.navigationBars)
  val insetsPadding = insets.asPaddingValues()
  val layoutDirection = LocalLayoutDirection.current

  // The sheet sits on the start side: left for left-to-right layouts, right for right-to-left.
  val sheetLocation = when(layoutDirection) {
    LayoutDirection.Ltr -> SheetLocation.Left
    LayoutDirection.Rtl -> SheetLocation.Right
  }

  // Height reported by the select exact location content, used as bottom map padding.
  val insetPadding = remember { mutableStateOf(0.dp)}

  // The target lambda reads insetPadding, so a new measured overlay height re-targets the
  // animation while SelectExactLocation is active; every other page animates the padding back to
  // 0dp.
  val mapBottomPadding by sheetSwitcherState.transition.animateDp(label = "Map bottom padding") { page ->
    when(page) {
      is EditRoutePage.SelectExactLocation -> insetPadding.value
      else -> 0.dp
    }
  }

  // The lambda reads the animated value each time it is invoked, so callers get the current
  // padding rather than one captured at composition.
  val mapContentPadding: () -> MapContentPadding = {
    MapContentPadding(
      PaddingValues(bottom = mapBottomPadding),
      coverType = MapContentCoverType.Inset
    )
  }

  // Despite the name this is a horizontal offset: 16dp plus the 390dp style width gives 406dp,
  // which clears the split pane on the overlay; the split pane itself is 406dp minus 16dp, or
  // 390dp wide.
  val mapTopPadding = 16.dp + style.width
  val stylePadding = style.padding

  // The window offset depends on the sheet side; for example, in a left-to-right layout it is
  // 406dp on the left. It is combined with the style padding, the status bar padding and the
  // animated map bottom padding.
  val topPlusOverlayPadding = {
    val window = when(sheetLocation) {
      SheetLocation.Left -> PaddingValues.Absolute(left = mapTopPadding)
      SheetLocation.Right -> PaddingValues.Absolute(right = mapTopPadding)
      SheetLocation.Bottom -> PaddingValues()
    }
    window + stylePadding + statusBarPadding + PaddingValues(bottom = mapBottomPadding)
  }
  // The lambda is handed over on every composition, so the receiver can read the padding whenever
  // it needs it.
  onOverlayPaddingChange(topPlusOverlayPadding)

  val splitDragState = rememberSplitPaneState()

  // Holds the details page the expansion effect last acted on; rememberSaveable lets it survive
  // recreation so the split is not animated again for the same page.
  val prevDetailPage = rememberSaveable { mutableStateOf<EditRoutePage.RouteStepDetails?>(null) }

  // Reduces the details transition to a Boolean, so the effect below restarts only when details
  // appear or disappear, not when one details page replaces another.
  val hasDetails = detailsTransition.createChildTransition { it != null }

  // Expands the split when details appear and collapses it when they go away.
  LaunchedEffect(hasDetails.targetState) {
    val targetDetails = detailsTransition.targetState
    // Worked cases: at first composition both are null and nothing animates; going from null to
    // page A stores A and expands the split; going from A to null stores null and collapses it.
    if (prevDetailPage.value == targetDetails) {
      return@LaunchedEffect
    }
    prevDetailPage.value = targetDetails
    // animateTo suspends; if hasDetails flips mid-animation, the effect is cancelled and
    // relaunched toward the other position.
    splitDragState.animateTo(
      if (hasDetails.targetState) SplitPanePosition.SplitEven else SplitPanePosition.BottomCollapsed
    )
  }

  // This one object is passed to the split pane as its split state, the primary page's drag state
  // and the details' drag state.
  val splitPaneState = SplitPaneDragState(hasDetails, splitDragState)

  // The split pane is visible only while the inner page is Primary or OrderStopGroupsExplainer,
  // and it expands or shrinks horizontally as it enters or leaves.
  val splitPaneComposable: @Composable () -> Unit = {
    sheetSwitcherState.innerTransition.AnimatedVisibility(
      visible = { it is EditRoutePage.Primary || it is EditRoutePage.OrderStopGroupsExplainer },
      enter = expandHorizontally(),
      exit = shrinkHorizontally(),
    ) {
      // The inner transition's current state is passed in, so the shown page changes only after
      // the inner transition settles.
      SplitPane(
        splitDragState = splitPaneState,
        page = sheetSwitcherState.innerTransition.currentState,
        parentDragPanState = splitPaneState,
        primaryContent = primaryContent,
        innerPageTransition = detailsTransition,
        sheetDragStateForDetails = splitPaneState,
        detailsContent = detailsContent,
        orderStopExplainer = orderStopGroupExplainer,
        shape = style.shape,
        modifier = Modifier
          .width(mapTopPadding - 16.dp)
          .consumeWindowInsets(insets),
      )
    }
  }

  // The row is padded first by the system bar insets and then by the style padding, with an 8dp
  // gap between the split pane and the map.
  Row(modifier = modifier
    .background(CircuitColors.Background)
    .padding(insetsPadding)
    .padding { stylePadding },
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
  ) {
    splitPaneComposable()

    // weight(1f) gives the map surface all the width the split pane leaves free.
    CircuitSurface(
      modifier = Modifier.weight(1f),
      shape = style.shape,
      border = style.borderStroke,
    ) {
      Box (Modifier.fillMaxSize().consumeWindowInsets(insets)){
        // The map's top padding is always zero here; only the bottom padding animates.
        mapContent(mapContentPadding, { 0f }, sheetLocation)

        // Crossfades the overlay for each outer page. For SelectExactLocation, the measured height
        // in pixels is converted to dp and stored in insetPadding, which retargets the map bottom
        // padding animation. Pages without an overlay draw nothing.
        sheetSwitcherState.transition.AnimatedContent(
          transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { targetState ->
          when(targetState) {
            is EditRoutePage.OrderStopGroups -> orderStopGroupContent(targetState)
            is EditRoutePage.SelectExactLocation -> selectExactLocationContent(
              Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { insetPadding.value = with(density) { it.height.toDp() } }
            )
            else -> Unit
          }
        }
      }
    }
  }
}

/**
 * Opts in for isImeVisible. Stacks the map above the bottom panes in a column that shrinks with
 * the soft keyboard through imePadding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable fun PortraitTabletLayout(
  sheetSwitcherState: SheetSwipeState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    leftPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    topPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  orderStopGroupContent: @Composable (EditRoutePage.OrderStopGroups) -> Unit,
  orderStopGroupExplainer: @Composable () -> Unit,
  selectExactLocationContent: @Composable (Modifier) -> Unit,
  mapContent: @Composable (
    mapContentPadding: () -> MapContentPadding,
    topMapContentPadding: () -> Float,
    sheetLocation: SheetLocation,
  ) -> Unit,
  onOverlayPaddingChange: @Composable (() -> PaddingValues) -> Unit,
  style: TabletLayoutStyle,
  modifier: Modifier = Modifier,
) {
  val density = LocalDensity.current
  // While the keyboard is showing, navigation bars are left out of the column's padding and only
  // status bars are applied; otherwise both are applied.
  val topInsets = if (WindowInsets.isImeVisible) {
    WindowInsets.statusBars
  } else {
    WindowInsets.statusBars.union(WindowInsets.navigationBars)
  }
  // Only status bars feed the overlay padding, whether the keyboard is shown or not.
  val globalPadding = WindowInsets.statusBars.asPaddingValues()
  val topInsetsPadding = topInsets.asPaddingValues()
  val stylePadding = style.padding

  // Height reported by the select exact location content, used as bottom map padding.
  val insetPadding = remember { mutableStateOf(0.dp)}

  val mapBottomPadding by sheetSwitcherState.transition.animateDp(label = "Map bottom padding") { page ->
    when(page) {
      is EditRoutePage.SelectExactLocation -> insetPadding.value
      else -> 0.dp
    }
  }

  val mapContentPadding: () -> MapContentPadding = {
    MapContentPadding(
      PaddingValues(bottom = mapBottomPadding),
      coverType = MapContentCoverType.Inset
    )
  }

  // The map spans the full width in portrait, so the overlay padding has no side offset, unlike
  // the landscape layout.
  val overlayPadding = {
    stylePadding + globalPadding + PaddingValues(bottom = mapBottomPadding)
  }
  onOverlayPaddingChange(overlayPadding)

  val pageTransition = sheetSwitcherState.innerTransition

  // True while the inner target is Primary or OrderStopGroupsExplainer; this decides whether the
  // bottom panes exist at all.
  val target = pageTransition.createChildTransition { targetState ->
    when (targetState) {
      is EditRoutePage.Primary, is EditRoutePage.OrderStopGroupsExplainer -> true
      else -> false
    }
  }

  val detailsTransition = sheetSwitcherState.detailsTransition

  // An identity child transition over the details transition, handed to the bottom content as its
  // details transition.
  val detailsTargetChildTransition = detailsTransition
    .createChildTransition { it }

  // The map surface is weighted while the bottom content is not, so the bottom content is measured
  // first and the map takes the remaining height, less the 8dp gap.
  Column(
    modifier = modifier
      .imePadding()
      .background(CircuitColors.Background)
      .padding(topInsetsPadding)
      .padding { stylePadding },
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    CircuitSurface(
      modifier = Modifier.weight(1f),
      shape = style.shape,
      border = style.borderStroke,
    ) {
      Box(modifier = Modifier
        .fillMaxSize()
        .consumeWindowInsets(topInsets)
      ) {
        // The sheet location is always Bottom in portrait, whatever the layout direction.
        mapContent(mapContentPadding, { 0f }, SheetLocation.Bottom)

        sheetSwitcherState.transition.AnimatedContent(
          transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { targetState ->
          when(targetState) {
            is EditRoutePage.OrderStopGroups -> orderStopGroupContent(targetState)
            is EditRoutePage.SelectExactLocation -> selectExactLocationContent(
              Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { insetPadding.value = with(density) { it.height.toDp() } }
            )
            else -> Unit
          }
        }
      }
    }

    // When the Boolean is false, nothing is drawn below the map, so the map fills the column apart
    // from the 8dp gap.
    target.AnimatedContent(
      transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) {
      if(it) {
        // Both sheet states are remembered inside the true branch, so they start Expanded again
        // each time the bottom content re-enters.
        val primarySheetState = rememberSwipeableSheetState(DraggableSheetPosition.Expanded) { true }
        val detailsSheetState = rememberSwipeableSheetState(DraggableSheetPosition.Expanded) { true }
        PortraitBottomContent(
          inset = topInsets,
          shape = style.shape,
          borderStroke = style.borderStroke,
          pageTransition = sheetSwitcherState.innerTransition,
          orderStopGroupExplainer = orderStopGroupExplainer,
          primaryContent = primaryContent,
          primaryDragState = primarySheetState,
          detailsTransition = detailsTargetChildTransition,
          detailsContent = detailsContent,
          detailsDragState = detailsSheetState,
        )
      }
    }
  }
}

/**
 * Draws the primary pane and, when details exist, a details pane in one row. Both panes take their
 * page from the transitions' current states and pass zero padding and no drag handle.
 */
@Composable fun PortraitBottomContent(
  inset: WindowInsets,
  shape: Shape,
  borderStroke: BorderStroke,
  pageTransition: Transition<EditRoutePage>,
  orderStopGroupExplainer: @Composable () -> Unit,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    leftPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  primaryDragState: SheetDragState,
  detailsTransition: Transition<EditRoutePage.RouteStepDetails?>,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    topPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  detailsDragState: SheetDragState,
  modifier: Modifier = Modifier,
) {
  // Adds a 4dp end gap to the primary pane only while details are targeted, separating it from the
  // details pane.
  val rightInsetBasedOnDetailsState by detailsTransition.animateDp { targetState ->
    if (targetState != null) 4.dp else 0.dp
  }

  // currentState changes only when a transition finishes, so the outgoing page and details stay
  // drawn during their exit animations.
  val currentPage = pageTransition.currentState
  val currentDetails = detailsTransition.currentState

  // The row's height fraction animates toward 1 for Search and toward 0.5 for every other page.
  val primarySectionHeightFraction by pageTransition.animateFloat(label = "Bottom section height fraction") { page ->
    when(page) {
      is EditRoutePage.Search -> 1f
      else -> .5f
    }
  }

  // The height fraction applies to the height the column offers this unweighted child; for
  // example, with 1000px offered, a 0.5 fraction gives a 500px row.
  Row(modifier = modifier
    .fillMaxHeight(primarySectionHeightFraction)
    .fillMaxWidth()
    .consumeWindowInsets(inset),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start
  ) {
    // The primary page shrinks to half the width while details are shown.
    val primaryProgress by detailsTransition.animateFloat(label = "Animate primary page fraction") { targetState ->
      if (targetState != null) .5f else 1f
    }

    // With details targeted the fraction moves from 1 toward 0.5; for example, in an 800px row the
    // primary surface becomes 400px wide, including its 4dp end padding.
    CircuitSurface(
      modifier = Modifier
        .fillMaxWidth(primaryProgress)
        .padding(end = rightInsetBasedOnDetailsState)
        .fillMaxHeight(),
      shape = shape,
      border = borderStroke,
    ) {
      // Pages other than Primary and OrderStopGroupsExplainer leave the surface empty.
      when(currentPage) {
        is EditRoutePage.Primary -> primaryContent(currentPage, { 0f }, primaryDragState, null)
        is EditRoutePage.OrderStopGroupsExplainer -> orderStopGroupExplainer()
        else -> Unit
      }
    }

    // The offset sign makes the details pane enter from, and exit toward, the end edge: the right
    // side in left-to-right layouts and the left side in right-to-left ones.
    val slideDirection = when(LocalLayoutDirection.current) {
      LayoutDirection.Ltr -> 1
      LayoutDirection.Rtl -> -1
    }

    detailsTransition.AnimatedVisibility(
      visible = { it != null },
      enter = slideInHorizontally { it * slideDirection },
      exit = slideOutHorizontally { it * slideDirection },
    ) {
      // The details surface is weighted to take the row width the primary pane leaves free.
      CircuitSurface(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        shape = shape,
        border = borderStroke,
      ) {
        // The null check guards the first frame; because currentDetails lags the target, the old
        // page stays visible while the pane slides out.
        if (currentDetails != null) {
          detailsContent(currentDetails, { 0f }, detailsDragState, null)
        }
      }
    }
  }
}

/**
 * Fills the two slots of VerticalSplitPaneLayout: the first holds the primary page or the
 * explainer, the second the current route step details; the split position comes from
 * splitDragState.
 */
@Composable fun SplitPane(
  splitDragState: SplitPaneDragState,
  page: EditRoutePage,
  parentDragPanState: SheetDragState,
  primaryContent: @Composable (
    page: EditRoutePage.Primary,
    leftPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  innerPageTransition: Transition<EditRoutePage.RouteStepDetails?>,
  sheetDragStateForDetails: SheetDragState,
  detailsContent: @Composable (
    page: EditRoutePage.RouteStepDetails,
    topPadding: () -> Float,
    sheetDragState: SheetDragState,
    dragHandle: DragHandle?,
  ) -> Unit,
  orderStopExplainer: @Composable () -> Unit,
  shape: Shape,
  modifier: Modifier = Modifier,
) {
  val theme = circuitTheme()
  // The border color is recomputed here with the same dark and light rule as the top-level layout,
  // rather than taken from its style.
  val borderColor = if(theme.isDark) {
    theme.borders.primary.default
  } else {
    theme.borders.primary.inverse
  }

  val borderStroke = BorderStroke(1.dp, borderColor)

  VerticalSplitPaneLayout(
    splitDragState,
    {
      CircuitSurface(
        modifier = Modifier.fillMaxSize(),
        shape = shape,
        border = borderStroke,
      ) {
        // page comes from the caller's inner transition current state, so only Primary and
        // OrderStopGroupsExplainer draw content here.
        when(page) {
          is EditRoutePage.Primary -> primaryContent(page, { 0f }, parentDragPanState, null)
          is EditRoutePage.OrderStopGroupsExplainer -> orderStopExplainer()
          else -> Unit
        }
      }
    },
    {
      CircuitSurface(
        modifier = Modifier.fillMaxSize(),
        shape = shape,
        border = borderStroke,
      ) {
        // The details are read from currentState, so they stay in the slot until the details
        // transition finishes, and the slot is empty while it is null.
        val details = innerPageTransition.currentState
        if (details != null) {
          detailsContent(details, { 0f }, sheetDragStateForDetails, null)
        }
      }
    },
    modifier = modifier.fillMaxHeight(),
  )
}
