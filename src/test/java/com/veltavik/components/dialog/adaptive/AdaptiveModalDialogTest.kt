/*
 * Covers AdaptiveModalDialog in two ways. A small DialogBox presentation shows, composes its
 * Content and is dismissed by back. A BottomSheet presentation accepts or refuses sheet states
 * through confirmValueChange: with skipHalfExpanded set it refuses HalfExpanded but still allows
 * Hidden, and without it every state is allowed.
 */
package com.veltavik.components.dialog.adaptive

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptiveModalDialogTest {

    @Test
    fun aDialogBoxShowsItsContentAndBackDismissesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var composed = false
        // An anonymous subclass supplies Content and records that it was composed, which is how
        // the test sees composition happened.
        val dialog = object : AdaptiveModalDialog(
            activity,
            AdaptiveModalPresenter.AdaptiveDialogDefaults.fromPresentation(AdaptivePresentation.DialogBox(AdaptiveModalSize.Small)),
        ) {
            @Composable
            override fun Content() {
                composed = true
            }
        }
        dialog.show()
        // Idling runs the show and the first composition before either flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertTrue(composed)

        dialog.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSheetThatSkipsHalfExpandedMayHideButNeverRestsHalfOpenAndOtherwiseTakesEveryState() {
        val skipping = AdaptivePresentation.BottomSheet(AdaptiveModalSize.Small, skipHalfExpanded = true)
        assertTrue(skipping.confirmValueChange(ModalBottomSheetValue.Hidden))
        // A sheet that skips half-expanded refuses to settle at HalfExpanded.
        assertFalse(skipping.confirmValueChange(ModalBottomSheetValue.HalfExpanded))

        val halfOpening = AdaptivePresentation.BottomSheet(AdaptiveModalSize.Small, skipHalfExpanded = false)
        assertTrue(halfOpening.confirmValueChange(ModalBottomSheetValue.Hidden))
        assertTrue(halfOpening.confirmValueChange(ModalBottomSheetValue.HalfExpanded))
        assertTrue(halfOpening.confirmValueChange(ModalBottomSheetValue.Expanded))
    }
}
