/*
 * Shows the current navigation stop as a card inside a floating bubble springboard. Two copies of
 * one layout are inflated, a main view and a hidden "fake" view, both through an inflater whose
 * context collapses the springboard before starting any activity. Both views are added to the
 * springboard together. updateStop saves the stop in Compose state, copies it into both bindings,
 * animates the main view when the destination changes, and pops in the fake view once. As a
 * springboard listener, the manager runs header transitions on expand and collapse, and tears
 * everything down through destroy on dismiss.
 */
package com.veltavik.components.bubble.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import b2.EndAction
import c2.BubbleController
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import com.veltavik.components.bubble.container.BubbleWindowContainer
import com.veltavik.components.bubble.layout.BubbleLayout
import com.veltavik.components.bubble.layout.BubbleSpringboard
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.utils.setThemedContent
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.await
import com.veltavik.kit.ui.extensions.newAnimate
import com.veltavik.kit.ui.extensions.resolve
import f2.BubbleListener
import g2.HeaderState
import g2.LifecycleOwnerImpl
import i2.NavigationBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import l2.LambdaClickListener
import o2.StopState
import s2.pack
import v2.JobHolder

@Suppress("TooManyFunctions")
class NavigationSpringboardManager(
    controller: BubbleController,
    context: Context,
    windowManager: WindowManager,
    formatters: UiFormatters
) : BubbleListener {
    /**
     * Internal so that InterceptingContext can collapse it before an activity launch.
     */
    internal val springboard: BubbleSpringboard

    private val view: NavigationBinding
    private val fakeView: NavigationBinding

    private val jobHolder = JobHolder()
    private val scope: CoroutineScope

    /**
     * Stays null until the first updateStop. Compose content reads it through currentStop, so
     * writing it triggers recomposition.
     */
    private val stopState = mutableStateOf<StopState?>(null)
    private val lifecycleOwner = LifecycleOwnerImpl()

    /**
     * Set after the first pop-in animation, so the fake view animates in only once.
     */
    private var fakeShown = false
    private var destroyed = false

    init {
        // The cloned inflater gives every inflated view this context, so startActivity calls made
        // from these views pass through the collapse step.
        val interceptingContext = InterceptingContext(context, this@NavigationSpringboardManager)
        val layoutInflater = LayoutInflater.from(context).cloneInContext(interceptingContext)

        springboard = BubbleSpringboard(
            context,
            BubbleWindowContainer(windowManager)
        )

        view = NavigationBinding.inflate(layoutInflater, null, false)
        fakeView = NavigationBinding.inflate(layoutInflater, null, false)
        // Main dispatcher, because every coroutine launched here changes views.
        scope = CoroutineScope(Dispatchers.Main)

        val dimension = 16.dp

        // Registers this manager, so the springboard calls onExpand, onCollapse and onDismiss.
        springboard.listeners.add(this)

        with(view) {
            // Lifecycle and saved-state owners go into the view tree, where the content set with
            // setThemedContent below can find them.
            root.setViewTreeLifecycleOwner(lifecycleOwner)
            root.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        }

        with(fakeView) {
            root.setViewTreeLifecycleOwner(lifecycleOwner)
            root.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
            // Hidden until updateStop shows it with a scale-in.
            root.isVisible = false
        }

        springboard.addView(
            view.root,
            fakeView.root,
            BubbleLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                BubbleAlignment.Pinned(BubblePinnedEdge.TO_END),
                BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, 100.dp),
                dimension,
                dimension,
                dimension,
                dimension
            )
        )

        with(view) {
            root.setOnClickListener { springboard.setExpanded(true) }
            collapse.setOnClickListener { springboard.setExpanded(false) }
            close.setOnClickListener { destroy() }
            expand.setOnClickListener { springboard.setExpanded(true) }
            // Schedules the delayed collapse first, then sends the stop's intent. If no stop is
            // set, nothing is sent, but the collapse still happens.
            done.setOnClickListener(LambdaClickListener { hideAfterDelay(); currentStop?.doneIntent?.send() })
            delivered.setOnClickListener(LambdaClickListener { hideAfterDelay(); currentStop?.deliveredIntent?.send() })
            failed.setOnClickListener(LambdaClickListener { hideAfterDelay(); currentStop?.failedIntent?.send() })
            miniBubbleLabels.setThemedContent { currentStop?.let { Navigation(it) } }
        }

        with(fakeView) {
            miniBubbleLabels.setThemedContent { currentStop?.let { Navigation(it) } }
        }
    }

    val currentStop: StopState?
        get() = stopState.value

    fun updateStop(stop: StopState) {
        // True only when a previous stop exists and its summary id differs. The first call (null)
        // and repeat calls with the same id skip the shrink and grow animation.
        val hasNewDestination = currentStop.let { it != null && it.summary.id != stop.summary.id }
        scope.launch {
            if (hasNewDestination) {
                view.root.newAnimate()
                    .setStartDelay(0)
                    .scaleX(0.7F)
                    .scaleY(0.7F)
                    .alpha(0.3F)
                    .setDuration(100)
                    .await()
            }

            // The state is written between the shrink and grow animations, so the new content
            // appears while the view is small and faded.
            stopState.value = stop
            stop.updateView(view)
            stop.updateView(fakeView)

            if (hasNewDestination) {
                view.root.newAnimate()
                    .setStartDelay(0)
                    .scaleX(1F)
                    .scaleY(1F)
                    .alpha(1F)
                    .setDuration(200)
                    .await()
            }

            if (!fakeShown) {
                fakeView.root.isVisible = true
                with(fakeView.root) {
                    scaleX = 0F
                    scaleY = 0F
                    // The pivot is set to the centre, so the overshoot grows outward from the
                    // middle. Width and height are read as they are now, which is zero if the view
                    // has not been laid out.
                    pivotX = width / 2F
                    pivotY = height / 2F
                    newAnimate()
                        .setStartDelay(500)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
                fakeShown = true
            }
        }
    }

    private fun StopState.updateView(v: NavigationBinding) {
        val context = v.root.context
        // Each tint entry is packed once, and that same list feeds both hasItems and the list
        // binding.
        val listProperties = tint.map { it.pack() }
        // An index of 3 gives "3.". Zero or a negative index gives no text.
        v.setIndexText(if (index > 0) "$index." else "")
        v.setDistance(context.resolve(distance))
        v.setTitle(summary.address.primaryLine())
        v.setSubtitle(summary.address.secondaryLine())
        v.setDot(dot)
        v.setEdgeGlow(edgeGlow)
        // Both flags are set on every update, so the two bindings never hold stale glow values.
        v.setNoEdgeGlow(!edgeGlow)
        v.setBackground(background)
        v.setDetails(details.format(context))
        v.setHasItems(listProperties.hasItems())
        v.setListProperties(listProperties)
        v.label.ellipsize = namePosition
    }

    private fun hideAfterDelay() {
        // After 1500 ms the springboard collapses. The job is kept in jobHolder.
        jobHolder.set(
            scope.launch {
                delay(1500L)
                springboard.setExpanded(false)
            }
        )
    }

    /**
     * Clean up resources, including the views.
     */
    fun destroy() {
        // The shared owner is marked DESTROYED before views are removed, so content tied to that
        // lifecycle sees the end.
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        springboard.scope.cancel()
        springboard.container.removeAllViews()
        // Cancelling this scope stops any pending updateStop animation or delayed collapse.
        scope.cancel()
        destroyed = true
    }

    override suspend fun onCollapse() {
        val transition: TransitionSet = HeaderState(false)
        val transitionEnd = CompletableDeferred<Unit>()
        transition.addListener(EndAction(transitionEnd))
        // The transition starts before the binding and width change, so those changes animate.
        TransitionManager.beginDelayedTransition(springboard.layout, transition)
        view.setExpanded(false)
        with(view.root) {
            // Collapsed width is WRAP_CONTENT. onExpand sets MATCH_PARENT.
            updateLayoutParams<BubbleLayout.LayoutParams> { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // Suspends until the EndAction listener, which holds the deferred, completes it, so the
        // springboard waits for the transition to finish.
        transitionEnd.await()
    }

    override suspend fun onExpand() {
        val transition: TransitionSet = HeaderState(true)
        val transitionEnd = CompletableDeferred<Unit>()
        transition.addListener(EndAction(transitionEnd))
        TransitionManager.beginDelayedTransition(springboard.layout, transition)
        view.setExpanded(true)
        with(view.root) {
            updateLayoutParams<BubbleLayout.LayoutParams> { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        transitionEnd.await()
    }

    override fun onDismiss() {
        destroy()
    }
}
