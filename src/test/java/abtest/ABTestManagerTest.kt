/*
 * Tests ABTestManager with an in-memory store and a dispatcher that records every event in a list.
 * Each test builds its own manager. The test helper makes a boolean test keyed "map", whose two
 * variation weights decide which group is drawn.
 */
package abtest

import analytics.AnalyticsEvent
import analytics.AttributeEvent
import analytics.EventDispatcher
import analytics.MapKeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ABTestManagerTest {
    private val store = MapKeyValueStore()
    private val events = mutableListOf<AnalyticsEvent>()
    private val dispatcher = object : EventDispatcher {
        override fun dispatch(event: AnalyticsEvent) {
            events += event
        }
    }

    /**
     * A zero weight rules a variation out, so the draw in each test has only one possible outcome.
     */
    private fun test(offWeight: Int, onWeight: Int) = object : ABTest<Boolean>("map") {
        override val variations = listOf(Variation(false, "off", offWeight), Variation(true, "on", onWeight))
    }

    @Test
    fun allocationStoresAndTracksTheGroupAndLaterAllocationsKeepIt() {
        val manager = ABTestManager(store, dispatcher, ABTestConfig())
        assertTrue(manager.allocate(test(offWeight = 0, onWeight = 1)))
        // The group is stored under the test key with the prefix ab_test_.
        assertEquals("on", store.getString("ab_test_map", null))
        val event = events.single() as AttributeEvent
        assertEquals("map" to "on", event.testKey to event.value)
        // The weights now favour "off", but the stored group wins.
        assertTrue(manager.allocate(test(offWeight = 1, onWeight = 0)))
    }

    @Test
    fun aStoredKeyThatMatchesNoVariationIsClearedAndGivesTheDefault() {
        store.putString("ab_test_map", "gone")
        val manager = ABTestManager(store, dispatcher, ABTestConfig())
        // resolve only reads: the unknown stored key yields false and is removed from the store.
        assertFalse(manager.resolve(test(offWeight = 0, onWeight = 1)))
        assertNull(store.getString("ab_test_map", null))
    }

    @Test
    fun withAutomaticGenerationOffNothingIsStored() {
        val manager = ABTestManager(store, dispatcher, ABTestConfig(generateVariationsAutomatically = false))
        // allocate gives false even though only "on" has weight.
        assertFalse(manager.allocate(test(offWeight = 0, onWeight = 1)))
        assertFalse(store.contains("ab_test_map"))
        assertTrue(events.isEmpty())
    }
}
