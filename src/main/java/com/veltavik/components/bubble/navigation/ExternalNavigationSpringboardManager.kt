/*
 * Shows the selected stop as a floating card in an overlay springboard during external navigation.
 * Two copies of the same card layout are inflated: one is the draggable view and the other is the
 * springboard's fake view. Both share one lifecycle owner and one Compose state holding the
 * selected stop. updateStop pushes each new stop summary into both cards, and the springboard
 * calls back through show, hide and onDismiss. Card buttons send the intents carried by the
 * selected stop. destroy cancels both coroutine scopes and removes the views from the window.
 */
package com.veltavik.components.bubble.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.transition.TransitionManager
import ui.clicks.ClickDebouncer
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import com.veltavik.components.bubble.container.BubbleWindowContainer
import com.veltavik.components.bubble.layout.BubbleLayout
import com.veltavik.components.bubble.layout.BubbleSpringboard
import com.veltavik.components.compose.setThemedContent
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.resetAnimator
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.extensions.startAndAwait
import app.databinding2.StopCardBinding
import async.dispatch.TaskResultInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BubbleListener
import overlay.OverlayPermissionChecker
import app.swipe2.DismissAnimationCallback
import app.stop.detail.StopProperties
import app.stop.detail.isDeletable
import navigation.ExternalNavigationStopSummary
import transitions.CompletingTransitionListener
import app.ui.ContentTransitionSet
import app.ui.LifecycleSavedStateOwner

/**
 * Registered as the springboard's DismissAnimationCallback, so the springboard drives the show,
 * hide and onDismiss callbacks defined here.
 */
