/*
 * Checks how IntProgression computes last, iterates and compares.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IntProgressionTest {

    @Test
    fun lastIsTheLastValueReachedByTheStep() {
        // Counting from 1 by 3 gives 1, 4, 7; the next value, 10, passes 9, so last is 7.
        assertEquals(7, IntProgression(1, 9, 3).last)
        assertEquals(listOf(1, 4, 7, 10), IntProgression(1, 10, 3).toList())
        assertEquals(listOf(10, 6, 2), IntProgression(10, 1, -4).toList())
    }

    @Test
    fun directionComesFromTheStepAndEmptyProgressionsAreEqual() {
        assertTrue(IntProgression(5, 1, 1).isEmpty())
        // Both are empty, since the start lies past the end for a positive step, so they are
        // equal.
        assertEquals(IntProgression(5, 1, 1), IntProgression(9, 0, 2))
        assertEquals("5 downTo 1 step 2", IntProgression(5, 1, -2).toString())
    }
}
