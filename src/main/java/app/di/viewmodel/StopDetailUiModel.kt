package app.di.viewmodel

import androidx.compose.runtime.Immutable
import app.stop.detail.ChipDescription

/**
 * Every field is defaulted so an empty sheet can be built before data arrives.
 */
@Immutable
data class StopDetailUiModel(
    val lineOne: String = "",
    val chips: List<ChipDescription> = emptyList(),
    val properties: StopDetailProperties = StopDetailProperties(),
    val delivery: StopSheetDeliveryUiModel? = null,
    val routeCompletion: OptimizationFlags? = null,
    val routeInfo: StopRouteInfoUiModel = StopRouteInfoUiModel(),
    val actions: StopDetailActionsUiModel = StopDetailActionsUiModel.DEFAULT
)
