/*
 * Sends analytics events at app start and on activity lifecycle events, using callbacks this
 * object registers on the application. connect registers the callbacks, then sends an install
 * event (only when no user is logged in), app-opened, UTC offset, product and device properties.
 * After that, each created activity sends device properties again. A started MainActivity sends a
 * resumed event and its dark-mode flag. disconnect unregisters the callbacks, after which
 * lifecycle events send nothing.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.events.AppThemeProperty
import app.analytics.events.DeviceProperties
import app.analytics.events.ProductProperty
import app.analytics.events.UtcOffsetProperty
import app.convert.RemoteRouteClient
import app.intents.IntentSource
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.auth.AuthManager
import com.veltavik.kit.ui.extensions.isDarkMode
import com.veltavik.ui.MainActivity

/** Tracks app lifecycle events and device, product and theme properties. */
internal class AppAnalyticsInitializer(
    private val application: Application,
    private val eventTracking: EventDispatcher,
    private val authManager: AuthManager,
    private val sessionProvider: IntentSource,
    private val eventFactory: DriverEvents.AppInstalled.AppInstalledFactory
) : RemoteRouteClient, Application.ActivityLifecycleCallbacks {

    override fun connect() {
        // Registering first means activities created after this call also send device properties.
        application.registerActivityLifecycleCallbacks(this)
        if (!authManager.isLoggedIn()) {
            // The install event's label comes from the intent source, and it is sent only for a
            // logged-out session.
            eventTracking.dispatch(eventFactory.create(sessionProvider.getLabel()))
        }
        eventTracking.dispatch(DriverEvents.AppOpened)
        eventTracking.dispatch(UtcOffsetProperty)
        eventTracking.dispatch(ProductProperty)
        eventTracking.dispatch(DeviceProperties(application))
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the main activity reports being resumed and its theme.
        if (activity is MainActivity) {
            eventTracking.dispatch(DriverEvents.AppResumed)
            eventTracking.dispatch(AppThemeProperty(activity.isDarkMode))
        }
    }

    override suspend fun fetchRoute(firstCoordinate: String, lastCoordinate: String, endpoint: String, urlParameters: String) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Runs for every activity creation, so device properties are sent again with the activity,
        // not the application, as their context.
        eventTracking.dispatch(DeviceProperties(activity))
    }

    override fun disconnect() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * The remaining callbacks are required by the interface and send nothing.
     */
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
