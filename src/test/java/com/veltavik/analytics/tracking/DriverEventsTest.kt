/*
 * Feeds events into an Analytics instance with three recording plugins, a DataSourceThrottler over
 * an in-memory store and one default plugin id, then checks which plugin got which event key and
 * data. Each plugin adds its own id with the event to received, so the list order shows the order
 * of delivery.
 */
package com.veltavik.analytics.tracking

import analytics.Analytics
import analytics.AnalyticsPlugin
import analytics.DataSourceThrottler
import analytics.MapKeyValueStore
import com.veltavik.core.entity.OptimizeType
import org.junit.Assert.assertEquals
import org.junit.Test

class DriverEventsTest {

    private val received = mutableListOf<Triple<String, String, Map<String, Any?>>>()

    private fun plugin(pluginId: String) = object : AnalyticsPlugin {
        override val id = pluginId
        override fun onCount(count: Int) {}
        override fun onAttribute(key: String, value: Any?) {}
        override fun onEvent(key: String, data: Map<String, Any?>) {
            received += Triple(pluginId, key, data)
        }
    }

    private val analytics = Analytics(
        plugins = setOf(plugin("amplitude"), plugin("firebase"), plugin("appsflyer")),
        throttler = DataSourceThrottler(MapKeyValueStore()),
        defaultPlugins = setOf("amplitude"),
    )

    @Test
    fun dataEventsReachTheDefaultPluginsUntilTheirDailyMaxIsSpent() {
        // Seven dispatches of the same event give five deliveries, so the throttler held back the
        // last two.
        repeat(7) { analytics.dispatch(DriverEvents.ReoptimizeDialogAction(OptimizeType.REMAINING_STOPS)) }

        // Five a day by default, sent to the default plugin only, with the type's label.
        assertEquals(5, received.size)
        // The payload holds the type's display label under "Value", not the enum constant's name.
        assertEquals(Triple("amplitude", "Reoptimize dialog action", mapOf<String, Any?>("Value" to "Remaining")), received.first())
    }

    @Test
    fun taggedEventsGoOnlyToTheTaggedProviders() {
        analytics.dispatch(DriverEvents.StartedInSubscriptionTrial)

        // This event reaches all three plugins, each under its own key, in the order the plugins
        // were given to setOf.
        assertEquals(
            listOf(
                "amplitude" to "Started in-subscription trial",
                "firebase" to "subscription_trial_started",
                "appsflyer" to "subscription_purchased_appsflyer",
            ),
            received.map { it.first to it.second },
        )
    }
}
