package com.veltavik.components.bubble.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * Collapses the springboard before an activity is started from the bubble's views.
 */
class InterceptingContext(
    base: Context,
    private val manager: NavigationSpringboardManager
) : ContextWrapper(base) {
    override fun startActivity(intent: Intent) {
        // Required because the base context here is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Collapse first so the bubble is out of the way of the opened activity.
        manager.springboard.setExpanded(false)
        super.startActivity(intent)
    }
}
