package imageload

import android.view.View

/** Listener used when view is needed */
interface ViewImageLoadListener<T : View?> : ImageLoadListener {
  /**
   * T may be nullable, so getView can return null whenever T allows it.
   */
  fun getView(): T
}
