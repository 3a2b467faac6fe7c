package com.veltavik.ui.home.navigate

import com.veltavik.kit.ui.extensions.launchInLifecycle

/**
 * Action offered with an optimisation error; opens [NavigateFragment.chat].
 */
internal class ShowOptimisationErrorAction(private val fragment: NavigateFragment) : () -> Unit {

    override fun invoke() {
        // Showing the chat waits on the fragment's lifecycle, so a tap while it is stopped is
        // deferred.
        fragment.launchInLifecycle {
            fragment.chat.show()
        }
    }
}
