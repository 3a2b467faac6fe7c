/*
 * Renders the body of a stop detail sheet in two layers. The stopId overload resolves a
 * StopDetailSheetViewModel for that stop, collects its state and passes it to the state overload.
 * The state overload lays out a header, a chips row and a scrolling column of actions, delivery
 * and route-completion cards, properties and secondary actions. Sheet drag progress is read inside
 * graphicsLayer and layout blocks, so the chip fade and chip height are updated in the draw and
 * layout phases. User actions go to the StopDetailListener, except property actions that carry an
 * intent, which are started directly.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import chips.StopChipsStyle
import com.veltavik.components.animations.AnimatedExpandVisibility
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.animations.expandContentEnter
import com.veltavik.components.animations.expandContentExit
import com.veltavik.components.compose.StopChips
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.collapsedFraction
import com.veltavik.components.sheet.expandedFraction
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.ui.viewmodel.argumentsBundle
import com.veltavik.ui.base.LocalViewModelFactory
import com.sebaslogen.resaca.viewModelScoped
import mathutil.mapRange
import stopdetail.StopDetailListener
import stopdetail.StopDetailState
import kotlin.math.roundToInt

@Composable
fun StopDetailSheetContent(
    state: StopDetailState,
    contentAlpha: () -> Float,
    sheetState: DraggableSheetState,
    listener: StopDetailListener,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scrollState = remember { ScrollState(0) }
    val headerState: StopDetailHeaderState = rememberStopDetailHeaderState()
    // requiredHeightIn with an infinite max ignores the parent's max height constraint, so the
    // column may measure taller than the space it is offered.
    Column(modifier.requiredHeightIn(max = Dp.Infinity)) {
        val headerText = state.title
        val headerProperties = state.header
        // Progress is passed as a lambda, so it is evaluated only when the header reads it, not
        // when this function composes.
        StopDetailHeader(
            headerState,
            { mapRange(0.5f, 1.0f, 0.0f, 1.0f, expandedFraction(sheetState.progress())) },
            headerText,
            headerProperties,
            listener::onCloseClick,
            Modifier.fillMaxWidth()
        )
        val chips = state.chips
        // Padding comes after the layout step in the chain, so the measured height includes the
        // padding and shrinks with it. clipToBounds trims whatever the shrunken height no longer
        // covers.
        StopChips(
            chips,
            Modifier
                .fillMaxWidth()
                .clipToBounds()
                .graphicsLayer { alpha = collapsedFraction(sheetState.progress()) }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Scale the measured height by the sheet fraction so the chips row shrinks with it
                    val fraction = mapRange(0.0f, 0.5f, 0.0f, 1.0f, collapsedFraction(sheetState.progress()))
                    // For example, a 48 px row with a fraction of 0.5 reports 24 px. It is still
                    // placed at the top, so its lower half is clipped.
                    val height = placeable.height * fraction
                    layout(placeable.width, height.roundToInt()) {
                        placeable.placeRelative(0, 0)
                    }
                }
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            StopChipsStyle.Default
        )
        // The weight gives this column the space left after the header and the chips. nestedScroll
        // sits outside verticalScroll, so the header's connection receives the scroll deltas that
        // the scroll container dispatches.
        Column(
            Modifier
                .weight(1.0f)
                .nestedScroll(headerState.nestedScrollConnection)
                .verticalScroll(scrollState)
        ) {
            // The primary actions animate in and out with the showPrimaryActions flag instead of
            // being removed abruptly.
            AnimatedExpandVisibility(state.actions.showPrimaryActions) {
                StopDetailPrimaryActions(
                    state.actions,
                    listener::onMakeNextClick,
                    listener::onNavigateClick,
                    listener::onDeliveredClick,
                    listener::onMarkRouteAsCompleted,
                    listener::onFailedClick,
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
            }
            // The card is shown only while delivery is non-null, and its undo goes to the same
            // onUndoClick that the route-completion card uses.
            AnimatedVisibilityNotNull(
                state.delivery,
                enter = expandContentEnter(),
                exit = expandContentExit()
            ) { delivery ->
                DeliveryCard(
                    delivery,
                    listener::onUndoClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
            AnimatedVisibilityNotNull(
                state.routeCompletion,
                enter = expandContentEnter(),
                exit = expandContentExit()
            ) { delivery ->
                RouteCompletionCard(
                    delivery,
                    listener::onUndoClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
            // Only two action subtypes are handled. OpenIntent starts its intent from the local
            // context, Callback notifies the listener, and any other subtype is ignored. The
            // list's alpha follows contentAlpha at draw time.
            StopPropertyList(
                state.properties,
                { action: StopSheetPropertyUiModel.Action ->
                    if (action is StopSheetPropertyUiModel.Action.OpenIntent) {
                        context.startActivity(action.intent)
                    } else if (action is StopSheetPropertyUiModel.Action.Callback) {
                        // The listener is told only that a callback action was clicked, and the
                        // action object itself is not forwarded.
                        listener.onPropertyActionClick()
                    }
                },
                Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 8.dp)
                    .graphicsLayer { alpha = contentAlpha() }
            )
            StopDetailSecondaryActions(
                state.actions,
                listener::onEditStopClick,
                listener::onNavigateClick,
                listener::onEditEndLocationClick,
                listener::onDeleteStopClick,
                Modifier.padding(top = 32.dp)
            )
            // The spacer fills leftover height below the secondary actions with the theme's
            // secondary background colour.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .background(LocalCircuitColors.current.ui.background.secondary)
            )
        }
    }
}

@Composable
fun StopDetailSheetContent(
    stopId: StopId,
    contentAlpha: () -> Float,
    sheetState: DraggableSheetState,
    listener: StopDetailListener,
    modifier: Modifier = Modifier
) {
    // This one string serves both as the ViewModel key in the creation extras and as the key that
    // viewModelScoped uses.
    val scopedMemoizationKey = stopId.toString()
    val localExtras: Bundle = argumentsBundle(StopDetailSheetArgs(stopId))
    // This fails with IllegalStateException when no ViewModelStoreOwner is in the composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory: ViewModelProvider.Factory = LocalViewModelFactory.current
    // Owners that supply default creation extras have them carried over, and all other owners
    // start from empty extras.
    val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // The defaults are copied first so that the two entries set below override any keys of the
    // same name.
    val extras = MutableCreationExtras(defaultExtras)
    extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = scopedMemoizationKey
    // The arguments bundle is supplied as default args, so a SavedStateHandle created from these
    // extras can read the StopDetailSheetArgs.
    extras[SavedStateHandleSupport.DEFAULT_ARGS_KEY] = localExtras
    // The instance is kept for this composable while the key is unchanged, and a different stopId
    // produces a separate ViewModel.
    val viewModel: StopDetailSheetViewModel = viewModelScoped(scopedMemoizationKey) {
        factory.create(StopDetailSheetViewModel::class.java, extras)
    }
    // Each new state emission recomposes the state overload with the latest StopDetailState.
    val state by viewModel.state.collectAsState()
    StopDetailSheetContent(state, contentAlpha, sheetState, listener, modifier)
}
