package app.swipe2

import android.view.View

/**
 * Drag callbacks of a bubble layout: start, each move with the view's current bounds, the drop,
 * and the end once the release springs settle. A tap reports onTap then onRelease instead; both
 * have empty bodies, since the springboard acts on the view's own click.
 */
interface DraggingListener {
    fun onDragStart(view: View)
    fun onDragMove(view: View, x: Int, y: Int, w: Int, h: Int)
    fun onDrop(view: View)
    fun onDragEnd(view: View)
    fun onTap(view: View) {}
    fun onRelease(view: View) {}
}
