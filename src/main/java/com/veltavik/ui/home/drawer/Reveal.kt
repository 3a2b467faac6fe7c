/*
 * Animates the view sideways by a share of its current width.
 */
package com.veltavik.ui.home.drawer

import android.view.View

/**
 * Slides the content view aside while the drawer opens; [RoutesDrawer.setDrawerOpen] cancels it and
 * puts the offset back to zero when the drawer closes.
 */
internal fun View.reveal() {
  animate().translationX(width * REVEAL_FRACTION).start()
}

/**
 * A view 400 px wide ends 40 px over; a width of 0 gives no slide.
 */
private const val REVEAL_FRACTION = 0.1f
