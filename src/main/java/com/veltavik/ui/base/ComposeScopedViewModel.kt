/*
 * Supplies the MapViewModelFactory to composables; reading it with no provider above throws
 * IllegalStateException.
 */
package com.veltavik.ui.base

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.di5.MapViewModelFactory

val LocalViewModelFactory: ProvidableCompositionLocal<MapViewModelFactory> =
    staticCompositionLocalOf<MapViewModelFactory> {
        throw IllegalStateException("No [ViewModelProvider.Factory] provided")
    }
