/*
 * Lays out the map screen's floating toolbar in one ConstraintLayout. The header sits at the top,
 * and the overview content and finish-time chip hang from a guideline set by the top content
 * padding. A bottom stack of page content, FAB overlay, toasts, photo card and navigation bar is
 * placed against top barriers. Each interaction becomes a ToolbarAction sent through the single
 * onEvent callback, and the layout reads everything else from model. The header and navigation bar
 * report their measured sizes, converted to dp, to MapToolbarStateHolder. offsetAndAlphaShift ties
 * a fade and a small downward slide to the same alpha lambda.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import toolbarstate.MapToolbarItemState
import toolbarstate.MapToolbarStateHolder

import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointOrientation
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.components.layouts.LocalBreakpointOrientation
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.padding.padding
import com.veltavik.ui.home.editroute.map.toolbars.components.AnimatedFinishTimeChip
import com.veltavik.ui.home.editroute.map.toolbars.components.AnimatedMapControlsActionToast
import com.veltavik.ui.home.editroute.map.toolbars.components.AnimatedToolbarPackagePhotoCard
import com.veltavik.ui.home.editroute.map.toolbars.components.BottomToastContent
import com.veltavik.ui.home.editroute.map.toolbars.header.HeaderState
import com.veltavik.ui.home.editroute.map.toolbars.header.MapToolbarHeader
import com.veltavik.ui.home.editroute.map.toolbars.navigation.InternalNavigationBottomContent

import nativeheader.NativeHeaderState

import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.CircuitTheme
import theme.ThemeDefaults

import kotlin.math.roundToInt

/**
 * The primary toolbar content displayed on the map.
 */
