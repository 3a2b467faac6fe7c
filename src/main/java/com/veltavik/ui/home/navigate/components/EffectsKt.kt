/*
 * Side effects for the navigation screen. Back presses collapse an expanded sheet. A requested map
 * focus zooms to its stop and is then cleared. Page changes and the paywall flag trigger caller
 * callbacks. Each effect restarts only when its key changes, and the page watcher runs for the
 * whole composition.
 */
@file:JvmName("EffectsKt")

package com.veltavik.ui.home.navigate.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.ui.home.navigate.NavigationPage
import com.veltavik.ui.home.navigate.map.MapViewModel
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch

@Composable
fun BackButtonSheetHandler(sheetState: DraggableSheetState) {
	val coroutineScope = rememberCoroutineScope()
	// Back is intercepted only while expanded; in other positions the press falls through to the
	// next handler.
	BackHandler(sheetState.position == DraggableSheetPosition.Expanded) {
		coroutineScope.launch {
			sheetState.animateTo(DraggableSheetPosition.Default)
		}
	}
}

@Composable
internal fun MapFocusEffect(navigateViewModel: NavigateViewModel, mapViewModel: MapViewModel) {
	val mapState by navigateViewModel.mapState.collectAsState()

	LaunchedEffect(mapState.focus) {
		val stopId = mapState.focus ?: return@LaunchedEffect
		mapViewModel.zoomToStop(stopId.stopId)
		// Clearing focus changes the key again, so the effect restarts, sees null and returns
		// early.
		navigateViewModel.consumeMapFocus()
	}
}

@Composable
fun OnPageChangeEffect(viewModel: NavigateViewModel, onChange: suspend (NavigationPage, NavigationPage) -> Unit) {
	LaunchedEffect(Unit) {
		// Each step pairs a page with the previous one: pages A then B call onChange(A, B) once.
		snapshotFlow { viewModel.currentPage }
			.runningReduce { prev, next ->
				if (prev != next) onChange(prev, next)
				next
			}
			// The first emission is the initial page, not a change
			.drop(1)
			.collect()
	}
}

@Composable
fun OnShowPaywallEffect(paywallUiModel: PaywallUiModel, onShowPaywall: suspend () -> Unit) {
	// Fires when shouldShow turns true; staying true across recompositions does not repeat it.
	LaunchedEffect(paywallUiModel.shouldShow) {
		paywallUiModel.takeIf { it.shouldShow }?.let {
			onShowPaywall()
		}
	}
}
