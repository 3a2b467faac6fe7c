/*
 * Routes each push message by one foreground check that drives both the analytics event,
 * dispatched first, and the branch taken. A basic push goes to the event queue or to a basic push
 * notification. A route-distributed push becomes a DeepLinkAction, which runs at once or sits
 * behind a notification's click.
 */
package app.links

import analytics.EventDispatcher
import app.push.PushMessage
import com.eltavo.route_optimiser.R
import com.veltavik.core.DeepLinkAction
import com.veltavik.kit.EventQueue
import com.veltavik.push.PushEvents
import com.veltavik.push.PushEvents.NotificationReceivedType
import com.veltavik.utils.DeepLinkManager
import com.veltavik.utils.NotificationFactory
import lifecycle.ForegroundLifecycle

/**
 * Shows the app's own push messages: while the app is in the foreground the open screen takes the
 * message from the event queue; otherwise it becomes a notification. Each arrival is tracked.
 */
class AppStartupHandler(
    private val appLifecycle: ForegroundLifecycle,
    private val notificationFactory: NotificationFactory,
    private val eventBus: EventQueue<DeepLinkEvent>,
    private val analyticsTracker: EventDispatcher,
    private val deepLinkManager: DeepLinkManager
) {

    suspend fun handle(message: PushMessage) {
        // Read once, so the tracked FOREGROUND or BACKGROUND type and the branch taken below
        // always agree, even if the app changes state meanwhile.
        val foreground = appLifecycle.isStarted()
        analyticsTracker.dispatch(
            PushEvents.ReceivedEvent(
                message,
                if (foreground) NotificationReceivedType.FOREGROUND else NotificationReceivedType.BACKGROUND
            )
        )
        when (message) {
            is PushMessage.BasicPush -> if (foreground) {
                eventBus.post(DeepLinkEvent.PushMessageReceived(message))
            } else {
                notificationFactory.showBasicPushNotification(message)
            }
            is PushMessage.RouteDistributed -> {
                // Built once, so the in-app path and the notification's click intent open the same
                // route; message.analytics goes only into the pending intent.
                val action = DeepLinkAction.RouteDistributed(message.routeId)
                if (foreground) {
                    deepLinkManager.handleAction(action)
                } else {
                    val application = notificationFactory.application
                    // The fixed id 1003 means a newer route notification replaces one still
                    // showing instead of stacking beside it.
                    notificationFactory.notificationManager.notify(
                        1003,
                        notificationFactory.makePushMessageNotification(
                            title = application.getString(R.string.new_route_received_dialog_title, message.routeName),
                            body = application.getString(R.string.new_route_received_dialog_saved),
                            clickIntent = deepLinkManager.createActionPendingIntent(action, message.analytics),
                            largeImage = null,
                        ).build(),
                    )
                }
            }
        }
    }
}
