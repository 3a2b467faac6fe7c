/*
 * Checks FloatRange's equality for empty ranges and its inclusive contains.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FloatRangeTest {

    @Test
    fun emptyRangesAreEqualWhateverTheirBoundsAndNaNMakesARangeEmpty() {
        // A start above the end makes a range empty, and all empty ranges compare and hash as
        // equal.
        assertEquals(FloatRange(2f, 1f), FloatRange(5f, 0f))
        assertEquals(FloatRange(2f, 1f).hashCode(), FloatRange(5f, 0f).hashCode())
        // Comparisons with NaN are false, so a NaN bound gives an empty range.
        assertTrue(FloatRange(Float.NaN, 1f).isEmpty())
        assertNotEquals(FloatRange(0f, 1f), FloatRange(0f, 2f))
    }

    @Test
    fun containsIncludesBothBounds() {
        val range = FloatRange(0f, 1f)
        assertTrue(range.contains(0f) && range.contains(1f))
        assertFalse(range.contains(1.01f))
    }
}
