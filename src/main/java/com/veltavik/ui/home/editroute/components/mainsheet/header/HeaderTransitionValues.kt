package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Immutable
import app.text.TextResource

/**
 * What the sheet header shows for the current page, sheet position and scroll: the target state of
 * the header's transition.
 */
@Immutable
data class HeaderTransitionValues(
  val searchBarConfiguration: SearchBarConfiguration,
  val showRouteTitle: Boolean,
  val showSearchBar: Boolean,
  val showAddButton: Boolean,
  val showStopsHint: Boolean,
  val enableSearch: Boolean,
  val searchHint: TextResource,
  val showShadow: Boolean,
  val isScrolled: Boolean,
)

/** The sheet header's transition between HeaderTransitionValues. */
class HeaderConfiguration(val transition: Transition<HeaderTransitionValues>)
