/*
 * Immutable UI state for a stop detail sheet. It bundles the first text line, chips, properties,
 * optional delivery and route-completion sections, route info and actions. Every field has a
 * default, so a no-argument instance is an empty sheet with all actions hidden.
 */
package app.di.viewmodel

import androidx.compose.runtime.Immutable
import app.stop.detail.ChipDescription
import com.veltavik.ui.home.editroute.components.detailsheet.StopSheetPropertiesListUiModel
import com.veltavik.ui.home.editroute.components.detailsheet.StopSheetRouteCompletionUiModel

@Immutable
data class StopDetailUiModel(
    val lineOne: String = "",
    val chips: List<ChipDescription> = emptyList(),
    val properties: StopSheetPropertiesListUiModel = StopSheetPropertiesListUiModel(),
    val delivery: StopSheetDeliveryUiModel? = null,
    val routeCompletion: StopSheetRouteCompletionUiModel? = null,
    val routeInfo: StopRouteInfoUiModel = StopRouteInfoUiModel(),
    val actions: StopDetailActionsUiModel = StopDetailActionsUiModel.DEFAULT
)
