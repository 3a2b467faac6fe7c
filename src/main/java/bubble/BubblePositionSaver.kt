/*
 * Mirrors each layout change of a view onto fakeView in the springboard's window container. Then,
 * if the container is attached, it saves the layout params' pinned x and y as JSON under a fixed
 * preferences key.
 */
package bubble

import android.view.View
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.layout.BubbleLayout
import com.veltavik.components.bubble.layout.BubbleSpringboard
import com.veltavik.components.bubble.restore.BubbleRestoreablePosition

internal class BubblePositionSaver(
  private val springboard: BubbleSpringboard,
  private val fakeView: View,
  private val view: View,
) : View.OnLayoutChangeListener {
  private val viewId = "navigation_0"

  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // width and height come from the listener's view parameter, which shadows the field.
    springboard.windowContainer.resizeTo(fakeView, view.width, view.height)
    springboard.windowContainer.moveTo(fakeView, left, top)

    if (!springboard.container.isAttachedToWindow) {
      return
    }

    // This is the field view; the cast throws if its params are not BubbleLayout's.
    val layoutParams = this.view.layoutParams as BubbleLayout.LayoutParams

    val horizontal = layoutParams.x
    val vertical = layoutParams.y

    // Only pinned alignments on both axes are saved; otherwise the stored value stays unchanged.
    if (horizontal is BubbleAlignment.Pinned && vertical is BubbleAlignment.Pinned) {
      val restoreablePosition = BubbleRestoreablePosition(horizontal, vertical)
      val positionStore = springboard.positionStore
      val json = positionStore.adapter.toJson(restoreablePosition)
      positionStore.preferences.edit().putString("north_position_$viewId", json).apply()
    }
  }
}
