/*
 * Provides a sheet body whose only content is a progress indicator.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.veltavik.components.compose.CircuitProgressIndicator

/**
 * Content for an animated sheet that shows only a centered progress indicator. The receiver scope
 * is not used inside it.
 */
internal val loadingSheetContent: @Composable() (AnimatedVisibilityScope.() -> Unit) =
    {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The Box has no size modifier, so it wraps the indicator. Centring only has an effect
            // when the parent gives the Box more room.
            CircuitProgressIndicator()
        }
    }
