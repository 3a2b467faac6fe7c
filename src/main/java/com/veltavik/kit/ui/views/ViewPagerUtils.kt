/*
 * Extension functions that link a ViewPager2 to a BottomNavigationView and scroll a pager
 * programmatically. Page changes select the tab at the same index, and tab taps scroll the pager
 * to that tab's index. The scroll works through a fake drag: an animator feeds drag deltas between
 * beginFakeDrag and endFakeDrag. RTL layouts flip the drag direction.
 */
package com.veltavik.kit.ui.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import androidx.core.view.get
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.veltavik.kit.ui.extensions.isLayoutRtl
import com.veltavik.kit.ui.transitions.addAnimatorCallbacks
import com.google.android.material.bottomnavigation.BottomNavigationView

fun ViewPager2.bindToTabs(bottomNavigationView: BottomNavigationView) {
    val pager = this

    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page index and menu index are assumed to match one to one.
            bottomNavigationView.selectedItemId = bottomNavigationView.menu[position].itemId
        }
    })

    bottomNavigationView.setOnNavigationItemSelectedListener { item ->
        val navItemIndex = (0 until bottomNavigationView.menu.size()).first { bottomNavigationView.menu[it] == item }
        pager.smoothScrollTo(navItemIndex)
        // Returning true lets the navigation view show the item as selected.
        return@setOnNavigationItemSelectedListener true
    }
}

/**
 * Smooth scroll to the target page.
 */
fun ViewPager2.smoothScrollTo(
    targetPosition: Int,
    duration: Long = 200,
    interpolator: Interpolator = FastOutSlowInInterpolator()
) {
    // Avoids a zero-length fake drag when the pager is already on the target page.
    if (currentItem == targetPosition) {
        return
    }

    val pager = this

    // Example: width 1080, moving from page 0 to 2, gives -2160. LTR keeps -2160 and RTL
    // flips this to 2160.
    val totalDrag = width * (pager.currentItem - targetPosition).toFloat()
    val totalDragScaled = if (isLayoutRtl()) totalDrag * -1 else totalDrag

    val scrollTo: ValueAnimator = ObjectAnimator.ofFloat(0f, totalDragScaled).apply {
        var lastDistance = 0f

        this.duration = duration
        this.interpolator = interpolator

        // fakeDragBy expects an offset since the last call, so each frame sends only the change
        // from lastDistance.
        addUpdateListener {
            val newDistance = it.animatedValue as Float
            pager.fakeDragBy(newDistance - lastDistance)
            lastDistance = newDistance
        }

        // The fake drag must begin before the first delta and end after the last one, so both are
        // tied to the animator's start and end.
        addAnimatorCallbacks(
            onStartAction = {
                pager.beginFakeDrag()
            },
            onEndAction = {
                pager.endFakeDrag()
            })
    }

    scrollTo.start()
}
