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

/** This many pixels as a length at the current density. */
@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { toDp() }

/** This many pixels as a length at the current density. */
@Composable
fun Float.pxToDp(): Dp = with(LocalDensity.current) { toDp() }

/** [px] pixels as a length at the current density. */
@Composable
@JvmName("pxToDpOf")
fun pxToDp(px: Int): Dp = px.pxToDp()

/** [px] pixels as a length at the current density. */
@Composable
@JvmName("pxToDpOfFloat")
fun pxToDp(px: Float): Dp = px.pxToDp()
