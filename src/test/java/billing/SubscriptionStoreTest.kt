/*
 * Drives SubscriptionStore with a clock whose instant comes from the mutable now field, so a test
 * moves time just by assigning now. One test checks that a stored billing state holds until a
 * window ends and then reads as CANCELED. The other checks that refreshActiveTime during the
 * active window does not push its end later.
 */
package billing

import analytics.MapKeyValueStore
import com.veltavik.core.entity.UniversalSubscriptionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class SubscriptionStoreTest {
    private val start = Instant.parse("2026-01-01T00:00:00Z")
    private var now = start
    private val clock = object : Clock() {
        override fun getZone() = ZoneOffset.UTC
        override fun withZone(zone: org.threeten.bp.ZoneId?) = this
        override fun instant() = now
    }

    @Test
    fun storedStateLapsesToCanceledAfterTheGracePeriod() {
        val store = SubscriptionStore(MapKeyValueStore(), clock)
        assertEquals(UniversalSubscriptionState.CANCELED, store.billingState)
        store.setBillingState(UniversalSubscriptionState.PAID)
        // 17 hours still reads PAID and 19 hours reads CANCELED, so the window ends somewhere
        // after 17 hours and no later than 19.
        now = start.plus(Duration.ofHours(17))
        assertEquals(UniversalSubscriptionState.PAID, store.billingState)
        now = start.plus(Duration.ofHours(19))
        assertEquals(UniversalSubscriptionState.CANCELED, store.billingState)
    }

    @Test
    fun refreshWhileActiveDoesNotExtendTheWindow() {
        val store = SubscriptionStore(MapKeyValueStore(), clock)
        assertFalse(store.isSubscriptionActive)
        store.refreshActiveTime()
        assertTrue(store.isSubscriptionActive)
        now = start.plus(Duration.ofHours(10))
        store.refreshActiveTime()
        // Had the refresh at 10 hours restarted the window, 19 hours would be only 9 hours after
        // it; reading inactive shows the window still counts from the first refresh.
        now = start.plus(Duration.ofHours(19))
        assertFalse(store.isSubscriptionActive)
    }
}
