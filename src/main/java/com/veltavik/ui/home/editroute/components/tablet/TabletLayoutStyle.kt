package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** How the tablet layout draws its panes: their shape and border, the side pane's width, the gaps. */
data class TabletLayoutStyle(
  val shape: Shape,
  val borderStroke: BorderStroke,
  val width: Dp,
  val padding: PaddingValues,
)
