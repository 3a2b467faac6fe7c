package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.runtime.Immutable
import app.text.TextResource

/** The texts of the card shown while editing the route is blocked until a purchase. */
@Immutable
data class EditRouteBlockedState(
    val title: TextResource,
    val message: TextResource,
    val buttonText: String,
    val footnote: String,
)