class ExternalNavigationSpringboardManager(
    overlayPermissionChecker: OverlayPermissionChecker,
    context: Context,
    windowManager: WindowManager,
) : DismissAnimationCallback {
    val springboard = BubbleSpringboard(context, BubbleWindowContainer(windowManager))

    /**
     * The draggable card; every click listener in init is attached to this binding.
     */
    private val view: StopCardBinding

    /**
     * A second inflation of the same layout, passed to the springboard as its fake view; it stays
     * GONE until the first updateStop pass reveals it.
     */
    private val fakeView: StopCardBinding

    /**
     * Holds the delayed-collapse job that hideAfterDelay passes to replaceJob.
     */
    private val hideTimer = TaskResultInterceptor(0)

    /**
     * Main-dispatcher scope for listener callbacks, the updateStop animations and delayed
     * collapses; destroy cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val selectedStopState = mutableStateOf<ExternalNavigationStopSummary?>(null)

    private val bubbleListeners = ArrayList<BubbleListener>()

    private val lifecycleOwner = LifecycleSavedStateOwner()

    /**
     * Set after the first updateStop pass, so the fake view's pop-in animation runs at most once.
     */
    private var stopRevealed = false

    var dismissed = false

    val selectedStop
        get() = selectedStopState.value

    init {
        val inflater = LayoutInflater.from(context)
        // Both bindings are inflated through a cloned inflater, so their views carry this wrapper
        // as their context. An activity launched from the card therefore collapses the springboard
        // and gets FLAG_ACTIVITY_NEW_TASK.
        val launchContext = LaunchInterceptingContext(context, this)
        val cloned = inflater.cloneInContext(launchContext)
        view = StopCardBinding.inflate(cloned, null, false)
        fakeView = StopCardBinding.inflate(cloned, null, false)

        val margin = 16.dp

        springboard.listeners.add(this)
        // Lifecycle and saved state owners for the Compose content in both views.
        view.root.setViewTreeLifecycleOwner(lifecycleOwner)
        view.root.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        fakeView.root.setViewTreeLifecycleOwner(lifecycleOwner)
        fakeView.root.setViewTreeSavedStateRegistryOwner(lifecycleOwner)

        // The fake view stays hidden until the first stop is revealed.
        fakeView.root.visibility = View.GONE
        // Wraps its content, uses two end-pinned alignments (the second offset by 100dp) and a
        // 16dp margin on all four sides.
        springboard.setView(
            dragView = view.root,
            fakeView = fakeView.root,
            layoutParams = BubbleLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT,
                BubbleAlignment.Pinned(BubblePinnedEdge.TO_END),
                BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, 100.dp),
                margin,
                margin,
                margin,
                margin,
            ),
        )
        view.root.setOnClickListener {
            // Toggles expansion from the current focus state, then notifies listeners in a
            // coroutine on the main scope.
            springboard.setExpanded(!springboard.isFocused)
            scope.launch { bubbleListeners.forEach { it.onClick() } }
        }
        view.navButton.setOnClickListener {
            springboard.setExpanded(true)
        }
        view.primaryButton.setOnClickListener {
            selectedStop?.doneIntent?.send()
        }
        view.secondaryButton.setOnClickListener {
            selectedStop?.allStopsIntent?.send()
        }

        // The debounced action buttons start the 1.5 second collapse timer and then send the
        // stop's intent, so the card closes shortly after the action.
        view.callButton.setOnClickListener(
            ClickDebouncer {
                hideAfterDelay()
                selectedStop?.doneIntent?.send()
            },
        )
        view.editButton.setOnClickListener(
            ClickDebouncer {
                hideAfterDelay()
                selectedStop?.successfulDeliveryIntent?.send()
            },
        )
        view.skipButton.setOnClickListener(
            ClickDebouncer {
                hideAfterDelay()
                selectedStop?.failedDeliveryIntent?.send()
            },
        )

        // Reads the Compose state through selectedStop, so the labels recompose when updateStop
        // sets a new stop and stay empty until then.
        view.composeView.setThemedContent {
            selectedStop?.let { BubbleMiniLabels(summary = it) }
        }

        fakeView.composeView.setThemedContent {
            selectedStop?.let { BubbleMiniLabels(summary = it) }
        }
    }

    /**
     * beginDelayedTransition must run before the lock and width changes so the transition captures
     * the start state and animates to the new one. The method then suspends until the listener
     * completes the deferred.
     */
    override suspend fun show() {
        val transition = ContentTransitionSet(enter = true)
        val deferred = CompletableDeferred<Unit>()
        transition.addListener(CompletingTransitionListener(deferred))
        TransitionManager.beginDelayedTransition(springboard.container, transition)
        view.setLocked(false)
        view.root.updateLayoutParams<BubbleLayout.LayoutParams> {
            width = WRAP_CONTENT
        }
        deferred.await()
    }

    /**
     * Mirrors show with the exit transition: the card is locked and stretched to full width, and
     * the method suspends until the deferred completes.
     */
    override suspend fun hide() {
        val transition = ContentTransitionSet(enter = false)
        val deferred = CompletableDeferred<Unit>()
        transition.addListener(CompletingTransitionListener(deferred))
        TransitionManager.beginDelayedTransition(springboard.container, transition)
        view.setLocked(true)
        view.root.updateLayoutParams<BubbleLayout.LayoutParams> {
            width = MATCH_PARENT
        }
        deferred.await()
    }

    /**
     * Cancelling both scopes stops pending swap animations and delayed collapses, and the window
     * container is emptied.
     */
    fun destroy() {
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        springboard.scope.cancel()
        springboard.windowContainer.removeAllViews()
        scope.cancel()
        dismissed = true
    }

    fun addListener(listener: BubbleListener) {
        bubbleListeners.add(listener)
    }

    /**
     * isNewSelection is true only when a stop was already shown and the ids differ. For example,
     * with A shown, updateStop(B) shrinks the card to 0.7 scale and 0.3 alpha, swaps the content,
     * then restores it. The first call, or a call with the same id, updates the content with no
     * animation.
     */
    fun updateStop(selectedStop: ExternalNavigationStopSummary) {
        val previousSelection = this.selectedStop
        val isNewSelection = previousSelection != null && previousSelection.stop.id != selectedStop.stop.id

        scope.launch {
            if (isNewSelection) {
                view.root
                    .resetAnimator()
                    .setStartDelay(0L)
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .alpha(0.3f)
                    .setDuration(100L)
                    .startAndAwait()
            }

            // Set after the shrink finishes, so the Compose labels and the bound views change
            // while the card is small.
            selectedStopState.value = selectedStop
            view.updateView(selectedStop)
            fakeView.updateView(selectedStop)

            if (isNewSelection) {
                view.root
                    .resetAnimator()
                    .setStartDelay(0L)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(200L)
                    .startAndAwait()
            }

            // The fake view starts at scale 0, pivoting on its centre. After 500ms it grows to
            // full size over 300ms with an overshoot. start() is not awaited, so the coroutine
            // ends without waiting for the animation.
            if (!stopRevealed) {
                fakeView.root.run {
                    visibility = View.VISIBLE
                    scaleX = 0f
                    scaleY = 0f
                    pivotX = width / 2f
                    pivotY = height / 2f
                    resetAnimator()
                        .setStartDelay(500L)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300L)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
                stopRevealed = true
            }
        }
    }

    /**
     * destroy runs before the listeners are told, so the scopes are already cancelled when they
     * react.
     */
    override fun onDismiss() {
        destroy()
        bubbleListeners.forEach { it.onDismiss() }
    }

    /**
     * Only properties that pass isDeletable are shown, and inline mode turns on when at least one
     * remains. A stopNumber of 3 gives the title "3.", while zero or less gives an empty title.
     * The toggle and the action are always set to opposite states.
     */
    private fun StopCardBinding.updateView(stopSummary: ExternalNavigationStopSummary) {
        val context = root.context
        val properties = stopSummary.allProperties.properties.filter { isDeletable(it) }

        setTitleText(if (stopSummary.stopNumber > 0) "${stopSummary.stopNumber}." else "")
        setTitleColor(context.resolveAttributeData(stopSummary.stopNumberTintAttr))
        setSubtitle(stopSummary.stop.address.line1())
        setLinkText(stopSummary.stop.address.line2())
        setNoteText(stopSummary.doneText)
        setToggleEnabled(stopSummary.showDeliveryOptions)
        setActionEnabled(!stopSummary.showDeliveryOptions)
        setChips(stopSummary.labels)
        setBadgeText(stopSummary.successfulText.resolve(context))
        setInline(properties.isNotEmpty())
        setStop(StopProperties(properties))
        detailView.setEllipsize(stopSummary.truncateAt)
    }

    /**
     * Launches on the main scope, waits 1,500ms, then collapses the springboard unless destroy has
     * cancelled the scope first.
     */
    private fun hideAfterDelay() {
        hideTimer.replaceJob(scope.launch {
            delay(1_500)
            springboard.setExpanded(false)
        })
    }
}
