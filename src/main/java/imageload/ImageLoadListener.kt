package imageload

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/** Listener for a image load request */
interface ImageLoadListener {
  /** Called when the request is started. */
  @MainThread
  fun onStart(drawable: Drawable)

  /**
   * Called if the image request fails.
   *
   * @param drawable The current error drawable.
   */
  @MainThread
  fun onError(drawable: Drawable)

  /** Called if the image request completes successfully. */
  @MainThread
  fun onSuccess(drawable: Drawable)
}
