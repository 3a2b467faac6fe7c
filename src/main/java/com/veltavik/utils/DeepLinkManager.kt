/*
 * Turns incoming intents into DeepLinkAction values and posts them onto a shared event queue,
 * which collectors read through actions. It also builds the Intents and PendingIntents that
 * notifications and services use to lead back into the app. dispatch resolves an action from the
 * intent, passes it to handleAction, and then records a push-click event when push analytics are
 * attached. handleAction keeps a RouteDistributed action in AppPreferences while the user is
 * logged out instead of posting it. Any other handled action clears that stored id through
 * takeRouteDistributed and discards the result.
 */
package com.veltavik.utils

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.veltavik.kit.ConsumableFlow
import app.model.Stop
import com.veltavik.push.PushEvents
import com.veltavik.push.PushMessageAnalytics
import app.welnozo.AppPreferences
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.auth.AuthManager
import com.veltavik.background.externalnavigation.ExternalNavigationHandlerActivity
import com.veltavik.background.navigation.NavigationService as ExternalNavigationService
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.entity.StopId
import com.veltavik.kit.EventQueue
import com.veltavik.links.UrlIntentProvider
import com.veltavik.ui.MainActivity
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.delivery.background.DeliveryTransparentActivity
import com.veltavik.ui.intent.IntentHandlerActivity
import route.navigation.AppNavDirections

class DeepLinkManager internal constructor(
  val application: Application,
  private val urlIntentProvider: UrlIntentProvider,
  private val intentBus: EventQueue<DeepLinkAction>,
  private val tracker: EventDispatcher,
  private val appPreferences: AppPreferences,
  private val authManager: AuthManager
) {
  /**
   * Reads and clears the stored route id together, so a held route comes back at most once;
   * returns null when nothing is stored.
   */
  fun takeRouteDistributed(): DeepLinkAction.RouteDistributed? {
    return appPreferences.pendingDistributedRouteId?.let {
      appPreferences.pendingDistributedRouteId = null
      DeepLinkAction.RouteDistributed(it)
    }
  }

  /**
   * Precedence: a true "finishRoute" extra overrides everything, then a parcelled "action" extra,
   * then an action derived from the URL intent.
   */
  suspend fun dispatch(intent: Intent): DeepLinkAction? {
    var action: DeepLinkAction? = intent.getParcelableExtra("action")

    if (intent.getBooleanExtra("finishRoute", false)) {
      action = DeepLinkAction.FinishRoute
    } else {
      action = when (action) {
        null -> urlIntentProvider.getActionFromUrlIntent(intent)
        is DeepLinkAction.OpenWebsite -> {
          // An OpenWebsite link that the link builder parses into a known action is replaced by
          // that action; when parse returns null, the OpenWebsite action is kept.
          val link = urlIntentProvider.linkBuilder.parse(action.link)
          link ?: action
        }
        else -> action
      }
    }
    // With nothing resolved, neither posting nor analytics tracking happens.
    if (action == null) return null

    handleAction(action)

    // Tracked only after the action was handled, and always as a BACKGROUND click, whatever the
    // app state.
    intent.getParcelableExtra<PushMessageAnalytics>("analytics")?.let {
      tracker.dispatch(
        PushEvents.ClickedEvent(
          analytics = it,
          type = PushEvents.NotificationReceivedType.BACKGROUND,
        )
      )
    }

    return action
  }

  fun handleAction(action: DeepLinkAction) {
    // Example: a RouteDistributed action arriving while logged out is stored and never reaches
    // intentBus, so collectors of actions do not see it until takeRouteDistributed is called.
    if (action is DeepLinkAction.RouteDistributed && !authManager.isLoggedIn()) {
      appPreferences.pendingDistributedRouteId = action.routeId
      return
    } else {
      // The returned action is ignored here; the call only clears any stored route id.
      takeRouteDistributed()
    }

    intentBus.post(action)
  }

  fun createActionPendingIntent(
    action: DeepLinkAction,
    analytics: PushMessageAnalytics?,
  ): PendingIntent {
    // PendingIntent matching compares the intent action but not extras, and every request code
    // here is 0, so using action.toString() as the action keeps PendingIntents for different
    // actions apart.
    val intent = Intent(application, IntentHandlerActivity::class.java)
      .putExtra("action", action)
      .putExtra("analytics", analytics)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      .setAction(action.toString())

    return PendingIntent.getActivity(
      application,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )
  }

  fun createExternalNavigationPendingIntent(
    markAsDoneId: StopId,
    success: Boolean,
    viaType: TrackedViaType,
  ): PendingIntent {
    // The service route is used when overlay drawing is allowed or the device runs below Android
    // 12 (S).
    return if (Settings.canDrawOverlays(application) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      PendingIntent.getService(
        application,
        0,
        createExternalNavigationIntent(
          ExternalNavigationService::class.java,
          markAsDoneId,
          success,
          viaType
        ),
        PendingIntent.FLAG_IMMUTABLE
      )
    } else {
      // Without overlay permission on Android 12 and newer, go through an activity instead of the service.
      PendingIntent.getActivity(
        application,
        0,
        createExternalNavigationIntent(
          ExternalNavigationHandlerActivity::class.java,
          markAsDoneId,
          success,
          viaType
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        PendingIntent.FLAG_IMMUTABLE
      )
    }
  }

  /**
   * The action string joins success, stop id and via type, so each combination gets its own
   * PendingIntent even though every request code is 0.
   */
  fun createExternalNavigationIntent(
    clazz: Class<out Any>,
    markAsDoneId: StopId,
    success: Boolean,
    viaType: TrackedViaType,
  ): Intent {
    return Intent(application, clazz)
      .putExtra("markAsDone", markAsDoneId)
      .putExtra("success", success)
      .putExtra("via", viaType)
      .setAction("done-$success-$markAsDoneId-$viaType")
  }

  /**
   * Fixed "open-app" action with no extras, so every call matches the same PendingIntent.
   */
  fun createMainActivityPendingIntent(): PendingIntent {
    val intent = Intent(
      application,
      MainActivity::class.java
    ).setAction("open-app")

    return PendingIntent.getActivity(
      application,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * Extras come from the navigation directions' argument bundle, so the transparent activity
   * receives the same keys a navigation to the delivery destination would.
   */
  fun createDeliveryPendingIntent(args: DeliveryArgs): PendingIntent {
    val intent = Intent(application, DeliveryTransparentActivity::class.java)
      .putExtras(AppNavDirections.ActionDeliveryDirections(args).arguments)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      .setAction(args.toString())

    return PendingIntent.getActivity(
      application,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * The "forceStop" extra carries the stop's id, or null when no stop is given; a plain Intent is
   * returned, not a PendingIntent.
   */
  fun createForceStopIntent(stop: Stop?): Intent {
    return Intent(application, ExternalNavigationService::class.java)
      .putExtra("forceStop", stop?.id)
  }

  /**
   * Each read calls intentBus.asFlow() anew.
   */
  val actions: ConsumableFlow<DeepLinkAction> get() = intentBus.asFlow()
}
