package com.veltavik.kit.compose.buttons

import androidx.compose.ui.unit.Dp

/** Where one option of a toggle button sits: its start [offset] and its size. */
data class ButtonPosition(val offset: Dp, val width: Dp, val height: Dp)
