/*
 * Tests DataSourceThrottler's per-key call counting over a time window. Each test uses a fresh
 * in-memory store, so counts never carry over between tests.
 */
package analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration

class DataSourceThrottlerTest {

    @Test
    fun allowsCountCallsPerWindowAndKeepsKeysApart() {
        val throttler = DataSourceThrottler(MapKeyValueStore())
        val day = Duration.ofDays(1)
        // With a count of 5 over one day, the first five of seven calls pass and the last two are
        // refused.
        val results = (1..7).map { throttler.allow("reads", 5, day) }
        assertEquals(listOf(true, true, true, true, true, false, false), results)
        // Another key has its own counter.
        assertTrue(throttler.allow("writes", 5, day))
    }

    @Test
    fun zeroOrUnlimitedCountNeverRefuses() {
        val throttler = DataSourceThrottler(MapKeyValueStore())
        // A count of 0 behaves as unlimited, like Int.MAX_VALUE, rather than refusing every call.
        assertTrue((1..10).all { throttler.allow("k", 0, Duration.ofDays(1)) })
        assertTrue((1..10).all { throttler.allow("k", Int.MAX_VALUE, Duration.ofDays(1)) })
    }

    @Test
    fun anExpiredWindowStartsCountingAgain() {
        val throttler = DataSourceThrottler(MapKeyValueStore())
        assertTrue(throttler.allow("k", 1, Duration.ZERO))
        // With a zero window every call resets the counter first.
        assertTrue(throttler.allow("k", 1, Duration.ZERO))
    }
}
