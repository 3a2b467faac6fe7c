/*
 * Property delegate that inflates a data binding for an activity or fragment on first access and
 * caches it until the owning lifecycle is destroyed. That first access creates the binding through
 * the factory. It also registers a rebind callback that passes each pre-bind to the handler
 * together with whether a bind has completed, and adds an ON_DESTROY observer that clears the
 * cache. Later accesses return the cached instance. For fragments the view lifecycle is used, so
 * the property must only be read while the fragment's view exists.
 */
package com.veltavik.kit.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.handler.TransitionHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KProperty

class LayoutBinding<T : ViewDataBinding>(
    private val factory: (LayoutInflater) -> T,
    private val handler: TransitionHandler<T> = TransitionHandler()
) {
    private var binding: T? = null
    /**
     * Becomes true after the first completed bind and is reset on destroy, so the handler sees
     * false on the initial pre-bind.
     */
    private var bound: Boolean = false

    private fun inflateBinding(lifecycleOwner: LifecycleOwner, layoutInflater: LayoutInflater): T {
        binding?.let { return it }

        // An owner that is already destroyed is refused, because an observer added to a destroyed
        // lifecycle receives no ON_DESTROY and the cache would never clear.
        if (binding == null && lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("View is not ready")
        }

        return factory(layoutInflater).apply {
            binding = this

            addOnRebindCallback(object : OnRebindCallback<T>() {
                override fun onPreBind(binding: T): Boolean {
                    // Runs before every rebind, passing the binding and whether a bind has already
                    // completed to the handler.
                    handler.tryApply(binding, bound)
                    return super.onPreBind(binding)
                }

                override fun onBound(binding: T) {
                    super.onBound(binding)
                    bound = true
                }
            })

            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    binding = null
                    bound = false
                }
            })
        }
    }

    operator fun getValue(activity: AppCompatActivity, property: KProperty<*>): T {
        val layoutInflater = activity.layoutInflater

        // Setting lifecycleOwner lets LiveData used in the layout update the views while the
        // activity is active.
        return inflateBinding(activity, layoutInflater).also { binder ->
            binder.lifecycleOwner = activity
        }
    }

    operator fun getValue(fragment: Fragment, property: KProperty<*>): T {
        // Using viewLifecycleOwner ties the cache to the fragment's view, so a view recreated
        // after ON_DESTROY gets a fresh binding.
        val lifecycleOwner = fragment.viewLifecycleOwner
        val layoutInflater = fragment.layoutInflater

        return inflateBinding(lifecycleOwner, layoutInflater).also { binder ->
            binder.lifecycleOwner = fragment.viewLifecycleOwner
        }
    }
}
