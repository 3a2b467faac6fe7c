/*
 * Creates a new mutable state holding an optional route-step detail page, starting at null, each
 * time it is invoked.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.veltavik.ui.home.editroute.EditRoutePage

private data object LandscapeTabletLayoutPrevDetailPage : () -> MutableState<EditRoutePage.RouteStepDetails?> {
  override fun invoke(): MutableState<EditRoutePage.RouteStepDetails?> = mutableStateOf(null)
}
