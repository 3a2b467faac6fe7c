package com.veltavik.components.bubble.layout

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.bubble.BubblePositionStore
import bubble.BubblePositionSaver
import app.ui.LifecycleSavedStateOwner
import app.ui.callback.ViewCallback
import com.veltavik.kit.ui.extensions.awaitPredraw
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.swipe2.DismissAnimationCallback
import app.swipe2.DraggingListener
import app.swipe2.OnBackPressedListener

/**
 * Hosts the bubble in two windows: a small draggable fake view shown while idle, and a full-screen
 * container that takes over while focused or dragging.
 */
class BubbleSpringboard(
    context: Context,
    internal val windowContainer: ViewCallback
) : DraggingListener, OnBackPressedListener, View.OnTouchListener {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    internal val positionStore = BubblePositionStore(context)
    internal val container = BubbleLayout(context).apply {
        draggingListener = this@BubbleSpringboard

        val savedStateOwner = LifecycleSavedStateOwner()
        this.setViewTreeLifecycleOwner(savedStateOwner)
        this.setViewTreeSavedStateRegistryOwner(savedStateOwner)
    }
    private val dismissView = DismissView(context)
    private lateinit var fakeView: View

    internal val scope = CoroutineScope(Dispatchers.Main)

    val listeners = ArrayList<DismissAnimationCallback>()

    private var dragging = false
    private var hoveringDismiss = false
    var isFocused = false
        private set

    private var dragView: View? = null

    init {
        // Prepare window container
        windowContainer.run {
            offsetBy(container, MATCH_PARENT, MATCH_PARENT)
            setExpanded(container, false)
            setDraggable(container, false)
            setVisible(container, false)
        }

        // Add the dismiss view
        container.addView(dismissView)

        // Focus on click
        container.setOnClickListener { setExpanded(true) }

        // Setup back press listener
        container.onBackPressedListener = this
    }

    override fun onDragStart(view: View) {
        dragging = true
        updateState()
    }

    override fun onDragEnd(view: View) {
        dragging = false
        updateState()
    }

    /**
     * Dismissal depends on the hover state from the last onDragMove, so a drop that never moved
     * over the circle never dismisses.
     */
    override fun onDrop(view: View) {
        if (hoveringDismiss) {
            listeners.forEach(DismissAnimationCallback::onDismiss)
        }
    }

    /**
     * Returns whether the press was consumed, read before unfocusing; when not focused,
     * setExpanded(false) returns early and the press passes on.
     */
    override fun onBackPressed(): Boolean = isFocused.also {
        setExpanded(false)
    }

    override fun onDragMove(view: View, x: Int, y: Int, w: Int, h: Int) {
        // Check over the dismiss view
        val hoveringDismiss = dismissView.alpha == 1F && dismissView.circleView.run {
            getHitRect(dismissView.hitRect)
            // The circle's hit rect is relative to dismissView; offsetting by its left and top
            // moves it into container coordinates to match x and y.
            dismissView.hitRect.offset(dismissView.left, dismissView.top)
            dismissView.hitRect.intersects(x, y, x + w, y + h)
        }

        // Haptic feedback
        if (!this.hoveringDismiss && hoveringDismiss) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(60, 60))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(100)
            }
        }

        // Listener state
        this.hoveringDismiss = hoveringDismiss
        updateState()
    }

    fun setExpanded(focused: Boolean) {
        // Repeated calls with the same value skip the window updates and listener callbacks.
        if (this.isFocused == focused) return

        // Update key fields
        this.isFocused = focused

        // Update visibility/layout state
        windowContainer.apply {
            setDraggable(container, focused)
            setVisible(container, focused)
        }

        // Notify listeners, then refresh the state
        scope.launch {
            if (focused) {
                listeners.forEach { it.show() }
            } else {
                listeners.forEach { it.hide() }
            }

            updateState()
        }
    }

    fun setView(dragView: View, fakeView: View, layoutParams: BubbleLayout.LayoutParams) {
        // Only one drag view may ever be set; a second call throws IllegalStateException.
        check(this.dragView == null) { "Drag view already initialized" }

        // Update key fields
        this.fakeView = fakeView
        this.dragView = dragView

        // Restore the saved position of the bubble
        val json = positionStore.preferences.getString("north_position_navigation_0", null)
        // A missing, malformed or null saved position leaves the passed layout params untouched.
        if (json != null) {
            try {
                val position = positionStore.adapter.fromJson(json)
                if (position != null) {
                    layoutParams.x = position.x
                    layoutParams.y = position.y
                }
            } catch (ignore: JsonDataException) {}
        }

        // Add button to internal layout
        container.addView(dragView, layoutParams)

        // Set fake button to springboard window
        windowContainer.apply {
            offsetBy(fakeView, 0, 0)
            setDraggable(fakeView, true)
            setVisible(fakeView, false)
        }

        // Forward touches on the fake button to the internal layout
        fakeView.setOnTouchListener(this)

        // Keep the fake button over the laid-out drag view, and save where the bubble was pinned
        dragView.addOnLayoutChangeListener(BubblePositionSaver(this, fakeView, dragView))

        // Focus the bubble once, the first time it is shown
        if (!positionStore.preferences.getBoolean("north_shown_navigation_0", false)) {
            // The flag is written before the delayed focus, so the bubble auto-focuses at most
            // once even if this scope is cancelled in those two seconds.
            positionStore.preferences.edit().putBoolean("north_shown_navigation_0", true).apply()

            scope.launch {
                delay(2000)
                setExpanded(true)
            }
        }
    }

    private fun updateState() {
        // Bail if we're detached
        if (!container.isAttachedToWindow) return

        // Swap which window is expanded once the other one has drawn
        val replaceWithStatic = isFocused || dragging
        // The incoming window is expanded and drawn before the other collapses, so the bubble
        // never vanishes during the swap.
        scope.launch {
            if (!replaceWithStatic) {
                windowContainer.setExpanded(fakeView, true)
                fakeView.awaitPredraw()
                windowContainer.setExpanded(container, false)
            } else {
                windowContainer.setExpanded(container, true)
                container.awaitPredraw()
                windowContainer.setExpanded(fakeView, false)
            }
        }

        // Mark the container selected while focused or dragging
        windowContainer.setSelected(container, dragging || isFocused)

        // Mirror into dismiss view
        dismissView.animateToState(when {
            hoveringDismiss -> DismissView.State.HOVERING
            dragging -> DismissView.State.VISIBLE_NOT_HOVERING
            else -> DismissView.State.NOT_VISIBLE
        })
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Copy the event and move it into the internal layout's coordinates
        val copy = MotionEvent.obtain(event)
        // Raw screen coordinates plus the fake view's position place the copy in the container's
        // frame; the original event is left unchanged.
        copy.setLocation(event.rawX + view.x, event.rawY + view.y)

        // If dispatching fails with an invalid pointer, cancel the gesture instead
        try {
            container.dispatchTouchEvent(copy)
        } catch (e: IllegalArgumentException) {
            // The same copy is resent as a cancel so the container ends the gesture rather than
            // keeping a half-dispatched one.
            copy.action = MotionEvent.ACTION_CANCEL
            container.dispatchTouchEvent(copy)
        }
        copy.recycle()

        // Always consumed, so the fake view never handles touches itself.
        return true
    }
}
