/*
 * Configures a RecyclerView item animator with a fast-out-slow-in interpolator and fixed
 * durations. When an item is reset, it returns the item view's alpha and vertical translation to
 * their resting values.
 */
package ui.animation

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.kit.extensions.dpToPx

class FadeSlideItemAnimator : BaseItemAnimator() {

	init {
		// Setup defaults
		interpolator = FastOutSlowInInterpolator()

		// Durations are in milliseconds. Moves run longest at 300, and changes run shortest at
		// 150.
		changeDuration = 150
		moveDuration = 300
		addDuration = 200
		removeDuration = 200
	}

	private val itemInset = 32.dpToPx

	/**
	 * Clears any leftover alpha or translationY from an interrupted animation, so a recycled view
	 * starts fully visible and in place.
	 */
	override fun resetViewProperties(holder: RecyclerView.ViewHolder) {
		holder.itemView.alpha = 1f
		holder.itemView.translationY = 0f
	}

	override fun onAnimationCleared(holder: RecyclerView.ViewHolder) {
		// Intentionally empty; super is not called.
	}
}
