/*
 * Shows a notification summary as a draggable card in a floating springboard, with a second "fake"
 * copy of the layout that is scaled in once. The manager registers itself as a springboard
 * listener, so the springboard drives the show and hide transitions and calls onDismiss for
 * teardown. Each updateSummary binds the same summary into both layouts and wires buttons that
 * send the summary's intents, then collapse the springboard either at once or after a delay.
 * Activities started through the wrapped context get a new-task flag and collapse the springboard
 * first. Dismissing cancels the coroutine scope, which stops any pending delayed collapses.
 */
package com.veltavik.components.north.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import com.veltavik.components.R
import com.veltavik.components.beginTransitionAsync
import com.veltavik.components.databinding.NavigationSpringboardBinding
import app.stop.detail.ChipDescription
import com.veltavik.components.north.NorthFactory
import com.veltavik.components.bubble.config.BubbleAlignment as NorthAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge as NorthPinnedEdge
import com.veltavik.components.north.layout.NorthLayout
import com.veltavik.components.north.layout.NorthSpringboard
import com.veltavik.components.notifications.NotificationSummary
import com.veltavik.core.coroutines.JobTracker
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.animator
import com.veltavik.kit.ui.extensions.updateConstraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import springboard.SpringboardListener

class NavigationSpringboardManager(
    north: NorthFactory,
    context: Context,
    windowManager: WindowManager,
) : SpringboardListener {
    // Activities launched from the springboard need a new task; the springboard collapses first.
    private val contextWrapper = object : ContextWrapper(context) {
        override fun startActivity(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The springboard property is declared below this wrapper, but this line runs only
            // when an activity starts, which is after construction has finished.
            springboard.isFocused = false
            super.startActivity(intent)
        }
    }
    /**
     * Inflating through the wrapper gives the inflated views the wrapper as their context, so
     * activities started from their context pass through the override above.
     */
    private val inflater = LayoutInflater.from(context).cloneInContext(contextWrapper)
    private val springboard: NorthSpringboard = north.createSpringboard(
        context = context,
        windowManager = windowManager
    )
    /**
     * Both bindings inflate the same layout: viewBinding is the real draggable view, and
     * fakeBinding is handed to the springboard as its fakeView.
     */
    private val viewBinding = NavigationSpringboardBinding.inflate(inflater, null, false)
    private val fakeBinding = NavigationSpringboardBinding.inflate(inflater, null, false)
    private val springboardId = "navigation_0"
    private val jobTracker = JobTracker()
    /**
     * Delayed collapses run on the main thread because they change springboard state; dismiss
     * cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * This flag is shared by both bindings, so the scale-in animation plays at most once for the
     * manager's lifetime.
     */
    private var hasAnimatedIn = false
    private var dismissed = false

    init {
        val margin = 16.dp
        // Registering this manager is what makes the springboard call show, hide and onDismiss
        // here.
        setSpringboardListener(this)
        // The fake root stays gone until animateIn makes it visible on the first bind.
        fakeBinding.root.isGone = true
        springboard.addDraggableView(
            id = springboardId,
            view = viewBinding.root,
            fakeView = fakeBinding.root,
            layoutParams = NorthLayout.LayoutParams(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                alignmentHorizontal = NorthAlignment.Pinned(NorthPinnedEdge.TO_END),
                alignmentVertical = NorthAlignment.Pinned(edge = NorthPinnedEdge.TO_END, offset = 100.dp),
                marginStart = margin,
                marginTop = margin,
                marginEnd = margin,
                marginBottom = margin
            )
        )
        viewBinding.root.setOnClickListener(::onExpandClick)
        viewBinding.collapseButton.setOnClickListener(::onCollapseClick)
    }

    private fun onExpandClick(view: View) {
        springboard.isFocused = true
    }

    private fun onCollapseClick(view: View) {
        springboard.isFocused = false
    }

    /**
     * Grows the fake root from scale 0 to 1 around its centre, starting after 500 ms and lasting
     * 300 ms. The overshoot interpolator makes it briefly exceed full size before settling.
     */
    private fun animateIn() {
        fakeBinding.root.run {
            isVisible = true
            scaleX = 0f
            scaleY = 0f
            pivotX = width / 2f
            pivotY = height / 2f
            animator()
                .setStartDelay(500)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
    }

    /**
     * Each call launches its own job, so several quick clicks queue several collapses. The job is
     * tracked in jobTracker and stops when the scope is cancelled.
     */
    private fun hideAfterDelay() {
        jobTracker += scope.launch {
            delay(1500)
            springboard.isFocused = false
        }
    }

    /**
     * Open, reply and action clicks collapse the springboard 1.5 s after sending their intent,
     * whereas close and callback clicks collapse it at once and send the dismiss intent.
     */
    private fun onOpenClick(summary: NotificationSummary, view: View) {
        hideAfterDelay()
        summary.openIntent().send()
    }

    private fun onCloseClick(summary: NotificationSummary, view: View) {
        springboard.isFocused = false
        summary.dismissIntent().send()
    }

    private fun onReplyClick(summary: NotificationSummary, view: View) {
        hideAfterDelay()
        summary.replyIntent().send()
    }

    private fun onActionClick(summary: NotificationSummary, view: View) {
        hideAfterDelay()
        summary.actionIntent().send()
    }

    private fun onCallbackClick(summary: NotificationSummary, view: View) {
        springboard.isFocused = false
        summary.dismissIntent().send()
    }

    private fun bindSummary(binding: NavigationSpringboardBinding, summary: NotificationSummary) {
        // A count of 3 gives the badge "3.", and a count of 0 or less gives an empty badge.
        binding.setBadgeText(if (summary.count() > 0) "${summary.count()}." else "")
        binding.setTitle(summary.sender().details().name())
        binding.setSubtitle(summary.sender().details().subtitle())
        binding.setMessage(summary.message())
        binding.setMessageVisible(!summary.message().isBlank())
        binding.setLeadingIcon(summary.icon())
        binding.setUnread(summary.unread())
        binding.setReadVisible(!summary.unread())
        binding.setItems(summary.items())
        // Only the first vehicle chip is used. Its presence also decides the end constraint
        // applied below.
        val vehicleItem = summary.items().filterIsInstance<ChipDescription.VehicleItem>().firstOrNull()
        binding.setHasVehicle(vehicleItem != null)
        binding.setVehicleLabel(vehicleItem?.label()?.resolve(contextWrapper))
        // With a vehicle item the content reaches the parent's end, otherwise it stops before the trailing view
        binding.miniView.updateConstraints {
            if (vehicleItem != null) {
                connect(R.id.miniContent, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 16.dp)
            } else {
                connect(R.id.miniContent, ConstraintSet.END, R.id.miniTrailingView, ConstraintSet.START, 0)
            }
        }
        // The listeners are replaced on every bind, so each click acts on the most recently bound
        // summary.
        binding.openButton.setOnClickListener { view -> onOpenClick(summary, view) }
        binding.closeButton.setOnClickListener { view -> onCloseClick(summary, view) }
        binding.replyButton.setOnClickListener { view -> onReplyClick(summary, view) }
        binding.actionButton.setOnClickListener { view -> onActionClick(summary, view) }
        binding.callbackButton.setOnClickListener { view -> onCallbackClick(summary, view) }
        // This applies the data-binding values now instead of on the next frame.
        binding.executePendingBindings()
        // animateIn always targets fakeBinding. The flag is set during the viewBinding call, so
        // the animation starts on the first updateSummary.
        if (!hasAnimatedIn) {
            animateIn()
            hasAnimatedIn = true
        }
    }

    /**
     * A delayed transition captures the changes made after it starts, so the expanded state and
     * the switch to MATCH_PARENT width animate together. The function suspends until the
     * transition ends.
     */
    override suspend fun show() {
        val transition = SpringboardTransition(expanded = true)
        val transitionEnd = beginTransitionAsync(transition)
        TransitionManager.beginDelayedTransition(springboard.layout, transition)
        viewBinding.setExpanded(true)
        viewBinding.root.updateLayoutParams<NorthLayout.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        transitionEnd.await()
    }

    /**
     * This mirrors show, collapsing the card back to WRAP_CONTENT width.
     */
    override suspend fun hide() {
        val transition = SpringboardTransition(expanded = false)
        val transitionEnd = beginTransitionAsync(transition)
        TransitionManager.beginDelayedTransition(springboard.layout, transition)
        viewBinding.setExpanded(false)
        viewBinding.root.updateLayoutParams<NorthLayout.LayoutParams> {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        transitionEnd.await()
    }

    fun setSpringboardListener(springboardListener: SpringboardListener) {
        springboard.addSpringboardListener(springboardListener)
    }

    /**
     * After this the scope cannot launch further work, and isDismissed reports true.
     */
    fun dismiss() {
        springboard.release()
        scope.cancel()
        dismissed = true
    }

    /**
     * A dismissal started by the springboard follows the same teardown path.
     */
    override fun onDismiss() {
        dismiss()
    }

    fun isDismissed(): Boolean = dismissed

    /**
     * Binding both layouts keeps the fake view's content identical to the real one.
     */
    fun updateSummary(summary: NotificationSummary) {
        bindSummary(viewBinding, summary)
        bindSummary(fakeBinding, summary)
    }

}
