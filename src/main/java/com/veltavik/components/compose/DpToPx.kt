package com.veltavik.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This length in pixels at the current density. */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { toPx() }

/** [dp] in pixels at the current density. */
@Composable
@JvmName("dpToPxOf")
fun dpToPx(dp: Dp): Float = dp.dpToPx()
