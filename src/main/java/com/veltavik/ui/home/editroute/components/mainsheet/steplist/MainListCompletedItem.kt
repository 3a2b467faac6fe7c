/*
 * Lazy-list item showing the completed-route panel. Its visibility follows
 * listState.showCompletedRoute, and its buttons forward to the EmptyRouteActions callbacks.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditRouteState
import routesheet.EmptyRouteActions

class MainListCompletedItem(
  val listState: EditRouteState,
  val actions: EmptyRouteActions
) {
  /**
   * An inline function with no lambda parameters draws the NOTHING_TO_INLINE warning, so it is
   * suppressed here.
   */
  @Suppress("NOTHING_TO_INLINE")
  @Composable
  inline operator fun LazyItemScope.invoke() {
    // Fades in and out as showCompletedRoute changes; the lambda's it is passed on as the
    // completed-route info.
    AnimatedVisibilityNotNull(
      targetState = listState.showCompletedRoute,
      enter = fadeIn(),
      exit = fadeOut()
    ) {
      // Method references bind to this actions instance, so clicks go to its handlers.
      CompletedRoute(
        completedRouteInfo = it,
        onCopyStopsClick = actions::onRouteCompletedCopyStopsClick,
        onCreateNewRouteClick = actions::onRouteCompletedCreateNewRouteClick
      )
    }
  }
}