@Composable
fun MapToolbar(
    model: MapToolbarItemState,
    onEvent: (ToolbarAction) -> Unit,
    nativeHeaderState: NativeHeaderState,
    toolbarState: MapToolbarStateHolder,
    contentAlpha: () -> Float,
    contentPadding: () -> PaddingValues,
    modifier: Modifier = Modifier,
) {
  val layoutDirection = LocalLayoutDirection.current
  val breakpoint = LocalBreakpoint.current
  // These three values are read once here and then drive every placement choice below.
  val isLandscape = LocalBreakpointOrientation.current == BreakpointOrientation.Landscape
  ConstraintLayout(
    modifier = modifier
      .fillMaxSize()
      .padding {
        // Only the start and end insets are applied to the whole layout. The top inset feeds
        // topGuideline, and the bottom inset goes to the spacer, so applying them here too would
        // count them twice.
        contentPadding().let {
          PaddingValues(
            start = it.calculateStartPadding(layoutDirection),
            end = it.calculateEndPadding(layoutDirection)
          )
        }
      }
  ) {

    // region Constants
    val isPhone = breakpoint == Breakpoint.MobilePortrait || (breakpoint == Breakpoint.Tablet && !isLandscape)
    // This is true when fabMode is Close, or on a phone-like layout that is in Overview with the
    // header hidden. For example, a landscape Tablet gives isPhone false, so only fabMode Close
    // makes this true. The overview content's visibility and the chip's anchoring both follow this
    // flag.
    val shouldHideFab = model.fabMode == MapToolbarFabMode.Close
      || (isPhone
      && model.mode == MapToolbarMode.Overview
      && model.headerState == HeaderState.HeaderStateHidden)

    // This is false for every Tablet whatever its orientation. A portrait tablet therefore counts
    // as isPhone but not as isPhoneOrPortrait.
    val isPhoneOrPortrait = breakpoint != Breakpoint.Tablet
    // endregion

    // region References
    val topPadding = contentPadding().calculateTopPadding()
    // Children that hang from this guideline stay below the top inset even though the header
    // itself is linked to parent.top.
    val topGuideline = createGuidelineFromTop(topPadding)
    val (overviewContentRef,
      headerRef,
      finishTimeChipRef,
      floatingElementsRef,
      navigationPaddingRef,
      toastRef,
      layoutViewRef,
      fabRef,
      groupRef,
      spacerRef,
      packagePhotoRef,
      controlsToastRef,
      hiddenControlsToastRef,
    ) = createRefs()
    // This barrier tracks whichever of the spacer and the navigation bar reaches higher. The
    // spacer is composed only when mapFab is null, so otherwise the navigation bar alone sets it.
    val toastGuideline = createTopBarrier(spacerRef, fabRef)
    // On Tablet, page content and the FAB overlay ignore the navigation bar and rest only on the
    // spacer. Toasts and the photo card still use toastGuideline.
    val layoutGuideline = if (isPhoneOrPortrait) toastGuideline else createTopBarrier(spacerRef)
    // endregion

    // region Floating Elements
    // Overview content
    AnimatedVisibility(
      visible = shouldHideFab,
      enter = fadeIn(),
      exit = fadeOut(),
      modifier = Modifier
        .constrainAs(overviewContentRef) {
          top.linkTo(topGuideline)
          end.linkTo(parent.end)
          height = Dimension.wrapContent
          width = Dimension.wrapContent
        }
        .offsetAndAlphaShift(contentAlpha)
    ) { overviewContent(model, onEvent) }

    // Finish Time Chip
    AnimatedFinishTimeChip(
      chip = if (breakpoint != Breakpoint.Tablet) model.finishTimeChip else null,
      modifier = Modifier
        .constrainAs(finishTimeChipRef) {
          // While the overview content is showing, the chip sits 8dp before its start edge.
          // Otherwise the chip sits 8dp from the parent's end.
          end.linkTo(if (shouldHideFab) overviewContentRef.start else parent.end,
            margin = 8.dp)
          // On Tablet with a visible header, the chip drops below the header. In every other case
          // it uses topGuideline.
          top.linkTo(
            if (breakpoint == Breakpoint.Tablet && model.headerState != HeaderState.HeaderStateHidden)
              headerRef.bottom
            else
              topGuideline
          )
          // This adds vertical centring on the overview content to the top link, so the two line
          // up in a row.
          if (shouldHideFab) {
            centerVerticallyTo(overviewContentRef)
          }
        }
        .offsetAndAlphaShift(contentAlpha)
        .clickable(
          enabled = model.finishTimeChip?.isClickable ?: false,
          onClick = { onEvent(ToolbarAction.FinishTimeChipClicked) },
        ),
      padding = PaddingValues(8.dp),
    )

    // Header
    val headerState = model.headerState
    MapToolbarHeader(
      headerState = headerState,
      breakpoint = breakpoint,
      topPadding = topPadding,
      nativeHeaderState = nativeHeaderState,
      onEvent = { onEvent(ToolbarAction.HeaderClicked) },
      modifier = Modifier
        .constrainAs(headerRef) {
          // The header spans the full width from the very top. It receives topPadding itself to
          // deal with the inset.
          top.linkTo(parent.top)
          centerHorizontallyTo(parent)
          width = Dimension.fillToConstraints
          height = Dimension.wrapContent
        }
        .onSizeChanged { size ->
          val dpSize = with(toolbarState.density) { size.toSize().toDpSize() }
          // onSizeChanged runs after layout and reads model.headerState as it is then. A visible
          // header stores its height minus 20dp, so a 120dp header is stored as 100dp. A hidden
          // header stores its height unchanged.
          toolbarState.setHeaderSize(dpSize.copy(height =
            if (model.headerState != HeaderState.HeaderStateHidden) {
              dpSize.height - 20.dp
            } else dpSize.height
          ))
        }
    )

    AnimatedVisibility(
      visible = model.isBottomContentVisible,
      enter = fadeIn(),
      exit = fadeOut(),
      modifier = Modifier.constrainAs(navigationPaddingRef) {
        // This hangs from the bottom of the FAB overlay, so it moves whenever the overlay's size
        // or visibility changes.
        top.linkTo(floatingElementsRef.bottom)
        centerHorizontallyTo(parent)
      },
    ) { bottomContent(model, onEvent) }

    // Toast Content
    BottomToastContent(
      toast = if (!model.isReCenterVisible) model.toast else null,
      onAction = { onEvent(ToolbarAction.ToastActionClicked) },
      onToggleChanged = { onEvent(ToolbarAction.ToastToggleChanged(it)) },
      onDismiss = { onEvent(ToolbarAction.ToastDismissed) },
      onUndo = { onEvent(ToolbarAction.ToastUndoClicked) },
      onDismissWithAction = { onEvent(ToolbarAction.ToastDismissedWithAction(it)) },
      modifier = Modifier.constrainAs(toastRef) {
        // The toast is squeezed between the FAB overlay and the bottom barrier. Its toast is
        // withheld while the re-centre button shows, so the two never appear together.
        top.linkTo(floatingElementsRef.bottom)
        bottom.linkTo(toastGuideline)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
      },
    )

    ReCenterNavigationButton(
      onClick = { onEvent(ToolbarAction.ReCenterClicked) },
      visible = model.isReCenterVisible,
      modifier = Modifier.constrainAs(groupRef) {
        // The re-centre button shares its top edge with the FAB overlay at the trailing side.
        top.linkTo(floatingElementsRef.top)
        end.linkTo(parent.end)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
      },
    )

    // Package Photo
    AnimatedToolbarPackagePhotoCard(
      packagePhoto = if (breakpoint == Breakpoint.MobilePortrait && !model.isReCenterVisible)
        model.packagePhoto
      else
        null,
      onEvent = { photo, index -> onEvent(ToolbarAction.PackagePhotoClicked(photo, index)) },
      modifier = Modifier.constrainAs(packagePhotoRef) {
        // The photo card is given a photo only on MobilePortrait with re-centre hidden. Every
        // other case passes null.
        bottom.linkTo(toastGuideline)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
      },
    )

    // Page Content
    val layoutModifier =  Modifier
      .padding(horizontal = 16.dp)
      .widthIn(max = 400.dp)
      .fillMaxWidth()
      .navigationBarsPadding()
      .constrainAs(layoutViewRef) {
        // The modifier order matters here. The 16dp horizontal padding applies outside the 400dp
        // width cap, and the navigation bar inset is added before the constraints.
        bottom.linkTo(layoutGuideline)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
      }
    // model.layoutState is passed with a 100ms fade-in that starts after a 100ms delay and a 50ms
    // fade-out.
    com.veltavik.components.animations.a(
      model.layoutState,
      layoutModifier,
      enter = fadeIn(animationSpec = tween(100, 100)),
      exit = fadeOut(animationSpec = tween(50)),
    ) { pageContent(onEvent) }

    // Without a navigation bar, this spacer carries the bottom content padding so the top barriers
    // still have a floor above the inset.
    if (model.mapFab == null) {
      Spacer(
        Modifier
          .padding { PaddingValues(bottom = contentPadding().calculateBottomPadding()) }
          .constrainAs(spacerRef) {
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
          },
      )
    }

    // The same controls toast goes to one of two slots depending on isVisible. Exactly one slot
    // gets it when it is non-null, and both get null when it is null.
    val controlsToast = model.controlsToast
    AnimatedMapControlsActionToast(
      content = controlsToast?.takeIf { it.isVisible },
      modifier = Modifier
        .constrainAs(controlsToastRef) {
          top.linkTo(floatingElementsRef.bottom)
          end.linkTo(parent.end)
          centerHorizontallyTo(parent)
          width = Dimension.wrapContent
          height = Dimension.wrapContent
        },
    )
    AnimatedMapControlsActionToast(
      content = controlsToast?.takeUnless { it.isVisible },
      modifier = Modifier
        .constrainAs(hiddenControlsToastRef) {
          top.linkTo(floatingElementsRef.bottom)
          end.linkTo(parent.end)
          centerHorizontallyTo(parent)
          width = Dimension.wrapContent
          height = Dimension.wrapContent
        },
    )

    // The FAB overlay grows from 25% scale while fading in, and it is the anchor that the toasts,
    // bottom content and re-centre button hang from.
    AnimatedVisibility(
      visible = model.isFabOverlayVisible,
      enter = fadeIn() + scaleIn(initialScale = 0.25f),
      exit = fadeOut() + scaleOut(targetScale = 0.25f),
      modifier = Modifier.constrainAs(floatingElementsRef) {
        bottom.linkTo(layoutGuideline)
        end.linkTo(parent.end)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
      },
    ) { scaleContent(model, onEvent) }

    // The navigation bar is pinned to the bottom-end corner and is always composed, even when
    // mapFab is null.
    InternalNavigationBottomContent(
      mode = model.mapFab,
      breakpoint = breakpoint,
      onOverview = { onEvent(ToolbarAction.NavigationOverviewClicked) },
      onRoute = { onEvent(ToolbarAction.NavigationRouteClicked) },
      onSettings = { onEvent(ToolbarAction.NavigationSettingsClicked) },
      modifier = Modifier
        .constrainAs(fabRef) {
          bottom.linkTo(parent.bottom)
          end.linkTo(parent.end)
          width = Dimension.wrapContent
          height = Dimension.wrapContent
          alpha = 1f
        }
        .onSizeChanged { size ->
          val dpSize = with(toolbarState.density) { size.toSize().toDpSize() }
          // On non-Tablet layouts with a mapFab, 8dp is added to the stored height, so a 56dp bar
          // is stored as 64dp. Tablet layouts, or a null mapFab, store the measured height as it
          // is.
          toolbarState.setNavigationBarSize(dpSize.copy(height =
            if (isPhoneOrPortrait && model.mapFab != null) dpSize.height + 8.dp else dpSize.height
          ))
      },
      contentPadding = { contentPadding() },
    )

  }
}

