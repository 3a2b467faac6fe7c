/*
 * Pins how expandFraction and collapseFraction turn a material SwipeProgress between
 * DraggableSheetPosition anchors into one openness value. The cases cover swipes in both
 * directions and swipes that touch Expanded.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import com.veltavik.components.sheet.DraggableSheetPosition.Collapsed
import com.veltavik.components.sheet.DraggableSheetPosition.Default
import com.veltavik.components.sheet.DraggableSheetPosition.Expanded
import org.junit.Assert.assertEquals
import org.junit.Test

/** How far the sheet is opened between collapsed and its default height, which fades the sheet's contents. */
class DraggableSheetFractionTest {
  /**
   * Builds SwipeProgress directly, so each case fixes from, to and fraction without needing a
   * swipeable state.
   */
  private fun progress(from: DraggableSheetPosition, to: DraggableSheetPosition, fraction: Float) =
    SwipeProgress(from, to, fraction)

  @Test
  fun openingAndClosingSwipesCountFromTheCollapsedEnd() {
    assertEquals(0.25f, progress(Collapsed, Default, 0.25f).expandFraction(), 0f)
    // A swipe from Default to Collapsed at fraction 0.25 is 1 - 0.25 = 0.75 open, while
    // collapseFraction reports the raw 0.25.
    assertEquals(0.75f, progress(Default, Collapsed, 0.25f).expandFraction(), 0f)
    assertEquals(0.25f, progress(Default, Collapsed, 0.25f).collapseFraction(), 0f)
  }

  @Test
  fun restingAndSwipesBeyondDefaultCountAsOpen() {
    // Any swipe from Default upward counts as fully open, whatever its fraction.
    assertEquals(1f, progress(Default, Expanded, 0.4f).expandFraction(), 0f)
    assertEquals(1f, progress(Expanded, Expanded, 1f).expandFraction(), 0f)
    assertEquals(0f, progress(Collapsed, Collapsed, 1f).expandFraction(), 0f)
    // A swipe spanning Collapsed to Expanded counts as closed, 0, not as half open.
    assertEquals(0f, progress(Collapsed, Expanded, 0.5f).expandFraction(), 0f)
  }
}
