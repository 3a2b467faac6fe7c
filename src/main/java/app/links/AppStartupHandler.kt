package app.links

import analytics.EventDispatcher
import app.push.PushMessageHandler
import com.veltavik.kit.EventQueue
import com.veltavik.utils.DeepLinkManager
import com.veltavik.utils.NotificationFactory
import lifecycle.ForegroundLifecycle

/**
 * Push message handler whose collaborators are all passed in through the constructor; its event
 * queue carries DeepLinkEvent values only.
 */
class AppStartupHandler(
    private val appLifecycle: ForegroundLifecycle,
    private val notificationFactory: NotificationFactory,
    private val eventBus: EventQueue<DeepLinkEvent>,
    private val analyticsTracker: EventDispatcher,
    private val deepLinkManager: DeepLinkManager
) : PushMessageHandler {

}
