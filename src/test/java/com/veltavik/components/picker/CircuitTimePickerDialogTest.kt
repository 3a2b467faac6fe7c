/*
 * Checks two things about CircuitTimePickerDialog: a time given to onTimeSet reaches the callback
 * as a LocalTime, and showSafely adds no fragment once the host activity has stopped.
 */
package com.veltavik.components.picker

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class CircuitTimePickerDialogTest {

    @Test
    fun theTypedTimeReachesTheListenerAndNoPickerOpensOnceStateIsSaved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val times = mutableListOf<LocalTime>()
        val picker = CircuitTimePickerDialog(activity, activity.supportFragmentManager, "Earliest") { times += it }

        // The view argument is null because only the hour and minute are read; 9 and 30 arrive as
        // LocalTime 09:30.
        picker.onTimeSet(null, 9, 30)
        assertEquals(listOf(LocalTime.of(9, 30)), times)

        // Pausing and then stopping the activity puts its fragment manager into the saved-state
        // case that showSafely is checked against.
        controller.pause().stop()
        picker.showSafely()
        // Pending transactions run first, so isAdded reflects any commit that showSafely made.
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(picker.isAdded)
    }
}
