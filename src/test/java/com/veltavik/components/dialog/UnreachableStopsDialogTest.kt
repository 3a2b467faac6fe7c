/*
 * Shows UnreachableStopsDialog over a plain ComponentActivity, then closes it through its back
 * dispatcher. The main looper is idled after each step so that show and dismiss have taken effect
 * before isShowing is checked.
 */
package com.veltavik.components.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnreachableStopsDialogTest {

    @Test
    fun theNoticeShowsAndBackClosesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = UnreachableStopsDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        // Back goes through the dialog's own dispatcher, not the activity's, so the dialog's
        // handling is what closes it.
        dialog.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
