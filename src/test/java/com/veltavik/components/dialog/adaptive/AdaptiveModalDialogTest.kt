package com.veltavik.components.dialog.adaptive

import androidx.compose.material.ModalBottomSheetValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdaptiveModalDialogTest {

    @Test
    fun aSheetThatSkipsHalfExpandedMayHideButOtherwiseOnlyStaysExpanded() {
        val skipping = AdaptivePresentation.BottomSheet(AdaptiveModalSize.Small, skipHalfExpanded = true)
        assertTrue(skipping.confirmValueChange(ModalBottomSheetValue.Hidden))
        assertFalse(skipping.confirmValueChange(ModalBottomSheetValue.HalfExpanded))

        val fixed = AdaptivePresentation.BottomSheet(AdaptiveModalSize.Small, skipHalfExpanded = false)
        assertFalse(fixed.confirmValueChange(ModalBottomSheetValue.Hidden))
        assertTrue(fixed.confirmValueChange(ModalBottomSheetValue.Expanded))
    }
}
