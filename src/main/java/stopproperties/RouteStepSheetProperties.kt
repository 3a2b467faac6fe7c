package stopproperties

import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel

/** A route step's property rows, grouped as its sheet shows them; a [disabled] step is dimmed. */
data class RouteStepSheetProperties(
    val stopProperties: List<RouteStepSheetPropertyUiModel> = emptyList(),
    val packageProperties: List<RouteStepSheetPropertyUiModel> = emptyList(),
    val recipientProperties: List<RouteStepSheetPropertyUiModel> = emptyList(),
    val sellerProperties: List<RouteStepSheetPropertyUiModel> = emptyList(),
    val disabled: Boolean = false,
)
