/*
 * Builds an ImportBuilder from header labels alone, with no rows, and checks which column index it
 * picks for each address and coordinate field. It then checks that decreaseSpecificity clears one
 * field per call until it returns false and the builder is no longer ready, and that reviveSetup
 * restores what saveCurrentSetup recorded.
 */
package com.eltavo.route_optimiser.import_export

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportBuilderTest {

    /**
     * build() runs inside apply, so every builder the helper returns has already made its guesses.
     */
    private fun builder(vararg labels: String) =
        ImportBuilder(labels.map { Header(it) }.toTypedArray(), mutableListOf()).apply { build() }

    @Test
    fun columnsAreGuessedFromTheirHeaders() {
        val b = builder("Customer Address", "Address Two", "Town", "Postcode", "Latitude", "Long")
        assertEquals(0, b.addressLineOne)
        assertEquals(1, b.addressLineTwo)
        assertEquals(2, b.city)
        assertEquals(3, b.zip)
        assertEquals(4, b.latitude)
        assertEquals(5, b.longitude)
        assertTrue(b.isReady)
    }

    @Test
    fun specificityDropsZipStateCityThenLineTwoAndASavedSetupComesBack() {
        val b = builder("Address", "Address two", "City", "State", "Zip")
        b.saveCurrentSetup()
        assertTrue(b.decreaseSpecificity())
        assertEquals(-1, b.zip)
        assertTrue(b.decreaseSpecificity() && b.decreaseSpecificity() && b.decreaseSpecificity())
        // After four calls zip, state, city and line two are all -1, which leaves a fifth call
        // with nothing to drop.
        assertEquals(listOf(-1, -1, -1), listOf(b.state, b.city, b.addressLineTwo))
        assertFalse(b.decreaseSpecificity())
        assertFalse(b.isReady)
        b.reviveSetup()
        assertEquals(4, b.zip)
        assertTrue(b.isReady)
    }
}
