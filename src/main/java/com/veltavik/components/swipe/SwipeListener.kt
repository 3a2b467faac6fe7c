/*
 * A callback interface; each method receives the row view that was swiped.
 */
package com.veltavik.components.swipe

import android.view.View

/** Told by a swipeable row when a swipe past its threshold commits to one side. */
interface SwipeListener {
  fun onLeftSwiped(view: View)
  fun onRightSwiped(view: View)
}
