/*
 * Drives the home screen's startup flow by turning several event sources into one stream of
 * StartupEffect values sent through sendEvent. The init block forwards settings-sync and
 * app-update flows, reacts to deep-link bus events and DeepLinkManager actions, and checks once
 * for a referral popup. onResume hands a validation coroutine to jobHolder.replaceJob and,
 * depending on the result, reports the failing check, asks for location permission, or moves on to
 * optional prompts. Callbacks carried inside effects, such as import confirmation, route received
 * and permission retry, launch their follow-up work back in the view model scope.
 */
package com.veltavik.ui.home

import analytics.EventDispatcher
import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.background.navigation.NavigationService as ExternalNavigationService
import com.veltavik.components.AppPredicate
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.entity.RouteId
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.ImportSharedRoute
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.EventQueue
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.ui.home.UserStateValidator.ValidationResult.LocationDisabled
import com.veltavik.ui.home.UserStateValidator.ValidationResult.MissingPermission
import com.veltavik.ui.home.UserStateValidator.ValidationResult.MissingRole
import com.veltavik.ui.home.UserStateValidator.ValidationResult.NoTeam
import com.veltavik.ui.home.UserStateValidator.ValidationResult.SubscriptionExpired
import com.veltavik.utils.DeepLinkManager
import com.veltavik.utils.UserSessionManager
import com.veltavik.ui.home.AppUpdatesEventFlow
import app.injection.StartupEffect
import com.veltavik.ui.home.SyncSettingsEventFlow
import async.dispatch.TaskResultInterceptor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import app.links.DeepLinkEvent
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.repository.RouteRepository
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.result.getOrThrow
import app.di2.RouteUpdater
import ui.viewmodel.BaseViewModel

