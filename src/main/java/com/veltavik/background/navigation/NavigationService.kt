/*
 * Runs as a foreground service that opens an external navigation app toward a route stop and then
 * keeps a notification, and optionally a springboard bubble, showing that stop. onCreate injects
 * dependencies, posts a loading notification, and starts collecting the active route snapshot and
 * feature flags. Those collectors and onStartCommand write the shared fields currentStopId,
 * routeUpdate and useDeliveryIntents, then call updateNotification, which rebuilds one StopState
 * for both bubble and notification. onStartCommand handles three requests taken from extras:
 * close, mark a stop as done, or navigate to a given or next stop. Process lifecycle events and
 * night-mode or orientation changes show, hide or rebuild the bubble.
 */
package com.veltavik.background.navigation

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.di5.DaggerAppComponent
import com.veltavik.CircuitApp
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.auth.AuthManager
import com.veltavik.components.AppPredicate
import com.veltavik.components.bubble.navigation.ExternalNavigationSpringboardManager as NavigationSpringboardManager
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.domain.interactors.MarkRouteAsCompleted
import com.veltavik.domain.interactors.UpdateLastKnownLocation
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.kit.analytics.tracking.EventTracking as EventTracker
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.showToastResource
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.intent.IntentHandlerActivity
import com.veltavik.utils.DeepLinkManager
import com.veltavik.utils.NotificationFactory
import com.eltavo.route_optimiser.R
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import listeners.BubbleListener
import app.location.LocationSource as LocationProvider
import logging.Logger
import app.model.Stop
import navigation.NavigationIntentFactory as NavigationProvider
import navigation.ExternalNavigationStopSummary as StopState
import com.veltavik.kit.result.Failure
import app.stop.detail.StopPropertiesFactory as StopPropertiesFormatter
import com.veltavik.kit.result.getOrThrow
import app.route.RouteSnapshot as RouteUpdate
import app.di2.StopFetcher as GetStop

/**
 * A background service that starts navigation to a stop and keeps a notification and springboard bubble for it.
 */
class NavigationService : LifecycleService(), LifecycleEventObserver {

  @Inject
  lateinit var navigationProvider: NavigationProvider

  /**
   * Resolved through a Provider on each showSpringboard call that finds no live bubble, instead of
   * once at injection time; the result is treated as possibly null.
   */
  @Inject
  lateinit var springboardProvider: Provider<NavigationSpringboardManager>

  @Inject
  lateinit var notificationFactory: NotificationFactory

  @Inject
  lateinit var notificationManager: NotificationManager

  @Inject
  lateinit var authManager: AuthManager

  @Inject
  lateinit var navigationToStopEvent: DriverEvents.NavigatedToStop.NavigatedToStopFactory

  @Inject
  lateinit var predicate: AppPredicate

  @Inject
  lateinit var eventTracking: EventTracker

  @Inject
  lateinit var deepLinkManager: DeepLinkManager

  @Inject
  lateinit var getActiveStops: GetActiveRouteSnapshot

  @Inject
  lateinit var markAsDone: MarkAsDone

  /**
   * Observed from onCreate until onDestroy; its events drive onStateChanged.
   */
  @Inject
  lateinit var processLifecycle: Lifecycle

  @Inject
  lateinit var updateLastKnownLocation: UpdateLastKnownLocation

  @Inject
  lateinit var markRouteAsCompleted: MarkRouteAsCompleted

  @Inject
  lateinit var logger: Logger

  @Inject
  lateinit var getFeatures: GetFeatures

  @Inject
  lateinit var locationProvider: LocationProvider

  @Inject
  lateinit var getStop: GetStop

  @Inject
  lateinit var uiFormatters: UiFormatters

  @Inject
  lateinit var userPrivilegesManager: UserPrivilegesManager

  @Inject
  lateinit var stopPropertiesFormatter: StopPropertiesFormatter

  @Inject
  lateinit var stopChipFormatter: StopChipFormatter

