/*
 * Holds one shared composable lambda so that every caller reuses the same stored instance instead
 * of creating a new one.
 */
package com.veltavik.ui.loading

import app.stop.detail.ChipDescription
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.StopChipList

internal object ComposableSingletonsLoadVehicleListItem {
    /**
     * Lays out the given chips with 4dp top padding; the AnimatedVisibilityScope receiver goes
     * unused inside.
     */
    val `lambda-1`: @Composable AnimatedVisibilityScope.(List<ChipDescription>) -> Unit =
        { chips ->
            StopChipList(chips, modifier = Modifier.padding(top = 4.dp))
        }
}