class HomeViewModel(
  handle: SavedStateHandle,
  syncSettingsObserver: SyncSettingsEventFlow,
  appUpdatesObserver: AppUpdatesEventFlow,
  private val application: Application,
  private val getActiveStops: GetActiveRouteSnapshot,
  private val importRouteFromUser: ImportSharedRoute,
  private val predicate: AppPredicate,
  private val eventTracking: EventDispatcher,
  private val eventBus: EventQueue<DeepLinkEvent>,
  private val routeRepository: RouteRepository,
  private val deepLinkManager: DeepLinkManager,
  private val userStateValidator: UserStateValidator,
  private val permissionManager: PermissionManager,
  private val updateActiveRoute: RouteUpdater,
  private val tracker: EventDispatcher,
  private val userUtils: UserUtils,
  private val userSessionManager: UserSessionManager,
) : BaseViewModel<Unit, StartupEffect>(initialState = { Unit }) {

  // Set when a location request comes back with fewer grants than requests. Nothing here resets
  // it, so after one denial every later MissingPermission result shows the denied dialog instead
  // of requesting again.
  private var permissionDenied = false
  private val jobHolder = TaskResultInterceptor(0)

  init {
    val syncSettingsFlow = syncSettingsObserver.asFlow()
    val appUpdatesFlow = appUpdatesObserver.asFlow()

    // Values from both flows go to sendEvent unchanged for as long as viewModelScope is active.
    merge(syncSettingsFlow, appUpdatesFlow).collectIn(viewModelScope, ::sendEvent)

    launchInViewModel {
      eventBus.asFlow()
          .onConsume<DeepLinkEvent.Dismiss> { sendEvent(StartupEffect.Dismiss) }
          .onConsume<DeepLinkEvent.PushMessageReceived> {
            sendEvent(StartupEffect.ShowPushMessage(it.genericMessage))
          }
          .collect()
    }

    // Handle deep links
    launchInViewModel {
      // Each action type is routed to its own handler. The bare collect() only keeps the chain
      // subscribed so the onConsume handlers run.
      deepLinkManager.actions
          .onConsume<DeepLinkAction.OpenNewRoute> { sendEvent(StartupEffect.Nothing()) }
          .onConsume<DeepLinkAction.ImportRoute> { importRoute(it.routeId) }
          .onConsume<DeepLinkAction.FinishRoute> {
            // Runs in a separate coroutine, so the route lookup below does not block the collector
            // from taking the next action.
            launchInViewModel {
              eventTracking.dispatch(DriverEvents.FinishRoute)
              // With no active route, no effect is sent and stopService is skipped, so the
              // navigation service keeps running.
              val route = getActiveStops.get(Freshness.NOT_REQUIRED).getOrNull() ?: return@launchInViewModel
              val lastSortTime = route.stopsOrDefault().sortTime.value
              // The prompt is only shown when feedback wasn't shown in the last 12 hours
              // and the last sort was less than 4 hours ago.
              if (lastSortTime != null && predicate.hasElapsedSince(Duration.ofHours(12), predicate.lastShownFeedback) &&
                  Duration.between(lastSortTime, Instant.now()) < Duration.ofHours(4)) {
                // For example, if feedback was last shown 13 hours ago and the last sort was 2
                // hours ago, Retry is sent and now is stored. A second finish an hour later then
                // gets Dismiss. A sort from 5 hours ago always gets Dismiss.
                predicate.lastShownFeedback = Instant.now()
                sendEvent(StartupEffect.Retry)
              } else {
                sendEvent(StartupEffect.Dismiss)
              }

              // Runs after either effect has been sent.
              application.stopService(
                  Intent(application, ExternalNavigationService::class.java)
              )
            }
          }
          .onConsume<DeepLinkAction.RouteDistributed> { handleRouteDistributed(it.routeId) }
          .collect()
    }

    // Show referral pop up when required
    launchInViewModel {
      // Checked only once per view model instance, at creation, not on each resume.
      if (predicate.canShowReferralPopup()) {
        tracker.dispatch(DriverEvents.ReferFriendPopupShown)
        sendEvent(StartupEffect.Reload)
      }
    }
  }

  private suspend fun askForPermission() {
    val results = permissionManager.requestPermissions(PermissionManager.locationPermissions)
    // Compares counts only. If two permissions are requested and one is granted, this counts as a
    // denial.
    if (results.requested.count() == results.granted.count()) {
      eventTracking.dispatch(DriverEvents.LocationPermissionGranted)
    } else {
      permissionDenied = true
      eventTracking.dispatch(DriverEvents.LocationPermissionDenied)
    }
  }

  private suspend fun importRoute(routeId: RouteId) {
    // A missing route or a failed fetch gives no title, and the method returns without any prompt.
    val title =
        routeRepository.fetchRoute(routeId, Freshness.SERVER_OR_FALLBACK).getOrNull()?.title
            ?: return
    // The import runs only if the UI invokes confirmed. The tracking event is sent after
    // importRoute returns.
    sendEvent(StartupEffect.AskAboutImport(title, confirmed = {
      launchInViewModel {
        importRouteFromUser.importRoute(routeId)
        eventTracking.dispatch(DriverEvents.RouteImported)
      }
    }))
  }

  private suspend fun showOptionalPrompts() {
    // Called even when the referral bonus popup wins. In that case its result is dropped in this
    // pass.
    val distributed = deepLinkManager.takeRouteDistributed()
    // At most one prompt per pass. The pending referral bonus popup takes precedence over a
    // distributed route.
    if (predicate.canShowPendingReferralBonusPopup()) {
      sendEvent(StartupEffect.Skip)
      predicate.hasSeenReferredBonusPopup = true
    }
    else if (distributed != null) {
      handleRouteDistributed(distributed.routeId)
    }
  }

  private suspend fun handleRouteDistributed(routeId: String) {
    // getOrThrow lets a failure reading the active route collection escape the coroutine. A failed
    // route fetch only returns.
    val route = userUtils.getActiveRouteCollection().getOrThrow().let {
      routeRepository.fetchRoute(RouteId(routeId, it), Freshness.SERVER_OR_FALLBACK).getOrNull()
    } ?: return
    // The route is saved with skippedOptimization set before the UI is told. The completion
    // callback later makes it the active route by id.
    routeRepository.updateRoute(route.copy(skippedOptimization = true), null)
    sendEvent(
        StartupEffect.ShowRouteReceived(
            route = route,
            completion = {
              launchInViewModel {
                updateActiveRoute.updateRoute(route.id, null)
              }
            }
        )
    )
  }

  fun onResume() {
    jobHolder.replaceJob(
        launchInViewModel {
          // Each listed result sends its own effect. The else branch covers every other result and
          // shows optional prompts.
          when (val validation = userStateValidator.validate()) {
            is LocationDisabled -> sendEvent(StartupEffect.Refresh)
            is MissingRole -> sendEvent(StartupEffect.ShowMissingDriverRole(validation.accountName))
            is NoTeam -> sendEvent(StartupEffect.ShowNoTeam(validation.accountName))
            is MissingPermission -> {
              if (permissionDenied) {
                sendEvent(
                    StartupEffect.ShowPermissionDenied(
                        retry = { launchInViewModel { askForPermission() } }
                    )
                )
              } else {
                // The first time, permission is requested directly. A denial sets
                // permissionDenied, so the next resume shows the dialog whose retry asks again.
                askForPermission()
              }
            }
            is SubscriptionExpired ->
              sendEvent(StartupEffect.ShowSubscriptionWarning(validation.required))
            else -> showOptionalPrompts()
          }
        }
    )
  }

  fun endSession() {
    userSessionManager.logout()
  }
}