  /**
   * Stop shown in the bubble and notification. It stays null until a navigation starts, and
   * handleMarkAsDone clears it so the route collector ignores snapshots until the next start.
   */
  private var currentStopId: StopId? = null

  /**
   * Latest route snapshot. The route collector sets it only while a stop is tracked, and
   * onStartCommand sets it when navigation starts.
   */
  private var routeUpdate: RouteUpdate? = null

  /**
   * Copied from the feature flag hasProofOfDelivery; chooses the delivery pending intents for the
   * primary and secondary actions.
   */
  private var useDeliveryIntents: Boolean = false

  /**
   * Null whenever no bubble exists; cleared by the bubble's onDismiss listener or by
   * hideSpringboard.
   */
  private var springboardManager: NavigationSpringboardManager? = null

  /**
   * Becomes true on the first process ON_STOP. Until then, lifecycle events do not show or hide
   * the bubble.
   */
  private var stopped: Boolean = false

  /**
   * True once a bubble manager was obtained, which moves the notification to the min channel;
   * hiding the bubble does not reset it.
   */
  private var springboardMinimized: Boolean = false

  /**
   * Copy of the last seen configuration, used as the baseline in onConfigurationChanged.
   */
  private lateinit var currentConfiguration: Configuration

  private fun showSpringboard() {
    // True when there is no manager (null) or the current one was dismissed, so a live bubble is
    // never duplicated.
    if (springboardManager?.dismissed != false) {
      val manager = springboardProvider.get()
      springboardManager = manager
      // If the provider yields null, this stays false and the notification uses the foreground
      // channel.
      springboardMinimized = manager != null

      // Clicks are tracked as ChatheadExpanded; dismissal clears the field so the next
      // showSpringboard builds a fresh bubble.
      manager?.addListener(object : BubbleListener {
        override suspend fun onClick() {
          eventTracking.track(DriverEvents.ChatheadExpanded)
        }

        override fun onDismiss() {
          springboardManager = null
        }
      })
      // Pushes the current stop into the new bubble and re-posts the notification on the channel
      // now selected.
      updateNotification()
    }
  }

  private fun hideSpringboard() {
    val manager = springboardManager ?: return
    // A manager that was already dismissed is left alone; only a live bubble is destroyed here.
    if (!manager.dismissed) {
      manager.destroy()
      springboardManager = null
    }
  }

  /**
   * Builds the display model for one stop; via records whether the bubble or the notification
   * produced the tap, and it is embedded in every deep-link intent.
   */
  private fun buildNotificationData(
    stop: Stop,
    routeUpdate: RouteUpdate,
    via: TrackedViaType
  ): StopState {
    // The true/false argument separates the address-tap intent from the quick-action intent; the
    // delivery pair below follows the same split.
    val addressLaunchIntent = deepLinkManager.createExternalNavigationPendingIntent(stop.id, true, via)
    val quickActionLaunchIntent = deepLinkManager.createExternalNavigationPendingIntent(stop.id, false, via)
    val addressLaunchDeliveryIntent = deepLinkManager.createDeliveryPendingIntent(DeliveryArgs(stop.id, true, via))
    val quickActionLaunchDeliveryIntent = deepLinkManager.createDeliveryPendingIntent(DeliveryArgs(stop.id, false, via))

    val stopProperties = stopPropertiesFormatter.buildProperties(routeUpdate.route, routeUpdate.stops, stop)
    val chips = stopChipFormatter.convertRequiredPropertiesToChips(stopProperties)

    // -1 when the snapshot has no stop list or the stop is not in it.
    val stopIndex = routeUpdate.stops?.indexOf(stop) ?: -1
    val stopNumberTintAttr = uiFormatters.getStopColorAttr(stop, false, false)

    val summary = resources.getString(R.string.notification_button_finish_route)
    val summaryIntent = deepLinkManager.createMainActivityPendingIntent()
    // The forward action is hidden for the END stop.
    val showForward = stop.type != StopType.END
    val buttonLabel = uiFormatters.getStopButtonLabel(stop)
    val primaryIntent = if (useDeliveryIntents) addressLaunchDeliveryIntent else addressLaunchIntent
    val secondaryIntent = if (useDeliveryIntents) quickActionLaunchDeliveryIntent else quickActionLaunchIntent
    // This carries the EXTRA_CLOSE extra, which onStartCommand reads to stop the service before
    // doing anything else.
    val close = PendingIntent.getService(deepLinkManager.application,0, Intent(deepLinkManager.application, NavigationService::class.java).putExtra(EXTRA_CLOSE, true).setAction("close-service"), PendingIntent.FLAG_UPDATE_CURRENT)

    val headerTruncation = uiFormatters.run {
      // An address line ending in a number, such as "Main Street 12B" or "Unit #4", is truncated
      // in the middle so the number stays visible; other lines are truncated at the end.
      if ("""#?\d+\w?$""".toRegex().containsMatchIn(stop.address.line1)) {
        TextUtils.TruncateAt.MIDDLE
      } else {
        TextUtils.TruncateAt.END
      }
    }
    // Positional arguments; their order must match the StopState constructor.
    return StopState(
      stop,
      stopIndex,
      stopNumberTintAttr,
      summary,
      addressLaunchIntent,
      summaryIntent,
      close,
      buttonLabel,
      primaryIntent,
      secondaryIntent,
      showForward,
      chips,
      stopProperties,
      headerTruncation
    )
  }

