package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.runtime.Immutable
import app.text.TextResource

/** The route-completed card of the end stop's sheet: when the route was completed. */
@Immutable
data class StopSheetRouteCompletionUiModel(
    val formattedTime: TextResource,
)
