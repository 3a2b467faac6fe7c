/*
 * Builds a callback that writes each reported IntSize into sizeState, replacing the previous
 * value.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private fun PortraitSizeRecorder(
    sizeState: MutableState<IntSize>
): (IntSize) -> Unit = { sizeState.value = it }
