package ui.animation

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/**
 * Cuts animation frames that come too early.
 */
class ThrottledStateDrawable(drawable: Drawable) : DrawableWrapperCompat(drawable) {

	private val delayMillis = 500
	/**
	 * Captured once at construction, so the throttle window starts when the wrapper is created.
	 */
	private val shownAtMillis = System.currentTimeMillis()

	override fun setState(state: IntArray): Boolean {
		val result = super.setState(state)
		// Within 500 ms of creation, state changes jump straight to the final frame, skipping
		// transition animation.
		if (System.currentTimeMillis() - shownAtMillis < delayMillis) {
			// Proceed from the current state to ignore intermediate ones
			jumpToCurrentState()
		}
		return result
	}
}
