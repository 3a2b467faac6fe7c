/*
 * Lets code ask an implementer to select, move, resize, show, expand or make a view draggable, or
 * to clear all views.
 */
package app.ui.callback

import android.view.View

interface ViewCallback {
    fun setSelected(view: View, selected: Boolean)

    /**
     * Takes deltas, while moveTo takes target coordinates.
     */
    fun offsetBy(view: View, dx: Int, dy: Int)

    fun moveTo(view: View, x: Int, y: Int)

    fun setDraggable(view: View, draggable: Boolean)

    fun resizeTo(view: View, width: Int, height: Int)

    fun setVisible(view: View, visible: Boolean)

    fun setExpanded(view: View, expanded: Boolean)

    fun removeAllViews()
}
