/*
 * Shows views as overlay windows through a WindowManager and keeps them in a list so
 * removeAllViews can remove them together. offsetBy must run first for each view, because it adds
 * the window with its WindowManager layout params. Every other method reads those params back from
 * the view, changes a size, position, alpha or flag, and pushes them with updateViewLayout.
 */
package com.veltavik.components.bubble.container

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE

import app.ui.callback.ViewCallback

internal class BubbleWindowContainer(
  private val windowManager: WindowManager,
) : ViewCallback {

  /**
   * Holds each view added by offsetBy until removeAllViews runs; a view added twice appears twice.
   */
  private val views = ArrayList<View>()

  // Adds the view as an overlay window of the given size.
  override fun offsetBy(view: View, offsetX: Int, offsetY: Int) {
    views.add(view)

    val windowLayoutType = when {
      // From Android O, TYPE_APPLICATION_OVERLAY is required for app overlays in place of
      // TYPE_PHONE.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> TYPE_APPLICATION_OVERLAY
      else -> TYPE_PHONE
    }

    // The window starts unfocusable, so key input goes to the app below until setExpanded(true)
    // clears this flag.
    val windowFlags =
      FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_IN_SCREEN or FLAG_LAYOUT_INSET_DECOR

    // offsetX and offsetY are passed as the window's width and height, not as its position.
    val windowParams = WindowManager.LayoutParams(
      offsetX,
      offsetY,
      windowLayoutType,
      windowFlags,
      PixelFormat.TRANSLUCENT,
    )

    // START and TOP make x and y measured from the top-left corner, which moveTo relies
    // on.
    windowParams.gravity = Gravity.START or Gravity.TOP
    // This dim level takes effect only while setSelected has set FLAG_DIM_BEHIND.
    windowParams.dimAmount = 0.5f
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Lets the window be laid out into a display cutout along the short edges.
      windowParams.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    windowManager.addView(view, windowParams)
  }

  override fun setVisible(view: View, isVisible: Boolean) {
    // Hides the view through window alpha, so the window stays added and keeps its size, position
    // and flags.
    updateParams(view) { it.alpha = if (isVisible) 1f else 0f }
    view.invalidate()
  }

  private fun updateParams(view: View, update: (WindowManager.LayoutParams) -> Unit) {
    // The cast holds only for views added by offsetBy, whose layoutParams are the WindowManager
    // params.
    val params = view.layoutParams as WindowManager.LayoutParams
    update(params)
    windowManager.updateViewLayout(view, params)
  }

  override fun removeAllViews() {
    val iterator = views.iterator()
    while (iterator.hasNext()) {
      val view = iterator.next()
      // Removing through the iterator before removeView avoids a ConcurrentModificationException
      // and leaves the list empty.
      iterator.remove()
      windowManager.removeView(view)
    }
  }

  override fun setSelected(view: View, isSelected: Boolean) {
    toggleParamsFlag(view, FLAG_DIM_BEHIND, isSelected)
  }

  override fun moveTo(view: View, offsetX: Int, offsetY: Int) {
    updateParams(view) {
      it.x = offsetX
      it.y = offsetY
    }
  }

  override fun setDraggable(view: View, isDraggable: Boolean) {
    // A non-draggable window gets FLAG_NOT_TOUCHABLE, so touches pass through to the windows
    // beneath it.
    toggleParamsFlag(view, FLAG_NOT_TOUCHABLE, !isDraggable)
  }

  override fun resizeTo(view: View, width: Int, height: Int) {
    updateParams(view) {
      it.width = width
      it.height = height
    }
  }

  override fun setExpanded(view: View, isFocusable: Boolean) {
    toggleParamsFlag(view, FLAG_NOT_FOCUSABLE, !isFocusable)
  }

  private fun toggleParamsFlag(view: View, flag: Int, value: Boolean) {
    updateParams(view) {
      // Example: flags 0b0101 with flag 0b0010 and value true become 0b0111; with flag 0b0100 and
      // value false they become 0b0001.
      it.flags = if (value) {
        it.flags or flag
      } else {
        it.flags and flag.inv()
      }
    }
  }
}
