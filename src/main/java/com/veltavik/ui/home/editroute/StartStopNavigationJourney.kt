/*
 * Decides what happens when a driver starts navigation to a stop: it either emits a
 * StartNavigation event or emits a UI effect for a prompt, a permission screen or a reload. The
 * stop id is held in pendingStopId while a prompt is open. The callbacks for accepted terms,
 * chosen Google Maps and the overlay permission each save a setting, then call startPendingStop,
 * which runs start again with the held stop. Every result goes out through navigationState.
 */
package com.veltavik.ui.home.editroute

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import overlay.OverlayPermissionChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.editroute.EditRouteViewEvent
import app.editroute.InternalNavigationTermsPrompted
import app.editroute.UiEffect
import analytics.EventDispatcher
import app.settings.SettingsRepository
import app.settings.SettingsSource
import navigation.terms.Paused
import navigation.terms.Unknown
import com.veltavik.ui.home.navigate.ExpiringFlag
import app.result.ScrollThrottle

class StartStopNavigationJourney(
  private val eventTracking: EventDispatcher,
  private val predicate: AppPredicate,
  private val updateSettings: UpdateSettings,
  private val settingsProvider: SettingsRepository,
  private val bubbleFactory: OverlayPermissionChecker,
  private val featureProvider: SettingsSource,
  private val internalNavigationManager: InternalNavigationManager,
) {

  /**
   * Stop waiting on a prompt's answer: start puts it, and onStopNavigationStarted or
   * startPendingStop takes it.
   */
  private val pendingStopId = ScrollThrottle<StopId>(Long.MAX_VALUE)
  /**
   * Set only after the overlay settings screen has been opened, so
   * resumeNavigationAfterBubblePermission acts only after that round trip.
   */
  private var pendingBubblePermission: Boolean by ExpiringFlag(Long.MAX_VALUE)

  /**
   * tryEmit never suspends, and there is no replay, so an event sent while no collector is active
   * is lost.
   */
  private val events = MutableSharedFlow<EditRouteViewEvent>(extraBufferCapacity = 1)
  /**
   * Route stops passed to the chat-heads and overlay prompt checks in start; starts as an empty
   * route.
   */
  var stops: Stops = Stops(RouteId.EMPTY)
  val navigationState: SharedFlow<EditRouteViewEvent> = events.asSharedFlow()

  suspend fun onAcceptedInternalNavigationTerms() {
    internalNavigationManager.dismissWarning()
    updateSettings.setNavigationApp(NavigationApp.INTERNAL)
    startPendingStop()
  }

  suspend fun onChosenGoogleMapsForNavigation() {
    eventTracking.dispatch(DriverEvents.NavigationAppChosen(NavigationApp.GOOGLE))
    updateSettings.setNavigationApp(NavigationApp.GOOGLE)
    startPendingStop()
  }

  suspend fun onChosenGrantPermissionForOverlay(hasPermission: Boolean) {
    eventTracking.dispatch(DriverEvents.ChatheadPermissionClicked(granted = hasPermission))

    // When not granted, this opens the system overlay permission screen for this app's package and
    // waits for the user to return.
    if (!hasPermission) {
      val packageUri = Uri.parse("package:${bubbleFactory.hostApplication.packageName}")
      val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
      emit(UiEffect.OpenIntent(intent))
      pendingBubblePermission = true // Checked again in resumeNavigationAfterBubblePermission
    } else {
      updateSettings.setShowNavigationBubble(false)
      startPendingStop()
    }
  }

  suspend fun resumeNavigationAfterBubblePermission() {
    // Ignores the call unless this class opened the overlay settings screen.
    if (!pendingBubblePermission) {
      return
    }
    pendingBubblePermission = false

    eventTracking.dispatch(
      DriverEvents.ChatheadPermissionReturned(granted = bubbleFactory.canDrawOverlays()),
    )

    val currentPermission = bubbleFactory.canDrawOverlays()
    // The bubble setting follows the permission as read after the return.
    updateSettings.setShowNavigationBubble(currentPermission)
    startPendingStop()
  }

  suspend fun start(stopId: StopId) {
    // Stored first, so every branch that shows a prompt leaves the stop pending for
    // startPendingStop.
    pendingStopId.put(stopId)
    val settings = featureProvider.fetchSettings()
    val selectedApp = settingsProvider.getNavigationApp()
    val internalNavigatorRequired = selectedApp == NavigationApp.INTERNAL
    // With proof of delivery on, a selected app of GOOGLE and the prompt already seen, this is
    // false and the branches at the end decide.
    val showAvailabilityPrompt = (settings.hasProofOfDelivery &&
      (internalNavigatorRequired || !predicate.hasSeenInternalNavigationPrompt))
    if (showAvailabilityPrompt) {
      val unavailable = internalNavigationManager.getMissingRequirements()
      when {
        unavailable.isEmpty() -> {
          onStopNavigationStarted(stopId)
        }
        // Unknown is checked before Paused, so a set holding both shows the terms prompt.
        Unknown in unavailable -> {
          predicate.hasSeenInternalNavigationPrompt = true
          eventTracking.dispatch(InternalNavigationTermsPrompted)
          emit(UiEffect.Undo)
        }
        Paused in unavailable -> {
          emit(UiEffect.Refresh)
        }
        else -> {
          // Any other set of requirements throws IllegalStateException.
          error("Unknown navigator requirements ($unavailable)")
        }
      }
    } else if (settingsProvider.getNavigationApp() == null) {
      emit(UiEffect.Reload)
    } else {
      // The chat-heads prompt wins over the overlay prompt, and each records the stop before its
      // effect is emitted.
      if (predicate.shouldShowChatHeadsPrompt(stops, stopId)) {
        eventTracking.dispatch(DriverEvents.ChatheadPromptShown)
        predicate.recordPromptForStop(stopId)
        emit(UiEffect.Retry)
      } else if (predicate.shouldShowOverlayPrompt(stops, stopId)) {
        predicate.recordPromptForStop(stopId)
        emit(UiEffect.ShowOverlayPrompt)
      } else {
        onStopNavigationStarted(stopId)
      }
    }
  }

  private fun onStopNavigationStarted(stopId: StopId) {
    predicate.hasNavigated = true
    // Clears the pending stop, so a later startPendingStop does nothing.
    pendingStopId.take()
    events.tryEmit(EditRouteViewEvent.StartNavigation(stopId))
  }

  private fun emit(event: UiEffect) {
    events.tryEmit(EditRouteViewEvent.ViewEvent(event))
  }

  suspend fun startPendingStop() {
    // Takes the stop before start stores it again; does nothing when no stop is pending.
    pendingStopId.take()?.let { start(it) }
  }
}
