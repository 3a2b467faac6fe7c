/*
 * Once added to a view lifecycle, it clears the delegate's binding and bound flag when that view
 * is destroyed, and then stops observing.
 */
package com.veltavik.kit.ui.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.FragmentBindingDelegate

/**
 * Watches the view lifecycle that a [FragmentBindingDelegate] inflated its binding for, and drops
 * that binding when the view is destroyed, so the next view inflates a new one and its first bind
 * again runs without a transition.
 */
class LayoutBindingObserver(private val delegate: FragmentBindingDelegate<ViewDataBinding>) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes itself first, so the destroyed lifecycle keeps no reference to this observer or,
        // through it, to the delegate.
        owner.lifecycle.removeObserver(this)
        delegate.binding = null
        // bound is reset together with binding, so the next binding counts as a first bind.
        delegate.bound = false
    }
}
