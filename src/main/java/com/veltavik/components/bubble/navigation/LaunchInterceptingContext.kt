package com.veltavik.components.bubble.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * Context wrapper that hides the bubble when an activity is launched from it with
 * [startActivity].
 */
class LaunchInterceptingContext(
    context: Context,
    private val manager: ExternalNavigationSpringboardManager,
) : ContextWrapper(context) {
    /**
     * The bubble loses focus before the launch, so the new activity is not covered by the expanded
     * card.
     */
    override fun startActivity(intent: Intent) {
        // This wrapper is not an Activity, so the launch needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        manager.springboard.setExpanded(false)
        super.startActivity(intent)
    }
}
