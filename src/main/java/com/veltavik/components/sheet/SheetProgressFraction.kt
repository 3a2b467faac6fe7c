@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.material.SwipeProgress

/** How far the sheet is open towards its default height: 0 collapsed, 1 open (see [expandFraction]). */
fun SwipeProgress<DraggableSheetPosition>.fraction(): Float = expandFraction()
