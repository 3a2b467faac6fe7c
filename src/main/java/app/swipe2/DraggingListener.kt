package app.swipe2

import android.view.View

/**
 * All four callbacks must be implemented, since none has a default body.
 */
internal interface DraggingListener {
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
    fun onViewClicked(view: View)
    fun onViewLayout(view: View, left: Int, top: Int, right: Int, bottom: Int)
}