/**
 * Both lambdas read contentAlpha during the draw and placement phases. For example, alpha 1 gives
 * no offset, 0.5 gives 4dp down, and 0 gives the full 8dp down while fully transparent.
 */
fun Modifier.offsetAndAlphaShift(contentAlpha: () -> Float): Modifier {
  val shift = 8.dp
  return this
    .graphicsLayer {
      alpha = contentAlpha.invoke()
    }
    .offset {
      IntOffset(
        x = 0,
        y = ((1f - contentAlpha()) * shift.toPx()).roundToInt(),
      )
    }
}

@Composable
fun ReCenterNavigationButton(
  visible: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Visibility only fades, so the button keeps its constrained slot size while it animates in and
  // out.
  AnimatedVisibility(
    modifier = modifier,
    visible = visible,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    ReCenterNavigationButtonContent(onClick)
  }
}

@Composable
fun CancelStopGroupDrawingSnackBar(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitTheme.resolve(0)
  // The snack bar card takes its background and content colours from ThemeDefaults.current. It
  // uses the shared card shape and an 8dp inner padding.
  CircuitCard(
    modifier = modifier,
    shape = CircuitShapes.card,
    backgroundColor = ThemeDefaults.current.colors.background,
    contentColor = ThemeDefaults.current.colors.onBackground,
    contentPadding = 8.dp,
  ) {
    CancelStopGroupDrawingSnackBarContent(
      text = text,
      onClick = onClick,
    )
  }
}
