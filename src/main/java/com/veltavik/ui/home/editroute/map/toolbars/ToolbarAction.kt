/*
 * Every user action the map toolbar can report, as one sealed hierarchy, so a when used as an
 * expression over it must cover every case. Actions with no data are singleton objects; the five
 * that carry data are data classes, compared by value.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import android.net.Uri
import com.veltavik.core.entity.RouteStepId
import com.veltavik.core.entity.StopId
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState

/** What the user did on the map toolbar; the toolbar reports each through its `onAction`. */
sealed class ToolbarAction {
  object BackAction : ToolbarAction()
  object CloseAction : ToolbarAction()
  object DismissSnackBar : ToolbarAction()
  object FinishTimeChipClicked : ToolbarAction()
  object HeaderClicked : ToolbarAction()
  object NavigationOverviewClicked : ToolbarAction()
  object NavigationRouteClicked : ToolbarAction()
  object NavigationSettingsClicked : ToolbarAction()
  object OpenAddressSearch : ToolbarAction()
  object OpenFilters : ToolbarAction()
  object OpenOverflow : ToolbarAction()
  object OpenRouteSettings : ToolbarAction()
  /**
   * Pairs the stop's id with the photo's Uri.
   */
  data class PhotoAdded(val stopId: StopId, val photoUri: Uri) : ToolbarAction()
  object ReCenterAction : ToolbarAction()
  object ReCenterClicked : ToolbarAction()
  /**
   * Selects by route step id, whereas StopSelected below selects by stop id.
   */
  data class RouteStepSelected(val stepId: RouteStepId) : ToolbarAction()
  object ShowLayers : ToolbarAction()
  object ShowRouteOptions : ToolbarAction()
  object StartStopGroupDrawing : ToolbarAction()
  data class StopSelected(val stopId: StopId) : ToolbarAction()
  object ToastActionClicked : ToolbarAction()
  object ToastDismissed : ToolbarAction()
  /**
   * checked holds the toggle's new value.
   */
  data class ToastToggleChanged(val checked: Boolean) : ToolbarAction()
  object ToastUndoClicked : ToolbarAction()
  object ToggleAction : ToolbarAction()
  /**
   * Carries an InternalNavigationAudioState value rather than a Boolean.
   */
  data class ToggleAudio(val state: InternalNavigationAudioState) : ToolbarAction()
}