  private fun updateNotification() {
    // Does nothing until a snapshot, its stop list, a tracked id and the matching stop are all
    // available.
    val routeUpdate = this.routeUpdate ?: return
    val stops = routeUpdate.stops ?: return
    val stopId = currentStopId ?: return
    val stop = stops.find(stopId) ?: return

    // The model is built twice with different via values so analytics can tell bubble taps from
    // notification taps.
    springboardManager?.updateStop(
      buildNotificationData(
        stop,
        routeUpdate,
        TrackedViaType.CHATHEAD
      )
    )
    // Uses the same id as startForeground, so this replaces the loading notification instead of
    // adding a second one.
    notificationManager.notify(
      NAVIGATION_SERVICE_NOTIFICATION_ID,
      notificationFactory.makeExpandedNotification(
        if (springboardMinimized) CHANNEL_ID_MIN else CHANNEL_ID_FOREGROUND,
        buildNotificationData(
          stop,
          routeUpdate,
          TrackedViaType.NOTIFICATION
        )
      )
    )
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // Only a flip into or out of UI_MODE_NIGHT_YES counts; other uiMode bits are masked off.
    val nightModeChanged = (newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) !=
        (currentConfiguration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

    val orientationChanged = newConfig.orientation != currentConfiguration.orientation

    // Updated before the early return so the next comparison always starts from the latest
    // configuration.
    currentConfiguration = Configuration(newConfig)
    if (!nightModeChanged && !orientationChanged) return

    // The bubble is destroyed and rebuilt so it picks up the new theme or orientation;
    // showSpringboard then refreshes the notification too.
    if (springboardManager != null) {
      // destroy and recreate springboard bubble
      hideSpringboard()
      showSpringboard()
    } else {
      updateNotification()
    }
  }

  /**
   * Injection runs first so every lateinit field is set before any of the code below reads it.
   */
  override fun onCreate() {
    ((application as CircuitApp).component as DaggerAppComponent).inject(this)

    super.onCreate()
    currentConfiguration = Configuration(resources.configuration)

    // Initialize the service
    val factory = notificationFactory
    val contentIntent = deepLinkManager.createMainActivityPendingIntent()
    val notification = NotificationCompat.Builder(factory.application, CHANNEL_ID_MIN)
      .setContentTitle(factory.application.resources.getString(R.string.notification_loading_title))
      .setContentText(factory.application.resources.getString(R.string.notification_loading_message))
      .setContentIntent(contentIntent)
      .setOngoing(true)
      .setAutoCancel(false)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(factory.application.resources.getColor(R.color.light_circuitblue_500))
      .setPriority(NotificationCompat.PRIORITY_MIN)
      .build()
    // Promotes the service to the foreground with the loading notification; later updates reuse
    // NAVIGATION_SERVICE_NOTIFICATION_ID.
    startForeground(NAVIGATION_SERVICE_NOTIFICATION_ID, notification)

    processLifecycle.addObserver(this)

    // Example: if tracked stop S2 is done and the next stop is now S3, the tracked id moves to S3
    // and the display refreshes. If no next stop remains, the service stops. Nothing happens while
    // no stop is tracked.
    getActiveStops.observe().collectIn(lifecycleScope) { data ->
      val stops = data.stops
      if (stops != null) {
        val stopId = currentStopId
        if (stopId != null) {
          val stop = stops.find(stopId)
          routeUpdate = data
          if (stop == null || stop.id != stops.nextStop()?.id) {
            // The tracked stop is no longer the next stop of the route
            val newStopId = stops.nextStop()?.id
            if (newStopId != null) {
              currentStopId = newStopId
              updateNotification()
            } else {
              // Stop the service
              stopSelf()
            }
          }
        }
      }
    }

    // A flag change re-renders immediately so the actions switch between delivery and navigation
    // intents.
    getFeatures.observe().collectIn(lifecycleScope) { result ->
      useDeliveryIntents = result.hasProofOfDelivery
      updateNotification()
    }

    // Stops the service when the session expires; the wait is cancelled with lifecycleScope if the
    // service ends first.
    lifecycleScope.launch {
      authManager.awaitSessionExpired()
      stopSelf()
    }

    // Location updates are collected for as long as the service scope lives.
    updateLastKnownLocation.trackLocationUpdates().launchIn(scope = lifecycleScope)
  }

  override fun onDestroy() {
    // Removes the foreground notification, detaches from process lifecycle so later events do not
    // reach a destroyed service, then tears down any bubble.
    stopForeground(true)
    processLifecycle.removeObserver(this)
    springboardManager?.destroy()
    super.onDestroy()
  }

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {
    super.onStartCommand(intent, flags, startId)

    val markAsDone: StopId? = intent?.getParcelableExtra(EXTRA_MARK_AS_DONE)
    val stopId: StopId? = intent?.getParcelableExtra(EXTRA_STOP_ID)
    // Missing extras default to via NOTIFICATION and success true, including when the intent
    // itself is null, as on a restart.
    val via = intent?.getSerializableExtra(EXTRA_VIA) as? TrackedViaType ?: TrackedViaType.NOTIFICATION
    val close = intent?.getBooleanExtra(EXTRA_CLOSE, false)
    val success = intent?.getBooleanExtra(EXTRA_SUCCESS, true) ?: true

    logger.log("onStartCommand: done=$markAsDone force=$stopId close=$close")

    // True only when an intent carries EXTRA_CLOSE set to true; the close action built in
    // buildNotificationData sends it.
    if (close == true) {
      stopSelf()
      return START_NOT_STICKY
    }

    // Create a system close dialogs intent to collapse the notification shade.
    sendBroadcast(Intent(ACTION_CLOSE_SYSTEM_DIALOGS))

    // Start the springboard
    showSpringboard()

    // The work runs in a coroutine because getActiveStops.get and handleMarkAsDone suspend, so
    // onStartCommand returns at once.
    lifecycleScope.launch {
      when {
        markAsDone != null -> {
          handleMarkAsDone(
            id = markAsDone,
            success = success,
            via = via
          )
        }
        else -> {
          // Reads the locally cached snapshot; a Failure stops the service.
          when (val result = getActiveStops.get(Freshness.LOCAL)) {
            is Failure<*> -> stopSelf()
            else -> {
              val update = result.getOrThrow()
              val stops = update.stops ?: return@launch
              // A route with more than 10 stops needs a valid optimisation privilege; without one
              // this returns without navigating.
              if (stops.stopCount() > 10 && !userPrivilegesManager.canAccessOptimisation.isValid) {
                return@launch
              }

              // Uses the stop matching the passed id; if the lookup finds nothing, the route's
              // next stop is used, and with neither the request is dropped.
              val stop = stops.find(stopId ?: StopId.EMPTY) ?: stops.nextStop() ?: return@launch
              // Only a GeocodedAddress can produce a navigation intent; any other address stops
              // the service.
              val intent = (stop.address as? GeocodedAddress)?.let { navigationProvider.createNavigationIntent(it, true) }

              if (intent == null) {
                stopSelf()
              } else {
                logger.log("Starting navigation intent")
                startActivity(intent)

                // Tracking state is set after the navigation activity launches, then the display
                // is refreshed with the new stop.
                currentStopId = stop.id
                routeUpdate = update
                updateNotification()

                eventTracking.track(navigationToStopEvent.create(stops, stop))
              }
            }
          }
        }
      }
    }

    // START_NOT_STICKY: the system will not recreate the service after killing it.
    return START_NOT_STICKY
  }

  /**
   * After the first ON_STOP, going to background shows the bubble and returning to foreground
   * hides it.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_START -> {
        if (stopped) {
          hideSpringboard()
        }
      }
      Lifecycle.Event.ON_STOP -> {
        if (stopped) {
          showSpringboard()
        }

        stopped = true
      }
      else -> {}
    }
  }

  private suspend fun handleMarkAsDone(
    id: StopId,
    success: Boolean,
    via: TrackedViaType
  ) {
    // Computed before any change; a pendingCount of 1 means this is the last pending stop. A null
    // snapshot gives false.
    val lastStop = routeUpdate?.stops?.pendingCount() == 1
    // Clearing the tracked stop makes the route collector ignore the snapshots that marking the
    // stop done will emit.
    currentStopId = null
    predicate.markedDoneInBackground = true
    // getOrThrow throws if the stop cannot be loaded, ending this coroutine before anything is
    // marked.
    val stop = getStop.loadStop(id, Freshness.LOCAL).getOrThrow()
    // Only WAYPOINT stops are passed to markAsDone.
    if (stop.type == StopType.WAYPOINT) {
      markAsDone(stop, success, via)
    }

    if (lastStop) {
      // On the last stop the route is completed; NEW_TASK is required to start an activity from a
      // service, and CLEAR_TASK resets any existing task.
      markRouteAsCompleted(stop.id.routeId)

      // Launch the app into the finish route dialog
      startActivity(
        Intent(deepLinkManager.application, IntentHandlerActivity::class.java)
          .putExtra(EXTRA_FINISH_ROUTE, true)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      )
    } else {
      showToastResource(R.string.background_navigating_next_stop_message, Toast.LENGTH_SHORT)

      // Sends this service a new start command built by createForceStopIntent with no stop id.
      startService(deepLinkManager.createForceStopIntent(null))
    }
  }

  companion object {
    /**
     * Shared by startForeground and updateNotification so each post replaces the previous one.
     */
    private const val NAVIGATION_SERVICE_NOTIFICATION_ID = 1001
    private const val CHANNEL_ID_MIN = "circuit_min"
    private const val CHANNEL_ID_FOREGROUND = "circuit_foreground"
    private const val EXTRA_MARK_AS_DONE = "markAsDone"
    /**
     * The stop-id extra is stored under the key "forceStop".
     */
    private const val EXTRA_STOP_ID = "forceStop"
    private const val EXTRA_VIA = "via"
    private const val EXTRA_SUCCESS = "success"
    private const val EXTRA_FINISH_ROUTE = "finishRoute"
  }

}

/**
 * Broadcast from onStartCommand to collapse the notification shade before navigation starts.
 */
private const val ACTION_CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS"
/**
 * File-level so buildNotificationData and onStartCommand use the same key.
 */
private const val EXTRA_CLOSE = "close"
