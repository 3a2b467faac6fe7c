package com.veltavik.ui.home.editroute.map.toolbars.navigation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.veltavik.kit.ui.extensions.awaitNextLayout
import com.veltavik.ui.home.editroute.map.awaitReady
import com.google.android.libraries.geo.navcore.ui.header.views.SwipeableHeaderView
import com.google.android.libraries.navigation.NavigationView

/**
 * Suspends until a header view attached to the window is found in the view hierarchy.
 */
internal suspend fun NavigationView.awaitHeaderView(): SwipeableHeaderView {
    // The view must be ready before its hierarchy is searched.
    awaitReady()
    // Loops until found, so this never returns without a header view and suspends forever if none
    // is ever attached.
    while (true) {
        // Then look for an attached header view within it
        findAttachedHeaderView()?.let { return it }

        // Wait in case there's not yet an attached header view
        awaitNextLayout()

        // Waits for readiness again after each layout pass before the next search.
        awaitReady()
    }
}

/**
 * Finds the first header view in the view hierarchy attached to the window if one exists.
 */
internal fun NavigationView.findAttachedHeaderView(): SwipeableHeaderView? =
    findHeaderView(this)?.takeIf { it.isAttachedToWindow }

/**
 * Recursively finds the first header view in the view hierarchy if one exists.
 */
private fun findHeaderView(view: View): SwipeableHeaderView? {
    // Depth-first search that returns the first match in child order.
    if (view is SwipeableHeaderView) {
        return view
    }

    if (view is ViewGroup) {
        view.children.forEach {
            findHeaderView(it)?.let { headerView ->
                return headerView
            }
        }
    }

    return null
}
