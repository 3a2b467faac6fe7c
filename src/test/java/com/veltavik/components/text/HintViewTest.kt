/*
 * Inflates HintView with no attributes. Checks that setCorner rotates the arrow and moves the
 * card's 20 dp gap between its top and bottom margins, and that setInset sets the arrow's start
 * margin.
 */
package com.veltavik.components.text

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.eltavo.route_optimiser.R
import com.veltavik.kit.extensions.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HintViewTest {

    @Test
    fun theArrowSitsOnTheChosenCornerAndTheCardMakesRoomForIt() {
        val hint = HintView(RuntimeEnvironment.getApplication(), null)
        val arrow = hint.findViewById<ImageView>(R.id.arrow)!!
        val card = hint.findViewById<CardView>(R.id.cardView)!!
        // This is a lambda rather than a value, so each assertion reads the card's layout params
        // as they stand after the latest setCorner call.
        val cardParams = { card.layoutParams as ViewGroup.MarginLayoutParams }

        // The default style puts the arrow at the top start.
        assertEquals(0f, arrow.rotation)
        assertEquals(20.dpToPx(), cardParams().topMargin)
        assertEquals(0, cardParams().bottomMargin)

        hint.setCorner(HintView.Corner.BottomEnd)
        assertEquals(180f, arrow.rotation)
        // For BottomEnd the gap moves wholly to the bottom, so the top margin drops to 0 rather
        // than both margins holding 20 dp.
        assertEquals(0, cardParams().topMargin)
        assertEquals(20.dpToPx(), cardParams().bottomMargin)

        hint.setInset(12.7f)
        // An inset of 12.7 gives a start margin of 12: the fraction is dropped, not rounded up.
        assertEquals(12, (arrow.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
    }
}
