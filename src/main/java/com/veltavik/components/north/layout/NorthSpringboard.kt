/*
 * Hosts a full-screen NorthLayout in a ViewContainer and swaps it with a placeholder view, so the
 * draggable view is shown in the full layout while it is focused or being dragged and otherwise as
 * a sized placeholder. Touches on the placeholder are copied and forwarded into the layout. Drag
 * callbacks from the layout drive the dismiss target, haptic feedback and listener notifications.
 * The draggable view's layout params are stored through LayoutStore under its id. updateState
 * reads fakeView once the layout is attached, so addDraggableView has to run before focus or drag
 * changes happen.
 */
package com.veltavik.components.north.layout

import android.content.Context
import android.content.Context.VIBRATOR_SERVICE
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.veltavik.components.north.container.ViewContainer
import com.veltavik.components.north.layout.NorthLayout.LayoutParams
import com.veltavik.kit.ui.extensions.awaitLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BackPressedListener
import listeners.DraggingListener
import listeners.SpringboardListener
import store.LayoutStore

class NorthSpringboard(
  context: Context,
  private val viewContainer: ViewContainer,
) : BackPressedListener, DraggingListener, OnTouchListener {
  val layout = NorthLayout(context)
  private val dismissView = DismissView(context)
  private val springboardListeners = mutableListOf<SpringboardListener>()
  private val scope = CoroutineScope(Dispatchers.Main)
  private var focused = false
  private var hovering = false
  private var dragging = false
  private val vibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator
  private val layoutStore = LayoutStore(context)

  lateinit var fakeView: View
  lateinit var dragView: View

  init {
    layout.setDraggingListener(this)
    viewContainer.addView(layout, MATCH_PARENT, MATCH_PARENT)
    // The layout starts hidden and takes no input; only setFocused turns interaction and focus on.
    viewContainer.setVisible(layout, false)
    viewContainer.setInteractive(layout, false)
    viewContainer.setFocusable(layout, false)
    layout.addView(dismissView)
    layout.setOnClickListener { setFocused(false) }
    layout.setOnBackPressedListener(this)
  }

  private fun isLayoutAttached() = layout.isAttachedToWindow

  private fun vibrate() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(60, 60))
    } else {
      @Suppress("Deprecation")
      vibrator.vibrate(100)
    }
  }

  /**
   * The layout is shown while focused or dragging. The incoming view is made visible and its
   * layout awaited before the outgoing one is hidden, so no frame shows neither.
   */
  private fun updateState() {
    if (!isLayoutAttached()) return

    val shouldShowLayout = focused || dragging

    scope.launch {
      if (!shouldShowLayout) {
        viewContainer.setVisible(fakeView, true)
        fakeView.awaitLayout()
        viewContainer.setVisible(layout, false)
      } else {
        viewContainer.setVisible(layout, true)
        layout.awaitLayout()
        viewContainer.setVisible(fakeView, false)
      }
    }

    viewContainer.setHighlighted(layout, focused || dragging)

    // Hovering takes precedence over dragging when choosing the dismiss view's state.
    dismissView.setState(
      when {
        hovering -> DismissView.State.HOVERING
        dragging -> DismissView.State.VISIBLE_NOT_HOVERING
        else -> DismissView.State.NOT_VISIBLE
      }
    )
  }

  override fun onDragStarted(view: View) {
    dragging = true
    updateState()
  }

  override fun onDragEnded(view: View) {
    dragging = false
    updateState()
  }

  override fun notifyDismissed(view: View) {
    // Listeners hear onDismiss only if the last onDragMoved reported overlap with the dismiss
    // view.
    if (hovering) {
      springboardListeners.forEach { it.onDismiss() }
    }
  }

  override fun onBackPressed(): Boolean {
    return if (focused) {
      setFocused(false)
      true
    } else {
      false
    }
  }

  override fun onDragMoved(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val overDismiss = dismissView.hitTest(left, top, right, bottom)

    // Vibrates only on entering the dismiss area, not on every move inside it.
    if (!hovering && overDismiss) {
      vibrate()
    }

    hovering = overDismiss
    updateState()
  }

  fun addSpringboardListener(springboardListener: SpringboardListener) {
    this.springboardListeners += springboardListener
  }

  fun release() {
    scope.cancel()
    viewContainer.removeAllViews()
  }

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // The event is copied so the caller's event is left unchanged, and its location is shifted by
    // the placeholder's position.
    val event = MotionEvent.obtain(event)
    event.setLocation(event.rawX + v.x, event.rawY + v.y)

    try {
      layout.dispatchTouchEvent(event)
    } catch (e: IllegalArgumentException) {
      // Deliver the rejected event as a cancel instead
      event.action = MotionEvent.ACTION_CANCEL
      layout.dispatchTouchEvent(event)
    }

    event.recycle()
    // The copy is recycled, and every touch is reported as consumed.
    return true
  }

  fun setFocused(isFocused: Boolean) {
    // Repeated calls with the same value return early, so listeners are not notified twice.
    if (focused == isFocused) return

    focused = isFocused

    viewContainer.setInteractive(layout, isFocused)
    viewContainer.setFocusable(layout, isFocused)

    // Listeners and updateState run in a Main-dispatcher coroutine after the interactive and
    // focusable flags are set.
    scope.launch {
      if (isFocused) {
        springboardListeners.forEach { it.onFocused() }
      } else {
        springboardListeners.forEach { it.onUnfocused() }
      }

      updateState()
    }
  }

  fun addDraggableView(
    id: String,
    view: View,
    fakeView: View,
    params: LayoutParams
  ) {
    // Only one draggable view is allowed per springboard; a second call throws
    // IllegalStateException.
    check(!::dragView.isInitialized) {
      "Drag view already initialized"
    }

    this.fakeView = fakeView
    this.dragView = view

    // This is read before store, because storing the params makes contains true for the id.
    val hasStoredLayout = layoutStore.contains(id)
    layoutStore.store(id, params)
    layout.addView(view, params)

    viewContainer.addView(fakeView, 0, 0)
    viewContainer.setInteractive(fakeView, true)
    viewContainer.setFocusable(fakeView, false)
    fakeView.setOnTouchListener(this)

    // Keeps the placeholder matched to the view's size and position, and persists new params only
    // while the layout is attached.
    view.addOnLayoutChangeListener { view, left, top, _, _, _, _, _, _ ->
      viewContainer.setSize(fakeView, view.width, view.height)
      viewContainer.setPosition(fakeView, left, top)

      if (isLayoutAttached()) {
        val newParams = view.layoutParams as LayoutParams
        layoutStore.update(id, newParams)
      }
    }

    // For an id with no stored layout, marks it pending and focuses the springboard after a delay
    // of 2000 ms.
    if (!hasStoredLayout) {
      layoutStore.markPending(id)

      scope.launch {
        delay(2_000)
        setFocused(true)
      }
    }
  }
}
