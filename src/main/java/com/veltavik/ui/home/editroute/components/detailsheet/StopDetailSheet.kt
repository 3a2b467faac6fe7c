/*
 * Shows the body of a stop detail sheet whose header and chip row react to how far a draggable
 * sheet has been dragged. The public composable gets a view model scoped by the stop id, collects
 * its state and passes each snapshot to a private overload. That overload stacks the header, the
 * chip row and a scrolling column of action rows, delivery and completion cards, properties and
 * bottom actions. Sheet progress and content alpha are read inside lambdas (graphicsLayer, layout
 * and a provider), not as plain values at composition. The header's nested scroll connection is
 * attached to the scrolling column so the header takes part in its scrolling.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetPropertyUiModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.veltavik.components.animations.AnimatedExpandVisibility
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.animations.enterTransition
import com.veltavik.components.animations.exitTransition
import app.di.viewmodel.StopDetailUiModel
import app.compose.widgets.ChipSize
import com.veltavik.components.compose.StopChipList
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.expandFraction
import com.veltavik.components.sheet.collapseFraction
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.ui.viewmodel.toBundle
import mathutil.lerp as fractionBetween
import com.veltavik.ui.base.circuitViewModelScoped
import kotlin.math.roundToInt

/**
 * Fades the chip row with the sheet's expand fraction and also shrinks its reported height, so the
 * row fades and folds away together as the sheet moves.
 */
@Composable
private fun StopChips(
  state: StopDetailUiModel,
  sheetState: DraggableSheetState
) {
  val chips = state.chips
  StopChipList(
    chips,
    Modifier
      .fillMaxWidth()
      .clipToBounds()
      .graphicsLayer { alpha = sheetState.progress.expandFraction() }
      // Shrinks the chip row's height as the sheet moves
      .layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Scale factor for the measured height, taken from the expand fraction through
        // fractionBetween with the bounds 0, 0.5, 0 and 1.
        val fraction = fractionBetween(0f, 0.5f, 0f, 1f, sheetState.progress.expandFraction())
        // Only the height is scaled, for example a 80 px row with a fraction of 0.25 reports
        // roundToInt(20.0) = 20 px. The width stays as measured, and the earlier clipToBounds cuts
        // off whatever is drawn past the reduced height.
        layout(placeable.width, (placeable.height * fraction).roundToInt()) {
          // The row is placed at the top, so shrinking hides its bottom edge first.
          placeable.placeRelative(0, 0)
        }
      }
      .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
    ChipSize.Big
  )
}

@Composable
fun StopDetailSheetContent(
  stopId: StopId,
  contentAlpha: () -> Float,
  sheetState: DraggableSheetState,
  listener: StopDetailSheetListener,
  modifier: Modifier = Modifier,
) {
  // The stop id's id is the scope key, passed together with a bundle built from the stop id.
  val key = stopId.id
  val viewModel = circuitViewModelScoped<StopDetailSheetViewModel>(
    key,
    toBundle(StopDetailSheetArgs(stopId))
  )

  // collectAsState makes this recompose with each new state the view model emits.
  StopDetailSheetContent(
    uiModel = viewModel.state.collectAsState().value,
    contentAlpha = contentAlpha,
    sheetState = sheetState,
    listener = listener,
    modifier = modifier
  )
}

@Composable
private fun StopDetailSheetContent(
  uiModel: StopDetailUiModel,
  contentAlpha: () -> Float,
  sheetState: DraggableSheetState,
  listener: StopDetailSheetListener,
  modifier: Modifier = Modifier
) {
  val context = LocalContext.current
  // Remembered so the scroll position survives recomposition. It starts at the top.
  val scrollableState = remember { ScrollState(0) }
  val headerState = rememberStopDetailHeaderState()

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
      .requiredHeightIn(max = Dp.Infinity)
  ) {
    // The header gets a provider, not a value, so it reads the collapse fraction (mapped with
    // bounds 0.5, 1, 0 and 1) only when it calls the provider.
    StopDetailHeader(
      headerState = headerState,
      collapsibleFractionProvider = { fractionBetween(0.5f, 1f, 0f, 1f, sheetState.progress.collapseFraction()) },
      title = uiModel.lineOne,
      routeInfo = uiModel.routeInfo,
      onCloseClick = listener::onCloseClick,
      modifier = Modifier
        .fillMaxWidth()
    )

    StopChips(state = uiModel, sheetState = sheetState)

    // weight(1f) gives this column the height left after the header and chips. nestedScroll comes
    // before verticalScroll so the header's connection sees this column's scroll deltas.
    Column(
      modifier = Modifier
        .weight(1f)
        .nestedScroll(headerState.nestedScrollConnection)
        .verticalScroll(scrollableState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The top action row expands in only while hasAnyAction is true.
      AnimatedExpandVisibility(uiModel.actions.hasAnyAction) {
        StopDetailSheetTopActions(
          uiModel.actions,
          listener::onMakeNextClick,
          listener::onNavigateClick,
          listener::onExitNavigationClick,
          listener::onDeliveredClick,
          listener::onMarkRouteAsCompleted,
          listener::onFailedClick,
          Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        )
      }

      // The delivery card exists only while delivery is non-null, and it animates in and out with
      // the shared transitions.
      AnimatedVisibilityNotNull(
        uiModel.delivery,
        enter = enterTransition(),
        exit = exitTransition()
      ) { delivery ->
        DeliveryCard(
          delivery,
          listener::onUndoClick,
          listener::onOpenPhotoViewer,
          Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
      }

      // The completion card appears only while routeCompletion is non-null. It shares onUndoClick
      // with the delivery card.
      AnimatedVisibilityNotNull(
        uiModel.routeCompletion,
        enter = enterTransition(),
        exit = exitTransition()
      ) { delivery ->
        RouteCompletionCard(
          delivery,
          listener::onUndoClick,
          Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
      }

      // The property list fades with contentAlpha, which is read inside graphicsLayer and not at
      // composition.
      StopPropertyList(
        uiModel.properties,
        { action ->
          if (action is StopSheetPropertyUiModel.ClickAction.OpenActivityIntent) {
            // Intent actions launch their intent from the composition's context, while notes-editor
            // actions are handed to the listener. Any other action type is ignored.
            context.startActivity(action.intent)
          } else if (action is StopSheetPropertyUiModel.ClickAction.OpenNotesEditor) {
            // The listener gets no argument, so nothing from the clicked action reaches it.
            listener.onPropertyActionClick()
          }
        },
        Modifier
          .padding(top = 32.dp)
          .padding(horizontal = 8.dp)
          .graphicsLayer { alpha = contentAlpha() }
      )

      // The bottom actions use the same actions model as the top row, and both wire
      // onNavigateClick.
      StopDetailSheetBottomActions(
        uiModel.actions,
        listener::onEditStopClick,
        listener::onNavigateClick,
        listener::onEditEndLocationClick,
        listener::onDuplicateStopClick,
        listener::onDeleteStopClick,
        Modifier.padding(top = 32.dp)
      )

      // The weighted spacer takes any leftover height at the end of the scroll column and paints
      // it with the secondary surface color.
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .background(color = LocalCircuitColors.current.ui.surface.secondary)
      )
    }
  }
}
