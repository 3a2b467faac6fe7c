/*
 * Lazy-list item that expands to show the mark-as-completed control. It is shown while
 * listState.isExpanded holds, and clicks go to actions.onMarkAsCompleted.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.components.animations.AnimatedExpandVisibility
import routelist.RouteState2
import routesheet.EmptyRouteActions

class MainListExpandItem(
  val listState: RouteState2,
  val actions: EmptyRouteActions
) {
  @Suppress("NOTHING_TO_INLINE")
  @Composable
  inline operator fun LazyItemScope.invoke() {
    // Visibility follows isExpanded; the 12 dp top padding sits on the animated container.
    AnimatedExpandVisibility(
      visible = listState.isExpanded,
      modifier = Modifier.padding(top = 12.dp)
    ) {
      // The button stays visible when isMarkAsCompletedEnabled is false but is then disabled.
      MarkAsCompleted(
        onClick = actions::onMarkAsCompleted,
        enabled = listState.isMarkAsCompletedEnabled,
      )
    }
  }
}
