package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.runtime.Immutable
import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetPropertyUiModel

/** The rows of the stop detail sheet's property lists, as StopDetailSheetViewModel groups them. */
@Immutable
data class StopSheetPropertiesListUiModel(
    val stopPropertiesList: List<StopSheetPropertyUiModel> = emptyList(),
    val packagesPropertiesList: List<StopSheetPropertyUiModel> = emptyList(),
    val isAttempted: Boolean = false,
    val recipientPropertiesList: List<StopSheetPropertyUiModel> = emptyList(),
    val sellerPropertiesList: List<StopSheetPropertyUiModel> = emptyList(),
)
